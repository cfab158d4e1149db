/*
 * Loads every ECG report that loadEcgReportsWithAnalysisToBeUploaded returns for the connector's
 * organization. Unlike the other upload loaders, it takes no ignored ids or limit. A thrown
 * exception comes back as a failed Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.EcgReportEntity

internal class SyncDBConnectorImplLoadEcgReportsWithAnalysisToBeUploadedClosure(
	private val connector: SyncDBConnectorImpl
) : suspend (CoroutineScope) -> Result<List<EcgReportEntity>> {
	override suspend fun invoke(scope: CoroutineScope): Result<List<EcgReportEntity>> {
		return try {
			Result.success(connector.dbEntities.loadEcgReportsWithAnalysisToBeUploaded(connector.orgId).executeAsList())
		} catch (ex: Exception) {
			Result.failure(ex)
		}
	}
}
