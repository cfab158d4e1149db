/*
 * Loads the patient item row for one patient id and converts it to a PatientItem using the
 * connector's r.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.PatientItem

class ApplicationDBConnectorImplLoadPatientItemClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val patientId: Uuid
) : suspend (CoroutineScope) -> Result<PatientItem?> {
    override suspend fun invoke(scope: CoroutineScope): Result<PatientItem?> = try {
        val item = impl.dbEntities
            .loadPatientItem(patientId).executeAsOneOrNull()

        // Conversion takes impl.r as an extra argument and runs only when a row was found.
        Result.success(item?.toModel(impl.r))
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
