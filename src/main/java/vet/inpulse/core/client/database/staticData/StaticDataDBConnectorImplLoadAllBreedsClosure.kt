/*
 * A suspending function object over a coroutine scope that reads all breed rows through the
 * connector's queries and converts each one with toModel.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Breed

// Loads every stored breed; any exception is returned as a failed result.
class StaticDataDBConnectorImplLoadAllBreedsClosure(
  private val impl: StaticDataDBConnectorImpl
) : suspend (CoroutineScope) -> Result<List<Breed>> {
  override suspend fun invoke(scope: CoroutineScope): Result<List<Breed>> {
    return try {
      // An empty table gives a successful empty list, not a failure.
      Result.success(impl.queries.loadAllBreeds().executeAsList().map { it.toModel() })
    } catch (ex: Exception) {
      Result.failure(ex)
    }
  }
}
