package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.models.cloud.ServerSyncInfo

// Reads the owners' max server sync info inside a transaction.
class SyncDBConnectorImplClosure31(
    private val impl: SyncDBConnectorImpl,
) : suspend (CoroutineScope) -> Result<ServerSyncInfo?> {
    override suspend fun invoke(scope: CoroutineScope): Result<ServerSyncInfo?> {
        return try {
            val queries = impl.dbEntities
            Result.success(
                queries.transactionWithResult(
                    bodyWithReturn = SyncDBConnectorImplLoadOwnerMaxServerSyncInfoClosure2x1x1(queries, impl)
                )
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
