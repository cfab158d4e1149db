/*
 * Marks one NIBP result as deleted through nibpResultQueries with the current epoch-millisecond
 * time, and returns success or the caught Exception as a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
class ApplicationDBConnectorImplDeleteNibpResultClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val nibpResultId: Uuid,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            // The id is the last positional argument, after the deleted flag and the timestamp.
            // For example, a clock reading 1.5 s past the epoch stores 1500.
            impl.db.nibpResultQueries.updateDeletedStatus(
                true,
                ApplicationDBConnectorImpl.clock.now().toEpochMilliseconds(),
                nibpResultId
            )
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
