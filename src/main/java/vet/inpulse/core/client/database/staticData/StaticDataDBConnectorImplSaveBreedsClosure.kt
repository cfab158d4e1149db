/*
 * Saves breeds by running SaveBreedsTransaction as one database transaction, so the whole list
 * commits or none of it does, and reports any exception as a failed Result.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.models.model.Breed

class StaticDataDBConnectorImplSaveBreedsClosure(
    private val impl: StaticDataDBConnectorImpl,
    private val list: List<Breed>,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            impl.queries.transaction(body = SaveBreedsTransaction(list, impl))
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
