/*
 * Loads the raw EcgReportEntity for one report id without conversion, as a Result that holds null
 * when the report is absent.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.EcgReportEntity

class ApplicationDBConnectorImplLoadEcgReportEntityClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val reportId: Uuid
) : suspend (CoroutineScope) -> Result<EcgReportEntity?> {

    override suspend fun invoke(scope: CoroutineScope): Result<EcgReportEntity?> = try {
        // This closure applies no deletion filter, so whether flagged reports are returned depends
        // on loadEcgReport.
        val ecgReport = impl.dbEntities.loadEcgReport(reportId).executeAsOneOrNull()
        Result.success(ecgReport)
    } catch(ex: Exception) {
        Result.failure(ex)
    }
}
