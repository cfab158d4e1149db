/*
 * Stores a server sync time on one veterinarian through updateVeterinarianSyncTime and wraps the
 * outcome in a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

class SyncDBConnectorImplUpdateVeterinarianSyncTimeClosure(
    private val impl: SyncDBConnectorImpl,
    private val serverLastSyncTime: Long,
    private val entityId: Uuid
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            impl.dbEntities.updateVeterinarianSyncTime(serverLastSyncTime, entityId)
            Result.success(Unit)
        } catch (ex: Exception) {
            // The caught Exception is carried in the failure unchanged.
            Result.failure(ex)
        }
    }
}
