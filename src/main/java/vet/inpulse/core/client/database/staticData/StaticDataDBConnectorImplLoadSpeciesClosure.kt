/*
 * Looks up one species by id and returns it as a model in a Result: success with null when no row
 * matches, failure when the query or conversion throws.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Species

class StaticDataDBConnectorImplLoadSpeciesClosure(
    private val impl: StaticDataDBConnectorImpl,
    private val speciesId: Int,
) : suspend (CoroutineScope) -> Result<Species?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Species?> {
        return try {
            Result.success(impl.queries.loadSpecies(id = speciesId).executeAsOneOrNull()?.toModel())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
