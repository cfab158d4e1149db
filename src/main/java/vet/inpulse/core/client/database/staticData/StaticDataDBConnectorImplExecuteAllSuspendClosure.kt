/*
 * Passes the list and a query operation to ExecuteAllSuspendTransaction as the body of one
 * database transaction, turning normal completion into success and any thrown exception into a
 * failed Result.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.StaticDataQueries

class StaticDataDBConnectorImplExecuteAllSuspendClosure<T>(
    private val impl: StaticDataDBConnectorImpl,
    private val list: List<T>,
    private val op: StaticDataQueries.(T) -> Unit,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            impl.queries.transaction(body = ExecuteAllSuspendTransaction(list, op, impl))
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
