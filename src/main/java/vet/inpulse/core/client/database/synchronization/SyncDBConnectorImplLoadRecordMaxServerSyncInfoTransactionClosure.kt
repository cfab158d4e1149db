/*
 * Builds the sync watermark for one record type: it reads the highest server sync time stored for
 * the organization and that type, then lists the ids of every record stamped with exactly that
 * time. Both queries run inside the caller's transaction, so the id list matches the maximum it
 * was read with.
 */
package vet.inpulse.core.client.database.synchronization

import app.cash.sqldelight.TransactionWithReturn
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.models.cloud.ServerSyncInfo
import vet.inpulse.core.models.model.RecordType

internal class SyncDBConnectorImplLoadRecordMaxServerSyncInfoTransactionClosure(
    private val queries: SynchronizableQueries,
    private val connector: SyncDBConnectorImpl,
    private val type: RecordType,
) : (TransactionWithReturn<ServerSyncInfo?>) -> ServerSyncInfo? {

    override fun invoke(
        transaction: TransactionWithReturn<ServerSyncInfo?>
    ): ServerSyncInfo? {
        queries.loadRecordMaxServerLastSyncTime(
            orgId = connector.orgId,
            recordType = type
        ).executeAsOneOrNull()?.let {
            // No row or a null maximum ends invoke with null, because the return inside the inline
            // let leaves the whole method.
            val maxServerLastSyncTime = it.MAX ?: return null

            val recordsWithMaxServerLastSyncTime =
                queries.listRecordIdsWithServerSyncTime(
                    orgId = connector.orgId,
                    recordType = type,
                    serverLastSyncTime = maxServerLastSyncTime,
                ).executeAsList()
                    .map { id -> id.toString() }

            return ServerSyncInfo(
                lastSyncTime = maxServerLastSyncTime,
                recordIdsWithLastSyncTime = recordsWithMaxServerLastSyncTime,
            )
        }
        return null
    }
}
