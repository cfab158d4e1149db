/*
 * Loads every drug classification from the static-data queries, maps each row to
 * Drug.Classification, and returns the list or the caught exception as a Result.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.DrugClassificationEntity
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Drug

internal class StaticDataDBConnectorImplLoadDrugClassificationsClosure(
    private val impl: StaticDataDBConnectorImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<List<Drug.Classification>> =
        try {
            // An empty table still yields success with an empty list.
            Result.success(this.impl.queries.loadAllDrugClassifications()
                .executeAsList().map(DrugClassificationEntity::toModel))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
}
