package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.DrugInfusionEntity

/**
 * Loads a database entity with given [entityId].
 * If corresponding entity does not exist, returns success with null.
 */
public class SyncDBConnectorImplLoadDrugInfusionClosure(
    private val impl: SyncDBConnectorImpl,
    private val entityId: Uuid
) : suspend (CoroutineScope) -> Result<DrugInfusionEntity?> {
    override suspend fun invoke(scope: CoroutineScope): Result<DrugInfusionEntity?> {
        return try {
            // More than one row for the id makes executeAsOneOrNull throw, which is returned as a
            // failure.
            Result.success(impl.dbDrugInfusions.load(entityId).executeAsOneOrNull())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
