/*
 * Collects the ids that loadFailedEcgReportIds returns for the connector's organization. Any
 * exception is wrapped in a failed Result instead of being thrown.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

internal class SyncDBConnectorImplLoadFailedEcgReportIdsClosure(
	private val connector: SyncDBConnectorImpl
) : suspend (CoroutineScope) -> Result<List<Uuid>> {
	override suspend fun invoke(scope: CoroutineScope): Result<List<Uuid>> {
		return try {
			Result.success(connector.dbEntities.loadFailedEcgReportIds(connector.orgId).executeAsList())
		} catch (ex: Exception) {
			Result.failure(ex)
		}
	}
}
