/*
 * Loads the organization's ECG record views from loadEcgRecordsToBeUploaded, using the given
 * ignoredIds and limit. The rows come back as a successful Result, and any caught exception comes
 * back as a failure.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.EcgRecordEntityView

class SyncDBConnectorImplLoadEcgRecordsToBeUploadedClosure(
    private val impl: SyncDBConnectorImpl,
    private val ignoredIds: List<Uuid>,
    private val limit: Long,
) : suspend (CoroutineScope) -> Result<List<EcgRecordEntityView>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<EcgRecordEntityView>> =
        try {
            Result.success(impl.dbEntities.loadEcgRecordsToBeUploaded(impl.orgId, ignoredIds, limit).executeAsList())
        } catch (e: Exception) {
            Result.failure(e)
        }
}
