/*
 * Reads the highest server sync time among the organization's telemedicine report requests and
 * returns it as a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope

internal class SyncDBConnectorImplLoadTelemedicineReportRequestMaxServerSyncTimeClosure(
    private val impl: SyncDBConnectorImpl,
) : suspend (CoroutineScope) -> Result<Long?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Long?> {
        return try {
            // The value is null both when the query yields no row and when its MAX column is null.
            Result.success(
                impl.dbEntities.loadTelemedicineReportRequestMaxServerSyncTime(impl.orgId)
                    .executeAsOneOrNull()
                    ?.MAX
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
