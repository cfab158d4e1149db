/*
 * Records a sync error text and a last-modified time for one establishment via
 * updateEstablishmentSyncError and returns the outcome as a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

internal class SyncDBConnectorImplUpdateEstablishmentSyncErrorClosure(
    private val impl: SyncDBConnectorImpl,
    private val error: String,
    private val lastModified: Long,
    private val entityId: Uuid
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            impl.dbEntities.updateEstablishmentSyncError(error, lastModified, entityId)

            // This line runs only when the update did not throw; the update's return value is not
            // checked.
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
