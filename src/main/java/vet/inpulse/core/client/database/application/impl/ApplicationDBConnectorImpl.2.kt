package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.coroutines.asFlow
import kotlin.time.Clock
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.client.database.application.ApplicationDBConnector
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.client.database.utils.upsertEstablishment
import vet.inpulse.core.client.database.utils.upsertPatient
import vet.inpulse.core.models.model.Establishment
import vet.inpulse.core.models.model.Patient
import vet.inpulse.core.models.model.PatientItem

internal class ApplicationDBConnectorImpl(
    private val dbEntities: SynchronizableQueries,
) : ApplicationDBConnector {

    companion object {
        var clock: Clock = Clock.System
    }

    override suspend fun loadEstablishment(id: Uuid): Result<Establishment> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure20(this, id))

    override suspend fun saveEstablishment(establishment: Establishment): Result<Establishment> {
        val now = clock.now().toEpochMilliseconds()
        val modifiedEstablishment = establishment.copy(
            lastModifiedDatetime = now,
            id = establishment.id,
        )
        val established = modifiedEstablishment.toDbEntity(currentOrgId.value)
        return dbEntities.upsertEstablishment(established, dispatcher)
            .map { modifiedEstablishment }
    }

    override suspend fun deleteEstablishment(id: Uuid): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure4(this, id))

    /**
     * Observes the patient items of the current organization, following organization changes.
     *
     * @return A Flow of list of PatientItem representing the observed patients.
     */
    override fun observePatients(): Flow<List<PatientItem>> =
        onChangeOrg { orgId ->
            observePatientsByOrg(this, orgId)
        }

    /**
     * Loads a PatientItem by its unique identifier on the database dispatcher
     * and captures any exceptions into a Result.
     *
     * @param patientId The unique identifier of the patient.
     * @return A Result containing the PatientItem, or an error if the operation fails.
     */
    override suspend fun loadPatientItem(patientId: Uuid): Result<PatientItem> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure31(this, patientId))

    override suspend fun loadPatient(id: Uuid): Result<Patient> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure30(this, id))

    override fun observePatientsFromOwner(ownerId: Uuid): Flow<List<PatientItem>> =
        ApplicationDBConnectorImplObservePatientsFromOwnerInlinedMapClosure(
            dbEntities.loadPatientsFromOwner(ownerId).asFlow(),
            this,
        )

    override suspend fun savePatient(patient: Patient): Result<Patient> {
        val toBeSaved = patient.copy(lastModifiedDatetime = clock.now().toEpochMilliseconds())
        return dbEntities.upsertPatient(toBeSaved.toDbEntity(currentOrgId.value), dispatcher)
            .map { toBeSaved }
    }

}
