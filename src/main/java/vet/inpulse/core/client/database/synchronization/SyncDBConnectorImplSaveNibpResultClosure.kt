/*
 * Writes one Nibp result row with insertOrReplace on dbNibpResults and wraps the outcome in a
 * Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.NibpResultEntity

class SyncDBConnectorImplSaveNibpResultClosure(
    private val impl: SyncDBConnectorImpl,
    private val entity: NibpResultEntity,
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = try {
        impl.dbNibpResults.insertOrReplace(entity)
        Result.success(Unit)
    } catch (e: Exception) {
        // Any Exception from the write ends up as a failure value.
        Result.failure(e)
    }
}
