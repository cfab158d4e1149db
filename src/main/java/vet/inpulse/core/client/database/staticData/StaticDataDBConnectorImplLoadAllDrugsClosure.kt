/*
 * Wraps the connector's all-drugs query as a suspending function of a coroutine scope, turning
 * each row into a Drug model with toModel.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Drug

// Loads every stored drug; any exception is returned as a failed result.
class StaticDataDBConnectorImplLoadAllDrugsClosure(
  private val impl: StaticDataDBConnectorImpl
) : suspend (CoroutineScope) -> Result<List<Drug>> {
  override suspend fun invoke(scope: CoroutineScope): Result<List<Drug>> {
    return try {
      // executeAsList fetches every row before mapping, so a table with no drugs yields a
      // successful empty list.
      Result.success(impl.queries.loadAllDrugs().executeAsList().map { it.toModel() })
    } catch (ex: Exception) {
      Result.failure(ex)
    }
  }
}
