/*
 * Loads the ECG report entities that loadEcgReportsToBeUploaded returns for the connector's
 * organization, excluding ignoredIds and capped by limit. Any exception is reported as a failed
 * Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.EcgReportEntity

class SyncDBConnectorImplLoadEcgReportsToBeUploadedClosure(
    private val impl: SyncDBConnectorImpl,
    private val ignoredIds: List<Uuid>,
    private val limit: Long
) : suspend (CoroutineScope) -> Result<List<EcgReportEntity>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<EcgReportEntity>> {
        return try {
            // The query runs here, and every row is collected into the list.
            Result.success(
                impl.dbEntities.loadEcgReportsToBeUploaded(
                    impl.orgId,
                    ignoredIds,
                    limit
                ).executeAsList()
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
