/*
 * Loads one owner by id from dbEntities and converts it to the Owner model, or null when the owner
 * is absent, as a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Owner

class ApplicationDBConnectorImplLoadOwnerClosure(
    private val connector: ApplicationDBConnectorImpl,
    private val id: Uuid
) : suspend (CoroutineScope) -> Result<Owner?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Owner?> {
        return try {
            // This closure does not check deletion status, so a soft-deleted owner is returned if
            // loadOwner still selects it.
            val owner = connector.dbEntities.loadOwner(id).executeAsOneOrNull()
            Result.success(
                owner?.toModel()
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
