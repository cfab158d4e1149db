/*
 * Looks up one anesthetic record by id, converts it to the AnestheticRecord model and wraps the
 * outcome in a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.AnestheticRecord

class ApplicationDBConnectorImplLoadAnestheticRecordClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val id: Uuid,
) : suspend (CoroutineScope) -> Result<AnestheticRecord?> {

    override suspend fun invoke(scope: CoroutineScope): Result<AnestheticRecord?> = try {
        // executeAsOneOrNull yields null when no row matches and throws when several rows match,
        // which then surfaces as a failure.
        val dbData = impl.dbEntities.loadAnestheticRecord(id).executeAsOneOrNull()
        // A missing record is success(null), so callers tell it apart from a failed query by the
        // value, not by the Result.
        Result.success(dbData?.toModel())
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
