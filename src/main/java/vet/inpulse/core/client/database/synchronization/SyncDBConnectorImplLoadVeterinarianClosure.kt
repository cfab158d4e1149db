/*
 * Loads one veterinarian row by id alone, with no organization argument, and returns it or null
 * inside a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.VeterinarianEntity

internal class SyncDBConnectorImplLoadVeterinarianClosure(
    private val impl: SyncDBConnectorImpl,
    private val entityId: Uuid,
) : suspend (CoroutineScope) -> Result<VeterinarianEntity?> {

    override suspend fun invoke(scope: CoroutineScope): Result<VeterinarianEntity?> {
        return try {
            // A duplicate id makes executeAsOneOrNull throw, so it shows up as a failure rather
            // than as a row.
            Result.success(
                impl.dbEntities.loadVeterinarian(entityId)
                    .executeAsOneOrNull()
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
