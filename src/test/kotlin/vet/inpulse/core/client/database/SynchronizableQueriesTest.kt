/*
 * Checks the synchronizable queries against an in-memory database: entities and records are
 * written and read back through the adapters, the joined views leave out soft-deleted rows, and
 * sync bookkeeping marks records as failed, synced or due again. Each test instance gets its own
 * database with one organization already inserted, plus a fixed establishment, owner, patient and
 * veterinarian that insertPeople writes.
 */
package vet.inpulse.core.client.database

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.utils.ClientDatabase
import vet.inpulse.core.models.model.RecordType
import vet.inpulse.core.models.model.TelemedicineReportRequestState

class SynchronizableQueriesTest {
    private val db = ClientDatabase.openInMemory()
    private val queries = db.synchronizableQueries
    /**
     * The organization is inserted while the instance is built, before any fixture that refers to
     * org is written.
     */
    private val org = Uuid.random().also { db.generalQueries.insertOrganization(Organization(it)) }

    private val establishment =
        EstablishmentEntity(Uuid.random(), "Clinic", "Street 1", "Clinic Ltd", org, 10, false, null, 0, null, "CNPJ", "1", null, null)
    private val owner = OwnerEntity(Uuid.random(), "Ana", 1, "ana@mail", null, org, 10, false, 0, null, null, null, "[]", null)
    private val patient = PatientEntity(Uuid.random(), "Rex", null, 1, 2, 3, 1_000, 12.5f, org, 10, false, null, null, owner.id, 0, null, null)
    private val vet = VeterinarianEntity(Uuid.random(), "Dr. Vet", null, org, 10, false, null, 0, null, null, null, null, null, Uuid.random())

    /**
     * Every record shares the same patient, establishment, veterinarian and org and runs from 100
     * to 200; only the id and the type vary.
     */
    private fun record(type: RecordType) =
        RecordEntity(Uuid.random(), type, patient.id, establishment.id, vet.id, org, 100, 200, "R1", null, null, null, false, 10, 0, null, "{}", null)

    /**
     * An accepted ECG request for the given record, with a random id and a random center id.
     */
    private fun request(recordId: Uuid) = TelemedicineReportRequestEntity(
        Uuid.random(), RecordType.ECG, recordId, org, Uuid.random(), TelemedicineReportRequestState.ACCEPTED, 400, "Center", true,
        null, null, 2, null, null, null, null, null, null, null, 0, null,
    )

    /**
     * The owner goes in before the patient, which carries owner.id.
     */
    private fun insertPeople() {
        queries.insertEstablishment(establishment)
        queries.insertOwner(owner)
        queries.insertPatient(patient)
        queries.insertVeterinarian(vet)
    }

    @Test
    fun rowsAreWrittenAndReadBackThroughTheAdapters() {
        insertPeople()
        val anesthetic = record(RecordType.ANESTHETIC)
        val nibp = record(RecordType.NIBP)
        val ecg = record(RecordType.ECG)
        // Base rows are written first; each type-specific row below reuses its base record's id.
        listOf(anesthetic, nibp, ecg).forEach { queries.insertRecord(it) }
        queries.insertAnestheticRecord(
            AnestheticRecordEntity(anesthetic.id, "propofol", 2, vet.id, null, 80, 1.5f, 8, 1, 3, null, null, null, null, null, null, null, 20, 1, vet.id, 38.5f, 1, null)
        )
        queries.insertNibpRecord(NibpRecordEntity(nibp.id, null, "ok", null, "120", "90", "80", 2, null))
        queries.insertEcgRecord(EcgRecordEntity(ecg.id, "none", null, vet.id, null))
        val report = EcgReportEntity(Uuid.random(), ecg.id, org, 300, vet.id, "normal", "-", null, 10, false, 0, null, null)
        queries.insertEcgReport(report)
        val request = request(ecg.id)
        queries.upsertTelemedicineReport(request)

        // Whole entities read back equal, so each adapter restores its columns as they were
        // written.
        assertEquals(establishment, queries.loadEstablishment(establishment.id).executeAsOne())
        assertEquals(owner, queries.loadOwner(owner.id).executeAsOne())
        assertEquals(patient, queries.loadPatient(patient.id).executeAsOne())
        assertEquals(vet, queries.loadVeterinarian(vet.id).executeAsOne())
        assertEquals(anesthetic, queries.loadRecord(anesthetic.id).executeAsOne())
        // The anesthetic view combines specific columns (ASA class, surgeon, crt, temperature)
        // with base ones (recordType, patientId), so one row carries both.
        val anestheticView = queries.loadAnestheticRecord(anesthetic.id).executeAsOne()
        assertEquals(listOf<Any?>(2, vet.id, 1.5f, 38.5f, RecordType.ANESTHETIC, patient.id),
            with(anestheticView) { listOf(asaClassification, surgeonId, crt, temperature, recordType, patientId) })
        val nibpView = queries.loadNibpRecords(listOf(nibp.id)).executeAsOne()
        // presentedResult 2L comes from the NIBP row, and recordEnd 200L from the base row.
        assertEquals(listOf<Any?>(2L, RecordType.NIBP, 200L), with(nibpView) { listOf(presentedResult, recordType, recordEnd) })
        val ecgView = queries.loadAllEcgRecords(org).executeAsOne()
        assertEquals(listOf<Any?>(ecg.id, vet.id, RecordType.ECG), with(ecgView) { listOf(id, requestorId, recordType) })
        assertEquals(report, queries.loadEcgReport(report.id).executeAsOne())
        assertEquals(request, queries.loadTelemedicineReportRequest(request.id).executeAsOne())
    }

