/*
 * Loads one veterinarian by id from dbEntities and converts it to a Veterinarian, returning
 * success(null) when the veterinarian is absent.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Veterinarian

class ApplicationDBConnectorImplLoadVeterinarianClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val id: Uuid
) : suspend (CoroutineScope) -> Result<Veterinarian?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Veterinarian?> = try {
        // The query, conversion and wrapping form one chain inside the try, so an exception at any
        // step yields a failure.
        Result.success(
            impl.dbEntities
                .loadVeterinarian(id)
                .executeAsOneOrNull()
                ?.toModel()
        )
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
