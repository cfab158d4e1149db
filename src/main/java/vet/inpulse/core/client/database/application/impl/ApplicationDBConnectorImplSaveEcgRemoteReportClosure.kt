/*
 * Stores a telemedicine report request for the current organization via upsertTelemedicineReport
 * and returns it in a Result, with exceptions caught by runCatching.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.models.model.TelemedicineReportRequest

class ApplicationDBConnectorImplSaveEcgRemoteReportClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val remoteReport: TelemedicineReportRequest
) : suspend (CoroutineScope) -> Result<TelemedicineReportRequest> {

    override suspend fun invoke(scope: CoroutineScope): Result<TelemedicineReportRequest> = runCatching {
        // With no organization selected, error throws before anything is written, giving a failed
        // Result.
        val orgId = impl.currentOrgId.value ?: error("current org is null")
        impl.dbEntities.upsertTelemedicineReport(
            remoteReport.toDbEntity(orgId)
        )
        // Returned as received; no id is assigned here.
        remoteReport
    }
}
