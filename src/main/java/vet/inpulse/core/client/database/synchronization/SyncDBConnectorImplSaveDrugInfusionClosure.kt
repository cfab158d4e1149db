/*
 * Writes one drug infusion row with insertOrReplace on dbDrugInfusions and reports the outcome as
 * a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.DrugInfusionEntity

class SyncDBConnectorImplSaveDrugInfusionClosure(
    private val impl: SyncDBConnectorImpl,
    private val entity: DrugInfusionEntity,
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = try {
        impl.dbDrugInfusions.insertOrReplace(entity)
        Result.success(Unit)
    } catch (e: Exception) {
        // Any Exception from the write becomes a failure instead of propagating to the caller.
        Result.failure(e)
    }
}
