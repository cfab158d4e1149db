/*
 * Looks up one telemedicine report request by id and wraps the row, or its absence, in a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.TelemedicineReportRequestEntity

internal class SyncDBConnectorImplLoadTelemedicineReportRequestClosure(
    private val impl: SyncDBConnectorImpl,
    private val id: Uuid,
) : suspend (CoroutineScope) -> Result<TelemedicineReportRequestEntity?> {

    override suspend fun invoke(scope: CoroutineScope): Result<TelemedicineReportRequestEntity?> =
        try {
            // Zero rows give success(null); more than one row makes executeAsOneOrNull throw, and
            // that becomes a failure.
            Result.success(
                impl.dbEntities.loadTelemedicineReportRequest(id)
                    .executeAsOneOrNull()
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
}
