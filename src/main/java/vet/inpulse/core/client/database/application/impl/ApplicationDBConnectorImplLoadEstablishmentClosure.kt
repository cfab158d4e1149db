/*
 * Loads one establishment by id from dbEntities and converts it to the Establishment model,
 * wrapped in a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Establishment

class ApplicationDBConnectorImplLoadEstablishmentClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val id: Uuid
) : suspend (CoroutineScope) -> Result<Establishment?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Establishment?> = try {
        val establishment = impl.dbEntities.loadEstablishment(id).executeAsOneOrNull()
        // When no row matches, the safe call skips conversion and the Result holds null.
        // Exceptions from the query or from toModel become failures.
        Result.success(establishment?.toModel())
    } catch(ex: Exception) {
        Result.failure(ex)
    }
}
