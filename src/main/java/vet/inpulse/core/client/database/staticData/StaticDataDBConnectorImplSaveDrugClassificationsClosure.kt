/*
 * Wraps SaveDrugClassificationsTransaction in a single database transaction and reports the
 * outcome as a Result, so an exception on any classification rolls back all of them and returns
 * failure instead of throwing.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.models.model.Drug

class StaticDataDBConnectorImplSaveDrugClassificationsClosure(
    private val impl: StaticDataDBConnectorImpl,
    private val list: List<Drug.Classification>,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            impl.queries.transaction(body = SaveDrugClassificationsTransaction(list, impl))
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
