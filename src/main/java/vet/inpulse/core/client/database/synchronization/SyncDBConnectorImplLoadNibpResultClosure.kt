package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.NibpResultEntity

/**
 * Loads a database entity with given [entityId].
 * If corresponding entity does not exist, returns success with null.
 */
public class SyncDBConnectorImplLoadNibpResultClosure(
    private val impl: SyncDBConnectorImpl,
    private val entityId: Uuid
) : suspend (CoroutineScope) -> Result<NibpResultEntity?> {
    override suspend fun invoke(scope: CoroutineScope): Result<NibpResultEntity?> {
        return try {
            // Loads by id alone, without an organization filter. If executeAsOneOrNull throws
            // because several rows match, that is returned as a failure.
            Result.success(impl.dbNibpResults.load(entityId).executeAsOneOrNull())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
