/*
 * Saves a server sync time for the patient with entityId via updatePatientSyncTime and reports the
 * outcome as a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

class SyncDBConnectorImplUpdatePatientSyncTimeClosure(
    private val impl: SyncDBConnectorImpl,
    private val serverLastSyncTime: Long,
    private val entityId: Uuid,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        try {
            impl.dbEntities.updatePatientSyncTime(serverLastSyncTime, entityId)
            Result.success(Unit)
        } catch (e: Exception) {
            // A failure keeps the caught Exception as it was thrown.
            Result.failure(e)
        }
}
