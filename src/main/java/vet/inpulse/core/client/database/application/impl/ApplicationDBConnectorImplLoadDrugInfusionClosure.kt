/*
 * Loads one drug infusion by id through drugInfusionsQueries.load and converts it to a
 * DrugInfusionElement.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.DrugInfusionElement

class ApplicationDBConnectorImplLoadDrugInfusionClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val infusionId: Uuid,
) : suspend (CoroutineScope) -> Result<DrugInfusionElement?> {

    override suspend fun invoke(scope: CoroutineScope): Result<DrugInfusionElement?> = try {
        val element = impl.db.drugInfusionsQueries.load(infusionId).executeAsOneOrNull()
        // The safe call skips toModel when no row matched, which gives success(null). A conversion
        // error is caught in the same way as a query error.
        Result.success(element?.toModel())
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
