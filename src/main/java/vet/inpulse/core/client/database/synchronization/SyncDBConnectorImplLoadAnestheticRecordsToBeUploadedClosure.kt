/*
 * Wraps one database read as a suspend function object. It fetches the anesthetic record views
 * that the loadAnestheticRecordsToBeUploaded query returns for the connector's organization,
 * passing ignoredIds and limit through. Any thrown exception comes back as a failed Result instead
 * of being rethrown.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.AnestheticRecordEntityView

class SyncDBConnectorImplLoadAnestheticRecordsToBeUploadedClosure(
    private val impl: SyncDBConnectorImpl,
    private val ignoredIds: List<Uuid>,
    private val limit: Long
) : suspend (CoroutineScope) -> Result<List<AnestheticRecordEntityView>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<AnestheticRecordEntityView>> {
        return try {
            // executeAsList runs the query at this point and collects every row, so no matching
            // rows still gives a successful empty list.
            Result.success(
                value = impl.dbEntities.loadAnestheticRecordsToBeUploaded(
                    orgId = impl.orgId,
                    id = ignoredIds,
                    value_ = limit
                ).executeAsList()
            )
        } catch (ex: Exception) {
            Result.failure(exception = ex)
        }
    }
}
