/*
 * Passes a nullable error text, a last-modified time and the patient id to updatePatientSyncError
 * and wraps the outcome in a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

class SyncDBConnectorImplUpdatePatientSyncErrorClosure(
    private val impl: SyncDBConnectorImpl,
    private val error: String?,
    private val lastModified: Long,
    private val entityId: Uuid,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        try {
            // The error may be null and goes to the query unchanged.
            impl.dbEntities.updatePatientSyncError(error, lastModified, entityId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
