/*
 * Loads anesthetic records either for an explicit id collection or for the whole current
 * organization, then maps every row to AnestheticRecord.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.AnestheticRecord

class ApplicationDBConnectorImplLoadAnestheticRecordsClosure(
    private val ids: Collection<Uuid>?,
    private val impl: ApplicationDBConnectorImpl,
) : suspend (CoroutineScope) -> Result<List<AnestheticRecord>> {

    // Without ids, all records of the current organization are loaded.
    override suspend fun invoke(scope: CoroutineScope): Result<List<AnestheticRecord>> = try {
        // currentOrgId.value is read when invoke runs, not at construction. It can be null after
        // the organization-change closure stores null.
        val records = when {
            // Only null ids selects the organization-wide query; an empty collection still goes to
            // loadAnestheticRecords.
            ids != null -> impl.dbEntities.loadAnestheticRecords(ids)
            else -> impl.dbEntities.loadAllAnestheticRecords(impl.currentOrgId.value)
        }.executeAsList().map { it.toModel() }
        Result.success(records)
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
