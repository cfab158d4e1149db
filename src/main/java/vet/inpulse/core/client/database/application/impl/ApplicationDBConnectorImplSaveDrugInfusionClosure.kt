/*
 * Saves one drug infusion under a record for the current organization and returns the stored
 * element in a Result; runCatching turns any thrown exception, a missing organization included,
 * into a failure.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.models.model.DrugInfusionElement

class ApplicationDBConnectorImplSaveDrugInfusionClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val infusion: DrugInfusionElement,
    private val recordId: Uuid
) : suspend (CoroutineScope) -> Result<DrugInfusionElement> {

    override suspend fun invoke(scope: CoroutineScope): Result<DrugInfusionElement> = runCatching {
        val orgId = impl.currentOrgId.value ?: error("current org is null")
        // Example: infusion.id = null gets a new random Uuid, while an existing id is kept, so the
        // returned copy always has the id that was written.
        val id = infusion.id ?: Uuid.random()
        val toBeSaved = infusion.copy(id = id)
        // The entity carries recordId, the current organization and a modification time from
        // ApplicationDBConnectorImpl.clock in epoch milliseconds.
        impl.db.drugInfusionsQueries.insertOrReplace(
            toBeSaved.toDbEntity(
                recordId = recordId,
                modificationTime = ApplicationDBConnectorImpl.clock.now().toEpochMilliseconds(),
                orgId = orgId
            )
        )
        toBeSaved
    }
}
