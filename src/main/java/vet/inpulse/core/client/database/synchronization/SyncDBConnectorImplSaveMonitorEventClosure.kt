/*
 * Writes one monitor event row with insertOrReplace and wraps the outcome in a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.MonitorEventEntity

class SyncDBConnectorImplSaveMonitorEventClosure(
    private val impl: SyncDBConnectorImpl,
    private val entity: MonitorEventEntity,
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            // This write goes through dbMonitorEvents rather than dbEntities.
            impl.dbMonitorEvents.insertOrReplace(entity)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
