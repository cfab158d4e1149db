/*
 * Reassigns a patient to a new owner through updateOwnerFromPatient and reports the outcome as a
 * Result, with a failure carrying the caught exception.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
class ApplicationDBConnectorImplUpdateOwnerFromPatientClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val newOwnerId: Uuid,
    private val patientId: Uuid,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            // Arguments go as new owner id, modification time, then patient id; the time is
            // ApplicationDBConnectorImpl.clock's current instant in epoch milliseconds.
            impl.dbEntities.updateOwnerFromPatient(
                newOwnerId,
                ApplicationDBConnectorImpl.clock.now().toEpochMilliseconds(),
                patientId
            )
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
