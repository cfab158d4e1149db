package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.OwnerEntity

// Loads a single owner by id; exceptions are returned as a failed result.
class SyncDBConnectorImplLoadOwnerClosure(
    private val impl: SyncDBConnectorImpl,
    private val entityId: Uuid,
) : suspend (CoroutineScope) -> Result<OwnerEntity?> {
    override suspend fun invoke(scope: CoroutineScope): Result<OwnerEntity?> {
        return try {
            // No matching owner gives success with null. executeAsOneOrNull throws if more than
            // one row matches.
            Result.success(impl.dbEntities.loadOwner(entityId).executeAsOneOrNull())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
