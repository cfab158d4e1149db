/*
 * Packages one update of a record's end time as a suspending function over a coroutine scope, and
 * returns the query result wrapped in a Result.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.db.QueryResult
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

internal class ApplicationDBConnectorImplUpdateRecordEndClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val recordEnd: Long?,
    private val recordId: Uuid,
) : suspend (CoroutineScope) -> Result<QueryResult<Long>> {
    override suspend fun invoke(scope: CoroutineScope): Result<QueryResult<Long>> =
        // Only exceptions are turned into a failed result; errors propagate.
        try {
            // The clock is read on each invocation, not at construction, so the timestamp sent
            // along with recordEnd reflects when the update actually runs.
            Result.success(
                impl.dbEntities.updateRecordEnd(recordEnd, ApplicationDBConnectorImpl.clock.now().toEpochMilliseconds(), recordId)
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
}
