/*
 * Declares the local database operations the client uses, grouped by entity: organizations and
 * their configuration, establishments, patients, owners, veterinarians, records of three kinds,
 * ECG reports and the data elements of each record. Reads come in two forms: suspend load calls
 * that return a single Result, and observe calls that return a Flow for the UI to collect. Writes
 * return a Result holding the saved type, so a caller can check for failure without catching
 * exceptions. currentOrgId holds the active organization, which changeOrganization switches.
 */
package vet.inpulse.core.client.database.application

import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import vet.inpulse.core.client.database.EcgReportEntity
import vet.inpulse.core.client.database.OrganizationUser
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.models.model.AnestheticRecord
import vet.inpulse.core.models.model.DrugInfusionElement
import vet.inpulse.core.models.model.EcgRecord
import vet.inpulse.core.models.model.EcgReportItem
import vet.inpulse.core.models.model.Establishment
import vet.inpulse.core.models.model.MonitorEventElement
import vet.inpulse.core.models.model.NibpRecord
import vet.inpulse.core.models.model.NibpResultElement
import vet.inpulse.core.models.model.OrgConfiguration
import vet.inpulse.core.models.model.Owner
import vet.inpulse.core.models.model.Patient
import vet.inpulse.core.models.model.PatientItem
import vet.inpulse.core.models.model.RecordDataElement
import vet.inpulse.core.models.model.RecordDataType
import vet.inpulse.core.models.model.RecordItem
import vet.inpulse.core.models.model.RecordMetadata
import vet.inpulse.core.models.model.TelemedicineReportRequest
import vet.inpulse.core.models.model.Veterinarian

/**
 * Implementations must return failures inside Result for every member whose return type is Result;
 * updateRecordEnd and forceSync return no Result.
 */
interface ApplicationDBConnector {
    /**
     * A StateFlow always holds a current value, so readers can take it at once; the value is
     * nullable, so callers must handle having no organization.
     */
    val currentOrgId: StateFlow<Uuid?>

    /**
     * Takes a nullable id, so switching to no organization is a valid call.
     */
    suspend fun changeOrganization(orgId: Uuid?): Result<Unit>
    /**
     * The nullable payload separates a missing user, which is a success holding null, from a
     * failed query, which is a failure.
     */
    suspend fun loadUserByAccountIdOrNull(accountId: String): Result<OrganizationUser?>
    suspend fun saveUser(user: OrganizationUser): Result<OrganizationUser>
    /**
     * fromOrg may be null; entities such as PatientEntity also allow a null orgId.
     */
    suspend fun moveAllDataFromOneOrganizationToCurrent(fromOrg: Uuid?): Result<Unit>
    suspend fun loadAllOrganizationIds(): Result<List<Uuid>>
    suspend fun saveOrganization(orgId: Uuid): Result<Unit>
    /**
     * A success holding null and a failure are different outcomes, and callers should treat them
     * apart.
     */
    suspend fun loadOrgConfigurationOrNull(orgId: Uuid, config: OrgConfiguration): Result<String?>
    suspend fun saveOrgConfiguration(orgId: Uuid, configuration: OrgConfiguration, value: String): Result<Unit>
    /**
     * The map form holds each OrgConfiguration key at most once per call.
     */
    suspend fun saveOrgConfigurations(orgId: Uuid, userConfigurations: Map<OrgConfiguration, String>): Result<Unit>

    /**
     * Not a suspend function: results arrive only when the returned Flow is collected, and each
     * emission is the whole list.
     */
    fun observeEstablishments(): Flow<List<Establishment>>
    suspend fun loadEstablishment(id: Uuid): Result<Establishment?>
    suspend fun saveEstablishment(establishment: Establishment): Result<Establishment>
    suspend fun deleteEstablishment(id: Uuid): Result<Unit>

    /**
     * Emits PatientItem, the list form that PatientConverters builds from PatientEntityItem rows,
     * rather than the full Patient.
     */
    fun observePatients(): Flow<List<PatientItem>>
    suspend fun loadPatientItem(patientId: Uuid): Result<PatientItem?>
    suspend fun loadPatient(id: Uuid): Result<Patient?>
    fun observePatientsFromOwner(ownerId: Uuid): Flow<List<PatientItem>>
    suspend fun savePatient(patient: Patient): Result<Patient>
    suspend fun deletePatient(id: Uuid): Result<Unit>
    suspend fun updateOwnerFromPatient(patientId: Uuid, newOwnerId: Uuid): Result<Unit>

    fun observeOwners(): Flow<List<Owner>>
    suspend fun loadOwner(id: Uuid): Result<Owner?>
    suspend fun saveOwner(owner: Owner): Result<Owner>
    suspend fun deleteOwner(id: Uuid): Result<Unit>

    fun observeVeterinarians(): Flow<List<Veterinarian>>
    suspend fun loadVeterinarian(id: Uuid): Result<Veterinarian?>
    suspend fun saveVeterinarian(veterinarian: Veterinarian): Result<Veterinarian>
    suspend fun deleteVeterinarian(id: Uuid): Result<Unit>
    /**
     * One user can have several veterinarian rows, so this returns a list; the next member gives
     * the same set as a Flow.
     */
    suspend fun loadVeterinariansFromUser(userId: Uuid): Result<List<Veterinarian>>
    fun observeVeterinariansFromUser(userId: Uuid): Flow<List<Veterinarian>>

