/*
 * Lists the ids that loadFailedVeterinarianIds returns for the connector's organization. An empty
 * list is a success, and any thrown exception becomes a failed Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

class SyncDBConnectorImplLoadFailedVeterinarianIdsClosure(
    private val impl: SyncDBConnectorImpl
) : suspend (CoroutineScope) -> Result<List<Uuid>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<Uuid>> {
        return try {
            Result.success(
                value = impl.dbEntities.loadFailedVeterinarianIds(
                    orgId = impl.orgId
                ).executeAsList()
            )
        } catch (ex: Exception) {
            Result.failure(exception = ex)
        }
    }
}
