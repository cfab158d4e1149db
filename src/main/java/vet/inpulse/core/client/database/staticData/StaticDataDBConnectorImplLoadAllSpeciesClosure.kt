/*
 * Exposes the connector's all-species query as a suspending function of a coroutine scope, mapping
 * each returned row to a Species model with toModel.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Species

// Loads every stored species; any exception is returned as a failed result.
class StaticDataDBConnectorImplLoadAllSpeciesClosure(
  private val impl: StaticDataDBConnectorImpl
) : suspend (CoroutineScope) -> Result<List<Species>> {
  override suspend fun invoke(scope: CoroutineScope): Result<List<Species>> {
    return try {
      // A toModel error is caught too, so one bad row fails the whole load.
      Result.success(impl.queries.loadAllSpecies().executeAsList().map { it.toModel() })
    } catch (ex: Exception) {
      Result.failure(ex)
    }
  }
}
