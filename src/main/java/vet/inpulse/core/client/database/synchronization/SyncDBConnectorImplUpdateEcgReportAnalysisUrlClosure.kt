/*
 * Writes an analysis URL onto the ECG report with the given id and reports the outcome as a
 * Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

internal class SyncDBConnectorImplUpdateEcgReportAnalysisUrlClosure(
    private val impl: SyncDBConnectorImpl,
    private val analysisUrl: String,
    private val reportId: Uuid
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            // Named arguments pin analysisUrl and id to their query parameters, so the two values
            // cannot be swapped.
            impl.dbEntities.updateEcgReportAnalysisUrl(
                analysisUrl = analysisUrl, id = reportId
            )

            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
