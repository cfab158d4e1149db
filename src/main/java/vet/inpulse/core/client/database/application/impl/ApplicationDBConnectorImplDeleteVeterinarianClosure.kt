/*
 * Flags one veterinarian as deleted through dbEntities and returns success, or the caught
 * Exception as a failure.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

class ApplicationDBConnectorImplDeleteVeterinarianClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val id: Uuid,
) : suspend (CoroutineScope) -> Result<Unit> {

    // Soft delete: the veterinarian is flagged as deleted with the current timestamp.
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = try {
        // The arguments are, in order, the deleted flag, epoch milliseconds read from the shared
        // clock at call time, and the veterinarian id.
        impl.dbEntities.updateDeleteStatusFromVeterinarian(true, ApplicationDBConnectorImpl.clock.now().toEpochMilliseconds(), id)
        Result.success(Unit)
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
