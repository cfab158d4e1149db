/*
 * Fetches one monitor event by id from monitorEventQueries and converts it to a
 * MonitorEventElement, or null if the event is absent.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.MonitorEventElement

class ApplicationDBConnectorImplLoadMonitorEventClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val eventId: Uuid
) : suspend (CoroutineScope) -> Result<MonitorEventElement?> {

    override suspend fun invoke(scope: CoroutineScope): Result<MonitorEventElement?> = try {
        // The query and the conversion share one expression, so an exception from either is caught
        // below as a failure.
        val event = impl.db.monitorEventQueries.load(eventId).executeAsOneOrNull()?.toModel()
        Result.success(event)
    } catch(ex: Exception) {
        Result.failure(ex)
    }
}
