package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.PatientEntity

// Loads a single patient by id; exceptions are returned as a failed result.
class SyncDBConnectorImplLoadPatientClosure(
    private val impl: SyncDBConnectorImpl,
    private val entityId: Uuid,
) : suspend (CoroutineScope) -> Result<PatientEntity?> {
    override suspend fun invoke(scope: CoroutineScope): Result<PatientEntity?> {
        return try {
            // No matching patient gives success with null. executeAsOneOrNull throws if more than
            // one row matches.
            Result.success(impl.dbEntities.loadPatient(entityId).executeAsOneOrNull())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
