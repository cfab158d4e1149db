/*
 * Runs the veterinarian sync watermark lookup inside one database transaction and turns its
 * outcome, or any Exception, into a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.models.cloud.ServerSyncInfo

internal class SyncDBConnectorImplLoadVeterinarianMaxServerSyncInfoClosure(
    private val impl: SyncDBConnectorImpl,
) : suspend (CoroutineScope) -> Result<ServerSyncInfo?> {

    override suspend fun invoke(scope: CoroutineScope): Result<ServerSyncInfo?> {
        return try {
            val dbEntities = impl.dbEntities
            // The same queries object opens the transaction and serves the reads inside the body.
            Result.success(
                dbEntities.transactionWithResult(
                    bodyWithReturn = SyncDBConnectorImplLoadVeterinarianMaxServerSyncInfoTransactionClosure(dbEntities, impl)
                )
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
