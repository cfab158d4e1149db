/*
 * Lists the drug infusions of one record through loadNonDeletedFromRecord and converts each row to
 * a DrugInfusionElement.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.DrugInfusionElement

class ApplicationDBConnectorImplLoadDrugInfusionsClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val recordId: Uuid,
) : suspend (CoroutineScope) -> Result<List<DrugInfusionElement>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<DrugInfusionElement>> = try {
        // Mapping is eager: if toModel throws for any row, the whole call fails and no partial
        // list is returned.
        val elements =
            impl.db.drugInfusionsQueries.loadNonDeletedFromRecord(recordId).executeAsList().map { it.toModel() }
        Result.success(elements)
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
