/*
 * Returns the start value stored for one record as a nullable Long inside a Result, which is null
 * when no row matches.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid

class ApplicationDBConnectorImplLoadRecordStartClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val recordId: Uuid
) : suspend (CoroutineScope) -> Result<Long?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Long?> = try {
        // The query's single column is returned without conversion.
        Result.success(
            impl.dbEntities.loadRecordStart(recordId)
                .executeAsOneOrNull()
        )
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
