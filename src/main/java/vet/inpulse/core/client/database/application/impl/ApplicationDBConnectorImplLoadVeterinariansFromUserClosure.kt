/*
 * Lists the veterinarians linked to one user through listAllNonDeletedVeterinariansFromUser and
 * converts each one to a Veterinarian.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Veterinarian

class ApplicationDBConnectorImplLoadVeterinariansFromUserClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val userId: Uuid
) : suspend (CoroutineScope) -> Result<List<Veterinarian>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<Veterinarian>> = try {
        // A user without veterinarians gives success with an empty list, while a single failing
        // conversion fails the whole call.
        Result.success(
            impl.dbEntities
                .listAllNonDeletedVeterinariansFromUser(userId)
                .executeAsList()
                .map { it.toModel() }
        )
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
