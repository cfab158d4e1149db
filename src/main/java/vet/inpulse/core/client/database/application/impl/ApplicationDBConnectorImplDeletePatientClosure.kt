/*
 * Soft-deletes one patient by setting its deleted status to true with the current
 * epoch-millisecond time, and returns a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

class ApplicationDBConnectorImplDeletePatientClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val id: Uuid
) : suspend (CoroutineScope) -> Result<Unit> {
    /**
     * The CoroutineScope argument is unused, so the update runs in whatever context invokes the
     * closure.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = try {
        impl.dbEntities.updateDeleteStatusFromPatient(
            true,
            ApplicationDBConnectorImpl.clock.now().toEpochMilliseconds(),
            id
        )

        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
