/*
 * Lists the ids that loadFailedRecordIds returns for the connector's organization, narrowed to the
 * RecordType given at construction. A separate closure is needed for each record type. An empty
 * list is a success, and any thrown exception becomes a failed Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.models.model.RecordType

class SyncDBConnectorImplLoadFailedRecordIdsClosure(
    private val impl: SyncDBConnectorImpl,
    private val type: RecordType
) : suspend (CoroutineScope) -> Result<List<Uuid>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<Uuid>> {
        return try {
            Result.success(
                value = impl.dbEntities.loadFailedRecordIds(
                    orgId = impl.orgId,
                    recordType = type
                ).executeAsList()
            )
        } catch (ex: Exception) {
            Result.failure(exception = ex)
        }
    }
}
