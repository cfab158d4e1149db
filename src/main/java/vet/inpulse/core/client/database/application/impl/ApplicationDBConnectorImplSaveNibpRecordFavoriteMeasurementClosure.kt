/*
 * Passes measurementTime, which may be null, and recordId to updateNibpRecordFavoriteMeasurement,
 * reporting any exception as a failed Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

class ApplicationDBConnectorImplSaveNibpRecordFavoriteMeasurementClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val measurementTime: Long?,
    private val recordId: Uuid
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        // No current organization is read, so this runs even when none is selected.
        impl.dbEntities.updateNibpRecordFavoriteMeasurement(
            measurementTime,
            recordId
        )
        Unit
    }
}
