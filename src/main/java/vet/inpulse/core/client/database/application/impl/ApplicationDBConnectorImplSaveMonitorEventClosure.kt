/*
 * Saves one monitor event under a record for the current organization and returns the stored
 * element in a Result; any exception thrown inside, such as the missing-organization error,
 * becomes a failure.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.models.model.MonitorEventElement

class ApplicationDBConnectorImplSaveMonitorEventClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val event: MonitorEventElement,
    private val recordId: Uuid
) : suspend (CoroutineScope) -> Result<MonitorEventElement> {

    override suspend fun invoke(scope: CoroutineScope): Result<MonitorEventElement> = runCatching {
        val orgId = impl.currentOrgId.value ?: error("current org is null")
        // An event without an id is given a random one before saving, so callers can read the
        // assigned id from the returned copy.
        val id = event.id ?: Uuid.random()
        val toBeSaved = event.copy(id = id)
        // toDbEntity gets recordId, the organization read above and the current clock time in
        // epoch milliseconds as modificationTime.
        impl.db.monitorEventQueries.insertOrReplace(
            toBeSaved.toDbEntity(
                recordId = recordId,
                modificationTime = ApplicationDBConnectorImpl.clock.now().toEpochMilliseconds(),
                orgId = orgId
            )
        )
        toBeSaved
    }
}
