/*
 * Records the uploaded data's url, hash and upload time for a record through
 * updateRecordAfterDataIsUploaded and returns the outcome as a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class, ExperimentalTime::class)
class ApplicationDBConnectorImplUpdateRecordDataInfoClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val dataUrl: String?,
    private val dataHash: String?,
    private val uploadTimestamp: Long?,
    private val recordId: Uuid,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            // The modification time comes from Clock.System, not from
            // ApplicationDBConnectorImpl.clock as in the other closures, and no current
            // organization is required; dataUrl, dataHash and uploadTimestamp may each be null.
            impl.dbEntities.updateRecordAfterDataIsUploaded(
                dataUrl,
                dataHash,
                uploadTimestamp,
                Clock.System.now().toEpochMilliseconds(),
                recordId,
            )
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
