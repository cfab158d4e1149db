/*
 * Loads the organization's drug infusion entities chosen by loadEntitiesToBeUploaded, passing
 * ignoredIds and limit straight to the query. Any exception is turned into a failed Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.DrugInfusionEntity

class SyncDBConnectorImplLoadDrugInfusionsToBeUploadedClosure(
    private val impl: SyncDBConnectorImpl,
    private val ignoredIds: List<Uuid>,
    private val limit: Long,
) : suspend (CoroutineScope) -> Result<List<DrugInfusionEntity>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<DrugInfusionEntity>> =
        try {
            // executeAsList collects every returned row, so an empty list is still a success.
            Result.success(
                impl.dbDrugInfusions.loadEntitiesToBeUploaded(
                    impl.orgId,
                    ignoredIds,
                    limit,
                ).executeAsList()
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
}
