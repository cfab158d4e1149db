/*
 * Soft-deletes a single drug infusion through drugInfusionsQueries and reports either success or
 * the thrown Exception as a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid

class ApplicationDBConnectorImplDeleteDrugInfusionClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val infusionId: Uuid
) : suspend (CoroutineScope) -> Result<Unit> {

    // Soft delete: the infusion is only flagged as deleted, with the current time
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = try {
        // Arguments are positional: the deleted flag, then the modification time in epoch
        // milliseconds from the shared clock, then the infusion id.
        impl.db.drugInfusionsQueries.updateDeletedStatus(
            true,
            ApplicationDBConnectorImpl.clock.now().toEpochMilliseconds(),
            infusionId
        )

        Result.success(Unit)
    } catch(ex: Exception) {
        Result.failure(ex)
    }
}
