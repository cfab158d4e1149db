/*
 * Runs the newest-server-sync-time lookup for one record type inside a single database transaction
 * and hands back the outcome as a Result, so callers get a failure value instead of an exception.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.models.cloud.ServerSyncInfo
import vet.inpulse.core.models.model.RecordType

// Reads the max server sync info of records of the given type inside a transaction.
class SyncDBConnectorImplLoadRecordMaxServerSyncInfoClosure(
    private val impl: SyncDBConnectorImpl,
    private val type: RecordType,
) : suspend (CoroutineScope) -> Result<ServerSyncInfo?> {
    override suspend fun invoke(scope: CoroutineScope): Result<ServerSyncInfo?> {
        return try {
            val queries = impl.dbEntities
            // A success holding null means the lookup found no maximum sync time for this type; if
            // the body throws, the exception reaches the catch below.
            Result.success(
                queries.transactionWithResult(
                    bodyWithReturn = SyncDBConnectorImplLoadRecordMaxServerSyncInfoTransactionClosure(queries, impl, type)
                )
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
