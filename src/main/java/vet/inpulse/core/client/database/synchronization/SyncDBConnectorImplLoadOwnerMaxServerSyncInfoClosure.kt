/*
 * Hands the owner transaction body to the connector's queries and returns its value, which is null
 * when no maximum exists, as a successful Result. Any exception, whether from the queries or the
 * transaction, becomes a failed Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.models.cloud.ServerSyncInfo

// Reads the owners' max server sync info inside a transaction.
class SyncDBConnectorImplLoadOwnerMaxServerSyncInfoClosure(
    private val impl: SyncDBConnectorImpl,
) : suspend (CoroutineScope) -> Result<ServerSyncInfo?> {
    override suspend fun invoke(scope: CoroutineScope): Result<ServerSyncInfo?> {
        return try {
            val queries = impl.dbEntities
            // The named argument leaves noEnclosing at its default of false, so an enclosing
            // transaction is allowed.
            Result.success(
                queries.transactionWithResult(
                    bodyWithReturn = SyncDBConnectorImplLoadOwnerMaxServerSyncInfoTransactionClosure(queries, impl)
                )
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
