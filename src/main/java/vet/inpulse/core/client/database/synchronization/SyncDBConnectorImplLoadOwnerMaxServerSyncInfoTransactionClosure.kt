/*
 * This is the transaction body that finds the greatest owner server sync time for the connector's
 * organization and then lists the owner ids stamped with it. Running both reads in one transaction
 * keeps the ids consistent with the maximum.
 */
package vet.inpulse.core.client.database.synchronization

import app.cash.sqldelight.TransactionWithReturn
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.models.cloud.ServerSyncInfo

internal class SyncDBConnectorImplLoadOwnerMaxServerSyncInfoTransactionClosure(
    private val queries: SynchronizableQueries,
    private val connector: SyncDBConnectorImpl,
) : (TransactionWithReturn<ServerSyncInfo?>) -> ServerSyncInfo? {

    override fun invoke(
        transaction: TransactionWithReturn<ServerSyncInfo?>
    ): ServerSyncInfo? {

        queries.loadOwnerMaxServerLastSyncTime(
            orgId = connector.orgId
        ).executeAsOneOrNull()?.let {
            // This return exits invoke with null when MAX is null. A missing row skips the let and
            // reaches the null at the end instead.
            val maxServerSyncTime = it.MAX ?: return null

            // For example, with maximum T and owners A and B at T, the result holds T and the
            // string forms of A and B.
            val recordsWithMaxServerLastSyncTime =
                queries.listOwnerIdsWithServerSyncTime(
                    orgId = connector.orgId,
                    serverLastSyncTime = maxServerSyncTime,
                ).executeAsList()
                    .map { id -> id.toString() }

            return ServerSyncInfo(
                lastSyncTime = maxServerSyncTime,
                recordIdsWithLastSyncTime = recordsWithMaxServerLastSyncTime,
            )
        }
        return null
    }
}
