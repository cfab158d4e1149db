/*
 * Saves one NIBP result under a record for the current organization, returning the stored element
 * in a Result and turning any exception into a failure through runCatching.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.models.model.NibpResultElement

class ApplicationDBConnectorImplSaveNibpResultClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val nibpResult: NibpResultElement,
    private val recordId: Uuid
) : suspend (CoroutineScope) -> Result<NibpResultElement> {

    override suspend fun invoke(scope: CoroutineScope): Result<NibpResultElement> = runCatching {
        val orgId = impl.currentOrgId.value ?: error("current org is null")
        // Example: a nibpResult with id = null is stored and returned with a new random Uuid; one
        // that has an id keeps it.
        val id = nibpResult.id ?: Uuid.random()
        val toBeSaved = nibpResult.copy(id = id)
        // The modification time comes from ApplicationDBConnectorImpl.clock at save time, in epoch
        // milliseconds, alongside recordId and orgId.
        impl.db.nibpResultQueries.insertOrReplace(
            toBeSaved.toDbEntity(
                recordId = recordId,
                modificationTime = ApplicationDBConnectorImpl.clock.now().toEpochMilliseconds(),
                orgId = orgId
            )
        )

        toBeSaved
    }
}
