package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.RecordEntity

// Loads a single record by id; exceptions are returned as a failed result.
class SyncDBConnectorImplLoadRecordClosure(
    private val impl: SyncDBConnectorImpl,
    private val entityId: Uuid,
) : suspend (CoroutineScope) -> Result<RecordEntity?> {
    override suspend fun invoke(scope: CoroutineScope): Result<RecordEntity?> {
        return try {
            // No matching record gives success with null. executeAsOneOrNull throws if more than
            // one row matches.
            Result.success(impl.dbEntities.loadRecord(entityId).executeAsOneOrNull())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
