/*
 * Builds the drug infusion ServerSyncInfo for the connector's organization in two reads: first the
 * greatest server sync time, then the ids of every infusion stamped with exactly that time. Both
 * reads are separate calls here, not wrapped in one transaction.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.models.cloud.ServerSyncInfo

internal class SyncDBConnectorImplLoadDrugInfusionMaxServerSyncInfoClosure(
    private val impl: SyncDBConnectorImpl,
) : suspend (CoroutineScope) -> Result<ServerSyncInfo?> {

    override suspend fun invoke(scope: CoroutineScope): Result<ServerSyncInfo?> {
        return try {

            val maxTime = impl.dbDrugInfusions
                .loadMaxServerLastSyncTime(impl.orgId)
                .executeAsOneOrNull()
                ?.MAX

            // No row, or a row whose MAX is null, gives success with null rather than a
            // ServerSyncInfo with an empty id list.
            val info = if (maxTime == null) {
                null
            } else {

                val ids = impl.dbDrugInfusions
                    .listIdsWithServerSyncTime(impl.orgId, maxTime)
                    .executeAsList()

                // For example, if the maximum is T and infusions A and B both carry T, the result
                // holds T and the string forms of A and B.
                ServerSyncInfo(
                    maxTime,
                    ids.map { it.toString() }
                )
            }
            Result.success(info)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
