package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.models.model.DrugCombination

// Saves the given list inside a single transaction; any exception is returned as a failed result.
class StaticDataDBConnectorImplSaveDrugCombinationsClosure(
  private val impl: StaticDataDBConnectorImpl,
  private val list: List<DrugCombination>
) : suspend (CoroutineScope) -> Result<Unit> {
  override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
    return try {
      // A throw on any row rolls back the rows already written in this call before it is caught
      // below.
      impl.queries.transaction(body = SaveDrugCombinationsTransaction(list, impl))

      Result.success(Unit)
    } catch (ex: Exception) {
      Result.failure(ex)
    }
  }
}
