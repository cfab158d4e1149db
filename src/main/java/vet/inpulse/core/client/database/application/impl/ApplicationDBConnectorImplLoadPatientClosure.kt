/*
 * Loads one patient by id from dbEntities and converts it to a Patient; a missing row is wrapped
 * as success(null).
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Patient

class ApplicationDBConnectorImplLoadPatientClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val id: Uuid
) : suspend (CoroutineScope) -> Result<Patient?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Patient?> = try {
        val entity = impl.dbEntities
            .loadPatient(id).executeAsOneOrNull()

        // Conversion runs inside the try, so exceptions from toModel are caught as well as query
        // errors.
        Result.success(entity?.toModel())
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
