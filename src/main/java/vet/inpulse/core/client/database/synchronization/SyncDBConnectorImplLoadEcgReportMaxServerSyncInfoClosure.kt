/*
 * Runs the ECG report max-sync-info lookup inside a database transaction. Its value, null
 * included, is wrapped in a successful Result, and a thrown exception in a failed one.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.models.cloud.ServerSyncInfo

class SyncDBConnectorImplLoadEcgReportMaxServerSyncInfoClosure(
    private val impl: SyncDBConnectorImpl
) : suspend (CoroutineScope) -> Result<ServerSyncInfo?> {

    override suspend fun invoke(scope: CoroutineScope): Result<ServerSyncInfo?> {
        return try {
            val queries = impl.dbEntities
            // The positional false is SQLDelight's noEnclosing flag, so this call may join a
            // transaction that is already in progress instead of throwing.
            Result.success(
                queries.transactionWithResult(
                    false,
                    SyncDBConnectorImplLoadEcgReportMaxServerSyncInfoTransactionClosure(queries, impl)
                )
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
