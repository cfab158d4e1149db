/*
 * Lists one record's monitor events through loadNonDeletedFromRecord and maps each row to a
 * MonitorEventElement.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.MonitorEventElement

class ApplicationDBConnectorImplLoadMonitorEventsClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val recordId: Uuid
) : suspend (CoroutineScope) -> Result<List<MonitorEventElement>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<MonitorEventElement>> = try {
        // A record with no matching events gives success with an empty list, while one bad row
        // fails the whole load.
        val events = impl.db.monitorEventQueries.loadNonDeletedFromRecord(recordId).executeAsList().map { it.toModel() }
        Result.success(events)
    } catch(ex: Exception) {
        Result.failure(ex)
    }
}
