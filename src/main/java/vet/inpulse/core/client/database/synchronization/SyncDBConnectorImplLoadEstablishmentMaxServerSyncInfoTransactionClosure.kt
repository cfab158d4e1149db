/*
 * This is the transaction body that reads the greatest establishment server sync time for the
 * connector's organization, then lists the establishment ids that carry exactly that time. Both
 * reads share the transaction, so the ids match the maximum read.
 */
package vet.inpulse.core.client.database.synchronization

import app.cash.sqldelight.TransactionWithReturn
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.models.cloud.ServerSyncInfo

internal class SyncDBConnectorImplLoadEstablishmentMaxServerSyncInfoTransactionClosure(
    private val queries: SynchronizableQueries,
    private val connector: SyncDBConnectorImpl,
) : (TransactionWithReturn<ServerSyncInfo?>) -> ServerSyncInfo? {

    override fun invoke(
        transaction: TransactionWithReturn<ServerSyncInfo?>
    ): ServerSyncInfo? {

        queries.loadEstablishmentMaxServerLastSyncTime(
            orgId = connector.orgId
        ).executeAsOneOrNull()?.let {
            // This return exits invoke with null when the row's MAX is null. When no row exists at
            // all, control reaches the null at the end.
            val maxServerLastSyncTime = it.MAX ?: return null

            // For example, with maximum T and establishments A and B at T, the ServerSyncInfo
            // holds T and the string forms of A and B.
            val recordsWithMaxServerLastSyncTime =
                queries.listEstablishmentIdsWithServerSyncTime(
                    orgId = connector.orgId,
                    serverLastSyncTime = maxServerLastSyncTime,
                ).executeAsList()
                    .map { id -> id.toString() }

            return ServerSyncInfo(
                lastSyncTime  = maxServerLastSyncTime,
                recordIdsWithLastSyncTime = recordsWithMaxServerLastSyncTime,
            )
        }
        return null
    }
}
