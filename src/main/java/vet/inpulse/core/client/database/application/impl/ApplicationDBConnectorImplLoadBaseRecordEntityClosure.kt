/*
 * Fetches the raw RecordEntity row for one record id without converting it to a model, and wraps
 * it in a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.RecordEntity

class ApplicationDBConnectorImplLoadBaseRecordEntityClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val recordId: Uuid,
) : suspend (CoroutineScope) -> Result<RecordEntity?> {

    override suspend fun invoke(scope: CoroutineScope): Result<RecordEntity?> = try {
        val dbRecord = impl.dbEntities.loadRecord(recordId).executeAsOneOrNull()
        // Null means no row matched the id; a query error is returned as a failure instead.
        Result.success(dbRecord)
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