    @Test
    fun viewsJoinTheirTablesAndLeaveOutDeletedRows() {
        insertPeople()
        val ecg = record(RecordType.ECG)
        queries.insertRecord(ecg)
        queries.insertEcgRecord(EcgRecordEntity(ecg.id, null, null, null, null))
        queries.insertEcgReport(EcgReportEntity(Uuid.random(), ecg.id, org, 300, vet.id, "normal", "-", null, 10, false, 0, null, null))
        queries.upsertTelemedicineReport(request(ecg.id))

        // The single record item joins four names from the fixtures and counts one telemedicine
        // request and one ECG report.
        val item = queries.listAllNonDeletedRecords(org).executeAsOne()
        assertEquals(listOf<Any?>(patient.name, owner.name, establishment.name, vet.name, 1L, 1L),
            with(item) { listOf(patientName, ownerName, establishmentName, responsibleName, numTelemedReports, numEcgReports) })
        assertEquals(vet.name, queries.listNonDeletedEcgReportsFromExam(ecg.id).executeAsOne().cardiologistName)
        assertEquals(listOf(patient.id), queries.listAllNonDeletedPatients(org).executeAsList().map { it.patientId })

        // Soft delete: the flag comes first, then the update time, then the id.
        queries.updateDeleteStatusFromPatient(true, 20, patient.id)
        queries.updateDeleteStatusFromRecord(true, 20, ecg.id)

        // Once flagged, both the patient list and the record list skip those rows.
        assertTrue(queries.listAllNonDeletedPatients(org).executeAsList().isEmpty())
        assertTrue(queries.listAllNonDeletedRecords(org).executeAsList().isEmpty())
    }

    @Test
    fun recordSyncTimeClearsItsErrorAndADataUploadQueuesTheRecordAgain() {
        insertPeople()
        val nibp = record(RecordType.NIBP)
        queries.insertRecord(nibp)
        // A sync error puts the record in the failed list for its organization and type.
        queries.updateRecordSyncError("timeout", 0, nibp.id)
        assertEquals(listOf(nibp.id), queries.loadFailedRecordIds(org, RecordType.NIBP).executeAsList())

        // Recording a sync time clears the error, so the failed list empties, and 500 becomes the
        // newest server sync time.
        queries.updateRecordSyncTime(500, nibp.id)

        assertTrue(queries.loadFailedRecordIds(org, RecordType.NIBP).executeAsList().isEmpty())
        assertEquals(500, queries.loadRecordMaxServerLastSyncTime(org, RecordType.NIBP).executeAsOne().MAX)
        assertEquals(listOf(nibp.id), queries.listRecordIdsWithServerSyncTime(org, RecordType.NIBP, 500).executeAsList())

        // Uploading data resets serverLastSyncTime to 0, as the last assertion shows, which makes
        // the record due for sync again.
        queries.updateRecordAfterDataIsUploaded("https://data", "hash", 600, 20, nibp.id)

        assertEquals(0, queries.loadRecord(nibp.id).executeAsOne().serverLastSyncTime)
    }
}
