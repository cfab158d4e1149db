/*
 * Chooses between two queries with let and an elvis fallback, executes the chosen one, and maps
 * each NibpRecordEntityView row to an NibpRecord.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.NibpRecordEntityView
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.NibpRecord

// Loads the given NIBP records, or all records of the current organisation when no ids are given.
class ApplicationDBConnectorImplLoadNibpRecordsClosure(
    private val recordIds: Collection<Uuid>?,
    private val connector: ApplicationDBConnectorImpl
) : suspend (CoroutineScope) -> Result<List<NibpRecord>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<NibpRecord>> = try {
        // The fallback runs only when recordIds is null, because otherwise let returns the
        // non-null query. An empty collection still uses loadNibpRecords.
        val records = recordIds?.let {
            connector.dbEntities.loadNibpRecords(recordIds)
        } ?: connector.dbEntities.loadAllNibpRecords(connector.currentOrgId.value)

        // The method reference requires both queries to produce NibpRecordEntityView rows.
        Result.success(records.executeAsList().map(NibpRecordEntityView::toModel))
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
