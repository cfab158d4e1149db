/*
 * Loads one NIBP record by id from dbEntities and converts it to an NibpRecord, returning null
 * when the record is absent.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.NibpRecord

class ApplicationDBConnectorImplLoadNibpRecordClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val id: Uuid
) : suspend (CoroutineScope) -> Result<NibpRecord?> {

    override suspend fun invoke(scope: CoroutineScope): Result<NibpRecord?> = try {
        // executeAsOneOrNull throws if the id matches more than one row, and the catch turns that
        // into a failure.
        val record = impl.dbEntities.loadNibpRecord(id).executeAsOneOrNull()
        Result.success(record?.toModel())
    } catch(ex: Exception) {
        Result.failure(ex)
    }
}
