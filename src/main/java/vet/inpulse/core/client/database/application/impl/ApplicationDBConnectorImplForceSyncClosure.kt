/*
 * Flags the current organization's owners, patients, establishments, veterinarians and records,
 * plus ECG reports, for re-sync, returning errors as a failed Result instead of throwing.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.db.QueryResult
import kotlinx.coroutines.CoroutineScope

class ApplicationDBConnectorImplForceSyncClosure(
    private val impl: ApplicationDBConnectorImpl
) : suspend (CoroutineScope) -> Result<QueryResult<Long>> {
    override suspend fun invoke(scope: CoroutineScope): Result<QueryResult<Long>> = try {
        // A null organization id throws here, before any table is flagged, and the catch turns it
        // into a failure.
        val orgId = requireNotNull(impl.currentOrgId.value)

        // Marks every synchronizable table of the current organization for re-sync
        impl.dbEntities.forceOwnerSync(orgId)
        impl.dbEntities.forcePatientSync(orgId)
        impl.dbEntities.forceEstablishmentSync(orgId)
        impl.dbEntities.forceVeterinarianSync(orgId)
        impl.dbEntities.forceRecordSync(orgId)
        // Only this call's QueryResult is returned, and it takes no organization id.
        val res = impl.dbEntities.forceEcgReportSync()

        Result.success(res)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
