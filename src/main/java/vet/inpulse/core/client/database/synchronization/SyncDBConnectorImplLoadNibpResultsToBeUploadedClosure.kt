package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.NibpResultEntity

/**
 * Loads list of entities that must be uploaded to the server,
 * excluding the entities with [ignoredIds].
 */
public class SyncDBConnectorImplLoadNibpResultsToBeUploadedClosure(
    private val impl: SyncDBConnectorImpl,
    private val ignoredIds: List<Uuid>,
    private val limit: Long
) : suspend (CoroutineScope) -> Result<List<NibpResultEntity>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<NibpResultEntity>> {
        return try {
            // Reads from dbNibpResults. ignoredIds and limit go to the query unchanged, and no
            // matches gives an empty list.
            Result.success(impl.dbNibpResults.loadEntitiesToBeUploaded(impl.orgId, ignoredIds, limit).executeAsList())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
