/*
 * Loads one ECG record by id from dbEntities and converts it to an EcgRecord, or null when the
 * record is absent.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.EcgRecord

class ApplicationDBConnectorImplLoadEcgRecordClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val id: Uuid,
) : suspend (CoroutineScope) -> Result<EcgRecord?> {

    override suspend fun invoke(scope: CoroutineScope): Result<EcgRecord?> = try {
        // If the id matches more than one row, executeAsOneOrNull throws and the call becomes a
        // failure.
        val dbData = impl.dbEntities.loadEcgRecord(id).executeAsOneOrNull()
        Result.success(dbData?.toModel())
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