    /**
     * The record calls take the base record id, which is also the id of the kind-specific row.
     */
    suspend fun deleteRecord(id: Uuid): Result<Unit>
    suspend fun loadRecordStart(recordId: Uuid): Result<Long?>
    fun observeRecords(): Flow<List<RecordItem>>
    fun observeRecordsFromPatient(patientId: Uuid): Flow<List<RecordItem>>
    /**
     * Each emission is a non-null RecordItem, unlike the nullable results of the load calls.
     */
    fun observeRecord(recordId: Uuid): Flow<RecordItem>
    suspend fun loadBaseRecordEntity(recordId: Uuid): Result<RecordEntity?>
    /**
     * Returns Unit rather than Result, so a caller gets no failure value; a null recordEnd is
     * accepted.
     */
    suspend fun updateRecordEnd(recordId: Uuid, recordEnd: Long?)
    suspend fun loadRecordMetadata(recordId: Uuid): Result<RecordMetadata?>
    /**
     * All three upload fields are nullable, so they can be cleared together in one call.
     */
    suspend fun updateRecordDataInfo(recordId: Uuid, dataUrl: String?, dataHash: String?, uploadTimestamp: Long?): Result<Unit>
    /**
     * Returns nothing, so a caller gets no sync outcome from this call.
     */
    suspend fun forceSync()

    suspend fun loadAnestheticRecord(id: Uuid): Result<AnestheticRecord?>
    suspend fun saveAnestheticRecord(record: AnestheticRecord): Result<AnestheticRecord>
    /**
     * Takes a Collection of ids and returns a Collection, so a batch is loaded in one call; the
     * ids argument itself is nullable.
     */
    suspend fun loadAnestheticRecords(ids: Collection<Uuid>?): Result<Collection<AnestheticRecord>>
    suspend fun loadNibpRecord(id: Uuid): Result<NibpRecord?>
    suspend fun saveNibpRecord(record: NibpRecord): Result<NibpRecord>
    suspend fun loadNibpRecords(ids: Collection<Uuid>?): Result<Collection<NibpRecord>>
    /**
     * measurementTime is nullable, so the stored favorite can be set back to null.
     */
    suspend fun saveNibpRecordFavoriteMeasurement(recordId: Uuid, measurementTime: Long?): Result<Unit>
    suspend fun loadEcgRecord(id: Uuid): Result<EcgRecord?>
    suspend fun saveEcgRecord(record: EcgRecord): Result<EcgRecord>
    suspend fun loadEcgRecords(ids: Collection<Uuid>?): Result<Collection<EcgRecord>>

    /**
     * EcgReportConverters builds EcgReportItem from rows of ListNonDeletedEcgReportsFromExam.
     */
    fun observeEcgReportsFromRecord(recordId: Uuid): Flow<List<EcgReportItem>>
    /**
     * Unlike the other saves here, this one takes and returns the database entity rather than a
     * model.
     */
    suspend fun saveEcgReportEntity(report: EcgReportEntity): Result<EcgReportEntity>
    suspend fun loadEcgReportEntity(reportId: Uuid): Result<EcgReportEntity?>
    suspend fun deleteEcgReport(reportId: Uuid): Result<Unit>
    fun observeEcgRemoteReportsFromExam(examId: Uuid): Flow<List<TelemedicineReportRequest>>
    suspend fun saveEcgRemoteReport(remoteReport: TelemedicineReportRequest): Result<TelemedicineReportRequest>

    /**
     * Data elements are saved against a separately passed recordId, because the element models
     * carry no record link; RecordDataConverters adds recordId, orgId and the modification time
     * when saving.
     */
    suspend fun saveNibpResult(nibpResult: NibpResultElement, recordId: Uuid): Result<NibpResultElement>
    suspend fun loadNibpResult(entityId: Uuid): Result<NibpResultElement?>
    /**
     * This overload finds a result by its record and measurement timestamp instead of by its own
     * id.
     */
    suspend fun loadNibpResult(recordId: Uuid, timestamp: Long): Result<NibpResultElement?>
    suspend fun loadNibpResults(recordId: Uuid): Result<List<NibpResultElement>>
    fun observeNibpResults(recordId: Uuid): Flow<List<NibpResultElement>>
    suspend fun deleteNibpResult(nibpResultId: Uuid): Result<Unit>
    suspend fun saveDrugInfusion(infusion: DrugInfusionElement, recordId: Uuid): Result<DrugInfusionElement>
    suspend fun loadDrugInfusions(recordId: Uuid): Result<List<DrugInfusionElement>>
    suspend fun loadDrugInfusion(infusionId: Uuid): Result<DrugInfusionElement?>
    fun observeDrugInfusions(recordId: Uuid): Flow<List<DrugInfusionElement>>
    suspend fun deleteDrugInfusion(infusionId: Uuid): Result<Unit>
    suspend fun saveMonitorEvent(event: MonitorEventElement, recordId: Uuid): Result<MonitorEventElement>
    suspend fun loadMonitorEvents(recordId: Uuid): Result<List<MonitorEventElement>>
    suspend fun loadMonitorEvent(eventId: Uuid): Result<MonitorEventElement?>
    fun observeMonitorEvents(recordId: Uuid): Flow<List<MonitorEventElement>>
    suspend fun deleteMonitorEvent(eventId: Uuid): Result<Unit>
    /**
     * Generic over RecordDataElement, so one call can write a batch of any element kind; type
     * names the kind, and one lastModified applies to the whole batch.
     */
    suspend fun <T : RecordDataElement> updateRecordData(recordId: Uuid, type: RecordDataType, dataList: Collection<T>, lastModified: Long): Result<Unit>
}
