/*
 * Calls loadPatientsToBeUploaded with the connector's organization, ignoredIds and limit. It
 * collects every returned patient into a successful Result, and any exception thrown by the query
 * comes back as a failed Result rather than propagating.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.PatientEntity

// Loads the patients of the current organization that still need uploading.
class SyncDBConnectorImplLoadPatientsToBeUploadedClosure(
    private val impl: SyncDBConnectorImpl,
    private val ignoredIds: List<Uuid>,
    private val limit: Long,
) : suspend (CoroutineScope) -> Result<List<PatientEntity>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<PatientEntity>> {
        return try {
            // The query is built and executed here. An empty list counts as success, not failure.
            Result.success(
                impl.dbEntities.loadPatientsToBeUploaded(
                    impl.orgId,
                    ignoredIds,
                    limit,
                ).executeAsList()
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
