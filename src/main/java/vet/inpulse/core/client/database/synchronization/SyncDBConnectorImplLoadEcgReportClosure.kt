/*
 * Looks up one ECG report by entityId. It returns success with null when no row matches and a
 * failure for any exception.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.EcgReportEntity

class SyncDBConnectorImplLoadEcgReportClosure(
    private val impl: SyncDBConnectorImpl,
    private val entityId: Uuid
) : suspend (CoroutineScope) -> Result<EcgReportEntity?> {

    override suspend fun invoke(scope: CoroutineScope): Result<EcgReportEntity?> {
        return try {
            // In SQLDelight, executeAsOneOrNull throws if more than one row comes back, and the
            // catch below turns that into a failure.
            Result.success(impl.dbEntities.loadEcgReport(entityId).executeAsOneOrNull())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
