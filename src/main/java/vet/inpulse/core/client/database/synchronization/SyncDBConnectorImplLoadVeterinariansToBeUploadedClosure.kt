/*
 * Passes the organization id, the ignoredIds list and the row limit to the
 * veterinarians-to-be-uploaded query, then wraps the resulting list in a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.VeterinarianEntity

internal class SyncDBConnectorImplLoadVeterinariansToBeUploadedClosure(
    private val impl: SyncDBConnectorImpl,
    private val ignoredIds: List<Uuid>,
    private val limit: Long,
) : suspend (CoroutineScope) -> Result<List<VeterinarianEntity>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<VeterinarianEntity>> {
        return try {
            // An empty list counts as a success; any Exception from the query or the driver
            // becomes a failure.
            Result.success(
                impl.dbEntities.loadVeterinariansToBeUploaded(impl.orgId, ignoredIds, limit)
                    .executeAsList()
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
