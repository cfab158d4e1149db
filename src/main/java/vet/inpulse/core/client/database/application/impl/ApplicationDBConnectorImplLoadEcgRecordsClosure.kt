/*
 * Selects ECG records either by an id collection or by the current organization, then maps each
 * row to EcgRecord in one shared chain.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.EcgRecord

class ApplicationDBConnectorImplLoadEcgRecordsClosure(
    private val ids: Collection<Uuid>?,
    private val impl: ApplicationDBConnectorImpl
) : suspend (CoroutineScope) -> Result<List<EcgRecord>> {

    // Without ids, all records of the current organization are loaded
    override suspend fun invoke(scope: CoroutineScope): Result<List<EcgRecord>> = try {
        val records = if (ids != null) {
            // Any non-null collection, including an empty one, uses this branch.
            impl.dbEntities.loadEcgRecords(ids)
        } else {
            // currentOrgId.value is read when invoke runs, so an organization change made before
            // the call takes effect here.
            impl.dbEntities.loadAllEcgRecords(impl.currentOrgId.value)
        }.executeAsList().map { it.toModel() }
        Result.success(records)
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
