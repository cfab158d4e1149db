/*
 * Chains two monitor event reads for the connector's organization. A null at any step, meaning no
 * row or a null MAX, makes the whole chain null. Otherwise the maximum time is paired with the
 * string ids that carry it. Unlike the owner or patient variants, the two reads do not share a
 * transaction.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.models.cloud.ServerSyncInfo

/**
 * Loads version and list of entities with maximum server sync time.
 * If such entities do not exist, returns success with null.
 */
public class SyncDBConnectorImplLoadMonitorEventMaxServerSyncInfoClosure(
    private val impl: SyncDBConnectorImpl
) : suspend (CoroutineScope) -> Result<ServerSyncInfo?> {
    override suspend fun invoke(scope: CoroutineScope): Result<ServerSyncInfo?> {
        return try {
            Result.success(
                impl.dbMonitorEvents
                    .loadMaxServerLastSyncTime(impl.orgId)
                    .executeAsOneOrNull()
                    ?.MAX
                    ?.let {
                        // Inside this let, it is the maximum time, reused both as the query
                        // argument and as the ServerSyncInfo time. For example, with T shared by
                        // events A and B, the result is T with the string forms of A and B.
                        impl.dbMonitorEvents
                            .listIdsWithServerSyncTime(impl.orgId, it)
                            .executeAsList()
                            .let { list ->
                                ServerSyncInfo(it, list.map { item -> item.toString() })
                            }
                    }
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
