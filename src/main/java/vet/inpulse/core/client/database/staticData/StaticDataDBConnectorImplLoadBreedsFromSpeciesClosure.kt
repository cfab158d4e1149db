/*
 * Loads the breeds of one species, mapping each row to Breed, and returns the list or any caught
 * exception as a Result.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.BreedEntity
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Breed

internal class StaticDataDBConnectorImplLoadBreedsFromSpeciesClosure(
    private val impl: StaticDataDBConnectorImpl,
    private val speciesId: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<List<Breed>> =
        try {
            // An unknown species, or one with no breeds, gives an empty list, still as a success.
            Result.success(this.impl.queries.loadAllBreedsFromSpecies(this.speciesId)
                .executeAsList().map(BreedEntity::toModel))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
}
