/*
 * Saves a Nibp record as its base row plus its Nibp-specific row via upsertNibpRecord. It passes
 * the connector's dispatcher along and reports the outcome as a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.NibpRecordEntity
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.utils.upsertNibpRecord

class SyncDBConnectorImplSaveNibpRecordClosure(
    private val impl: SyncDBConnectorImpl,
    private val base: RecordEntity,
    private val specific: NibpRecordEntity,
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = try {
        // A failed upsert is rethrown, so that it yields a failure.
        impl.dbEntities.upsertNibpRecord(base, specific, impl.dispatcher).getOrThrow()
        // This line runs only when the upsert returned a success; a failed Result was already
        // rethrown above and is caught below.
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
