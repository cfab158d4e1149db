/*
 * Reads every drug combination row and maps each to its model, returning a successful Result,
 * which is empty when no rows exist; a query or mapping exception becomes a failure.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.DrugCombination

class StaticDataDBConnectorImplLoadDrugCombinationsClosure(
    private val impl: StaticDataDBConnectorImpl,
) : suspend (CoroutineScope) -> Result<List<DrugCombination>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<DrugCombination>> {
        return try {
            Result.success(impl.queries.loadAllDrugCombinations().executeAsList().map { it.toModel() })
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

}
