/*
 * Looks up one monitor event by entityId through the monitor event queries. A missing row gives
 * success with null. Any exception, including more than one matching row, comes back as a failed
 * Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.MonitorEventEntity

class SyncDBConnectorImplLoadMonitorEventClosure(
    private val impl: SyncDBConnectorImpl,
    private val entityId: Uuid
) : suspend (CoroutineScope) -> Result<MonitorEventEntity?> {

    override suspend fun invoke(scope: CoroutineScope): Result<MonitorEventEntity?> {
        return try {
            Result.success(
                value = impl.dbMonitorEvents.load(
                    id = entityId
                ).executeAsOneOrNull()
            )
        } catch (ex: Exception) {
            Result.failure(exception = ex)
        }
    }
}
