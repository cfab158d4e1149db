/*
 * Fetches one breed by id from the connector's queries as a Breed model wrapped in a Result.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Breed

internal class StaticDataDBConnectorImplLoadBreedClosure(
    private val impl: StaticDataDBConnectorImpl,
    private val breedId: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Breed?> =
        try {
            // A missing row yields success(null), not a failure, so callers must check for null.
            Result.success(this.impl.queries.loadBreed(this.breedId)
                .executeAsOneOrNull()?.toModel())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
}
