/*
 * Upserts a telemedicine report request and returns that same entity as the success value.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.TelemedicineReportRequestEntity

class SyncDBConnectorImplSaveTelemedicineReportClosure(
    private val impl: SyncDBConnectorImpl,
    private val remoteReport: TelemedicineReportRequestEntity,
) : suspend (CoroutineScope) -> Result<TelemedicineReportRequestEntity> {

    override suspend fun invoke(scope: CoroutineScope): Result<TelemedicineReportRequestEntity> =
        try {
            impl.dbEntities.upsertTelemedicineReport(remoteReport)
            // The success value is the argument as passed, not a row read back from the database
            // after the write.
            Result.success(remoteReport)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
