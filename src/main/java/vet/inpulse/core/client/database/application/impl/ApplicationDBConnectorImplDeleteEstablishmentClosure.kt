/*
 * Soft-deletes one establishment through dbEntities, stamping the current clock time, and returns
 * the outcome as a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

class ApplicationDBConnectorImplDeleteEstablishmentClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val id: Uuid
) : suspend (CoroutineScope) -> Result<Unit> {

    /**
     * runCatching catches every Throwable, not only Exception as the try blocks of the
     * neighbouring delete closures do.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        // Soft delete: the establishment is only flagged as deleted
        impl.dbEntities.updateDeleteStatusFromEstablishment(
            true,
            ApplicationDBConnectorImpl.clock.now().toEpochMilliseconds(),
            id
        )
        // Returning Unit fixes the type to Result<Unit>, whatever the update call returns.
        Unit
    }
}
