/*
 * Runs the ECG report deletion update through dbEntities and turns any thrown Exception into a
 * failed Result instead of propagating it.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

// Marks the ECG report as deleted instead of removing its row.
class ApplicationDBConnectorImplDeleteEcgReportClosure(
    private val connector: ApplicationDBConnectorImpl,
    private val id: Uuid
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = try {
        // Named arguments pin the flag, the shared clock's epoch-millisecond time and the id, so a
        // reordered query signature cannot silently swap them.
        connector.dbEntities.updateDeleteStatusFromEcgReport(
            deleted = true,
            lastModified = ApplicationDBConnectorImpl.clock.now().toEpochMilliseconds(),
            id = id
        )
        Result.success(Unit)
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
