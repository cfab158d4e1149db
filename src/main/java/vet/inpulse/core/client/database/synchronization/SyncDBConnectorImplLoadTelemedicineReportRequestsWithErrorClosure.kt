/*
 * Lists the organization's telemedicine report requests returned by the with-error query and wraps
 * the list in a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.LoadTelemedicineReportRequestsWithError

internal class SyncDBConnectorImplLoadTelemedicineReportRequestsWithErrorClosure(
    private val impl: SyncDBConnectorImpl,
) : suspend (CoroutineScope) -> Result<List<LoadTelemedicineReportRequestsWithError>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<LoadTelemedicineReportRequestsWithError>> {
        return try {
            // When nothing matches, the success value is an empty list, not null; any Exception
            // from the query becomes a failure.
            Result.success(
                impl.dbEntities.loadTelemedicineReportRequestsWithError(impl.orgId)
                    .executeAsList()
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
