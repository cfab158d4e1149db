/*
 * Runs the establishment max-sync-info transaction body on the connector's queries and wraps its
 * possibly null value in a Result, with exceptions turned into failures.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.models.cloud.ServerSyncInfo

internal class SyncDBConnectorImplLoadEstablishmentMaxServerSyncInfoClosure(
	private val connector: SyncDBConnectorImpl
) : suspend (CoroutineScope) -> Result<ServerSyncInfo?> {
	override suspend fun invoke(scope: CoroutineScope): Result<ServerSyncInfo?> {
		return try {
			Result.success(
				with(connector.dbEntities) {
					// The named argument leaves noEnclosing at its default of false.
					transactionWithResult(
						bodyWithReturn = SyncDBConnectorImplLoadEstablishmentMaxServerSyncInfoTransactionClosure(this, connector)
					)
				}
			)
		} catch (ex: Exception) {
			Result.failure(ex)
		}
	}
}
