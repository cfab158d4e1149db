/*
 * Saves a base record entity through the shared upsertBaseRecord helper and turns the outcome into
 * a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.utils.upsertBaseRecord

internal class SyncDBConnectorImplSaveBaseRecordClosure(
    private val impl: SyncDBConnectorImpl,
    private val entity: RecordEntity,
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            impl.dbEntities.upsertBaseRecord(entity)
            // Success is reported only after the helper returns without throwing; its return value
            // is not inspected.
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
