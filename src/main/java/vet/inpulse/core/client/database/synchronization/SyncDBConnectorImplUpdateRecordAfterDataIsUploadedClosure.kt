/*
 * Records an uploaded data URL, an optional hash and the upload time on one record, and stamps the
 * current wall-clock time alongside them.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.time.Clock
import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

class SyncDBConnectorImplUpdateRecordAfterDataIsUploadedClosure(
    private val impl: SyncDBConnectorImpl,
    private val dataUrl: String,
    private val dataHash: String?,
    private val uploadTimestamp: Long,
    private val entityId: Uuid,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        try {
            // Clock.System.now() is read when invoke runs, not when the closure is built, and is
            // passed in epoch milliseconds right after uploadTimestamp.
            impl.dbEntities.updateRecordAfterDataIsUploaded(dataUrl, dataHash, uploadTimestamp, Clock.System.now().toEpochMilliseconds(), entityId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
