/*
 * Runs the same upload-queue, sync-time and sync-error checks over every synchronizable kind,
 * using a table of Kind entries that pair a local save with the connector operations for that
 * kind. It then covers downloaded records, record data, telemedicine requests, record data uploads
 * and ECG analysis URLs separately. The three record types share loadRecord and the record sync
 * updates, but RecordType keeps their max sync info and failed lists apart. The connector is bound
 * to one organization, which init inserts before any test saves rows that carry its id.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlin.uuid.Uuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import vet.inpulse.core.client.database.AnestheticRecordEntity
import vet.inpulse.core.client.database.DrugInfusionEntity
import vet.inpulse.core.client.database.EcgRecordEntity
import vet.inpulse.core.client.database.EcgReportEntity
import vet.inpulse.core.client.database.EstablishmentEntity
import vet.inpulse.core.client.database.MonitorEventEntity
import vet.inpulse.core.client.database.NibpRecordEntity
import vet.inpulse.core.client.database.NibpResultEntity
import vet.inpulse.core.client.database.Organization
import vet.inpulse.core.client.database.OwnerEntity
import vet.inpulse.core.client.database.PatientEntity
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.TelemedicineReportRequestEntity
import vet.inpulse.core.client.database.VeterinarianEntity
import vet.inpulse.core.client.database.utils.ClientDatabase
import vet.inpulse.core.client.database.utils.upsertAnestheticRecord
import vet.inpulse.core.client.database.utils.upsertEcgRecord
import vet.inpulse.core.client.database.utils.upsertEcgReport
import vet.inpulse.core.client.database.utils.upsertEstablishment
import vet.inpulse.core.client.database.utils.upsertNibpRecord
import vet.inpulse.core.client.database.utils.upsertOwner
import vet.inpulse.core.client.database.utils.upsertPatient
import vet.inpulse.core.client.database.utils.upsertVeterinarian
import vet.inpulse.core.models.cloud.ServerSyncInfo
import vet.inpulse.core.models.model.RecordType
import vet.inpulse.core.models.model.TelemedicineReportRequestState

class SyncDBConnectorImplTest {
    private val org = Uuid.random()
    private val db = ClientDatabase.openInMemory()
    /**
     * The connector is tied to org, and every fixture below uses the same org, so the entities
     * saved here fall within its queues and sync info.
     */
    private val sync = ClientDatabase.syncConnector(db, org)
    private val q = db.synchronizableQueries
    /**
     * Passed to the upsert helpers as the context they run their writes on.
     */
    private val io = Dispatchers.IO

    init {
        db.generalQueries.insertOrganization(Organization(org))
    }

    /**
     * recordEnd defaults to 2, so a record counts as ended unless null is passed; "ref", 10 and 0
     * are the reference, lastModified and server sync time that the upload tests later compare.
     */
    private fun record(id: Uuid, type: RecordType, end: Long? = 2) =
        RecordEntity(id, type, null, null, null, org, 1, end, "ref", null, null, null, false, 10, 0, null, null, null)
    private fun nibpRecord(id: Uuid, comments: String? = null) = NibpRecordEntity(id, null, comments, null, null, null, null, null, null)
    private fun ecgRecord(id: Uuid, comments: String? = null) = EcgRecordEntity(id, null, comments, null, null)
    /**
     * These helpers build each entity from its id alone, so two calls with the same id give equal
     * entities, which the round-trip assertions rely on.
     */
    private fun report(id: Uuid) = EcgReportEntity(id, null, org, 1, null, "c", "c", null, 10, false, 0, null, null)
    private fun infusion(id: Uuid) = DrugInfusionEntity(id, null, org, 1f, false, 1, null, 1, null, null, false, 10, 0, null)
    private fun event(id: Uuid) = MonitorEventEntity(id, null, org, "e", 1, null, false, 10, 0, null)
    private fun nibpResult(id: Uuid) =
        NibpResultEntity(id, null, org, 120u, 90u, 60u, 1, 1u, 2u, 3u, 4u, 5u, 6u, 7u, 8u, 70, 10, false, 0, null, null, null, null)

    /** One synchronizable kind: how it is saved locally and the connector operations that serve it. */
    private class Kind(
        val save: suspend (Uuid) -> Unit,
        val load: suspend (Uuid) -> Result<Any?>,
        val queue: suspend (List<Uuid>, Long) -> List<Uuid>,
        val syncTime: suspend (Long, Uuid) -> Result<Unit>,
        val syncError: suspend (String, Long, Uuid) -> Result<Unit>,
        val info: suspend () -> Result<ServerSyncInfo?>,
        val failed: suspend () -> Result<List<Uuid>>,
    )

    /**
     * Record kinds share loadRecord and the record sync-time and sync-error updates, so the
     * RecordType reaches only the max sync info and the failed ids.
     */
    private fun recordKind(type: RecordType, save: suspend (Uuid) -> Unit, queue: suspend (List<Uuid>, Long) -> List<Uuid>) =
        Kind(save, sync::loadRecord, queue, sync::updateRecordSyncTime, sync::updateRecordSyncError,
            { sync.loadRecordMaxServerSyncInfo(type) }, { sync.loadFailedRecordIds(type) })

    /**
     * Some kinds are written through the query upsert helpers and some through the connector's own
     * save methods. Every queue lambda unwraps its Result and maps to ids, so all kinds compare as
     * plain id lists. The list order feeds the per-kind sync time in the second test.
     */
    private val kinds = listOf(
        Kind({ q.upsertEstablishment(EstablishmentEntity(it, "E", null, null, org, 10, false, null, 0, null, null, null, null, null), io) },
            sync::loadEstablishment, { i, l -> sync.loadEstablishmentsToBeUploaded(i, l).getOrThrow().map { it.id } },
            sync::updateEstablishmentSyncTime, sync::updateEstablishmentSyncError, sync::loadEstablishmentMaxServerSyncInfo,
            sync::loadFailedEstablishmentIds),
        Kind({ q.upsertOwner(OwnerEntity(it, "O", null, null, null, org, 10, false, 0, null, null, null, null, null), io) },
            sync::loadOwner, { i, l -> sync.loadOwnersToBeUploaded(i, l).getOrThrow().map { it.id } },
            sync::updateOwnerSyncTime, sync::updateOwnerSyncError, sync::loadOwnerMaxServerSyncInfo, sync::loadFailedOwnerIds),
        Kind({ q.upsertPatient(PatientEntity(it, "P", null, null, null, null, null, null, org, 10, false, null, null, null, 0, null, null), io) },
            sync::loadPatient, { i, l -> sync.loadPatientsToBeUploaded(i, l).getOrThrow().map { it.id } },
            sync::updatePatientSyncTime, sync::updatePatientSyncError, sync::loadPatientMaxServerSyncInfo, sync::loadFailedPatientIds),
        Kind({ q.upsertVeterinarian(VeterinarianEntity(it, "V", null, org, 10, false, null, 0, null, null, null, null, null, null), io) },
            sync::loadVeterinarian, { i, l -> sync.loadVeterinariansToBeUploaded(i, l).getOrThrow().map { it.id } },
            sync::updateVeterinarianSyncTime, sync::updateVeterinarianSyncError, sync::loadVeterinarianMaxServerSyncInfo,
            sync::loadFailedVeterinarianIds),
        Kind({ q.upsertEcgReport(report(it), io) },
            sync::loadEcgReport, { i, l -> sync.loadEcgReportsToBeUploaded(i, l).getOrThrow().map { it.id } },
            sync::updateEcgReportSyncTime, sync::updateEcgReportSyncError, sync::loadEcgReportMaxServerSyncInfo, sync::loadFailedEcgReportIds),
        Kind({ sync.saveDrugInfusion(infusion(it)) },
            sync::loadDrugInfusion, { i, l -> sync.loadDrugInfusionsToBeUploaded(i, l).getOrThrow().map { it.id } },
            sync::updateDrugInfusionSyncTime, sync::updateDrugInfusionSyncError, sync::loadDrugInfusionMaxServerSyncInfo,
            sync::loadFailedDrugInfusionIds),
        Kind({ sync.saveMonitorEvent(event(it)) },
            sync::loadMonitorEvent, { i, l -> sync.loadMonitorEventsToBeUploaded(i, l).getOrThrow().map { it.id } },
            sync::updateMonitorEventSyncTime, sync::updateMonitorEventSyncError, sync::loadMonitorEventMaxServerSyncInfo,
            sync::loadFailedMonitorEventIds),
        Kind({ sync.saveNibpResult(nibpResult(it)) },
            sync::loadNibpResult, { i, l -> sync.loadNibpResultsToBeUploaded(i, l).getOrThrow().map { it.id } },
            sync::updateNibpResultSyncTime, sync::updateNibpResultSyncError, sync::loadNibpResultMaxServerSyncInfo,
            sync::loadFailedNibpResultIds),
        recordKind(RecordType.ANESTHETIC,
            { q.upsertAnestheticRecord(record(it, RecordType.ANESTHETIC), AnestheticRecordEntity(it, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null), io) },
            { i, l -> sync.loadAnestheticRecordsToBeUploaded(i, l).getOrThrow().map { it.id } }),
        recordKind(RecordType.NIBP, { q.upsertNibpRecord(record(it, RecordType.NIBP), nibpRecord(it), io) },
            { i, l -> sync.loadNibpRecordsToBeUploaded(i, l).getOrThrow().map { it.id } }),
        recordKind(RecordType.ECG, { q.upsertEcgRecord(record(it, RecordType.ECG), ecgRecord(it), io) },
            { i, l -> sync.loadEcgRecordsToBeUploaded(i, l).getOrThrow().map { it.id } }),
    )

    @Test
    fun `entities saved locally are queued for upload honouring ignored ids and limit`() = runBlocking {
        // All kinds share one database within this test, so each check also shows that a kind's
        // queue holds only its own fresh ids.
        for (kind in kinds) {
            val ids = List(3) { Uuid.random() }
            ids.forEach { kind.save(it) }
            // Compared as sets because the queue order is not part of the contract tested here.
            assertEquals(ids.toSet(), kind.queue(emptyList(), 10).toSet())
            assertEquals(ids.drop(1).toSet(), kind.queue(ids.take(1), 10).toSet())
            // Two entities are still eligible, so a limit of 1 caps the result at exactly one.
            assertEquals(1, kind.queue(ids.take(1), 1).size)
            assertTrue(kind.load(ids[0]).getOrThrow() != null)
            // An unknown id loads as a successful null, not as a failure.
            assertNull(kind.load(Uuid.random()).getOrThrow())
        }
    }

    @Test
    fun `a sync time takes entities out of the queue and into the max server sync info, per kind and record type`() = runBlocking {
        kinds.forEachIndexed { index, kind ->
            assertNull(kind.info().getOrThrow())
            val ids = List(3) { Uuid.random() }
            ids.forEach { kind.save(it) }
            // Each kind gets a distinct time, 100 plus its index, so a maximum leaking in from
            // another kind would fail the equality below.
            val time = 100L + index
            // Only the first two get a sync time; the third must remain the only entry in the
            // queue.
            ids.take(2).forEach { kind.syncTime(time, it).getOrThrow() }
            assertEquals(listOf(ids[2]), kind.queue(emptyList(), 10))
            val info = kind.info().getOrThrow()!!
            assertEquals(time, info.lastSyncTime)
            // The sync info reports ids as strings, so the expected ids are converted before
            // comparing.
            assertEquals(ids.take(2).map { it.toString() }.toSet(), info.recordIdsWithLastSyncTime.toSet())
        }
    }

    @Test
    fun `a sync error marks an entity failed unless it was modified again`() = runBlocking {
        for (kind in kinds) {
            val (failed, retried) = List(2) { Uuid.random() }
            kind.save(failed)
            kind.save(retried)
            // Errors are recorded with 0 for one entity and 20 for the other. Per the test, only
            // the one recorded with 0 counts as failed, and the other stays in the upload queue.
            kind.syncError("boom", 0, failed).getOrThrow()
            kind.syncError("boom", 20, retried).getOrThrow()
            assertEquals(listOf(failed), kind.failed().getOrThrow())
            // The failed entity has left the queue, and the other is still waiting to be uploaded.
            assertEquals(listOf(retried), kind.queue(emptyList(), 10))
        }
    }

    @Test
    fun `downloaded records, record data and telemedicine requests are saved and loaded back`() = runBlocking {
        val (base, nibp, ecg) = List(3) { Uuid.random() }
        sync.saveBaseRecord(record(base, RecordType.ANESTHETIC)).getOrThrow()
        assertEquals(record(base, RecordType.ANESTHETIC), sync.loadRecord(base).getOrThrow())
        sync.saveNibpRecord(record(nibp, RecordType.NIBP), nibpRecord(nibp)).getOrThrow()
        // Saving the same id again replaces both the record (its end becomes 5) and its NIBP data
        // (the comments).
        sync.saveNibpRecord(record(nibp, RecordType.NIBP, end = 5), nibpRecord(nibp, "updated")).getOrThrow()
        assertEquals(5L, sync.loadRecord(nibp).getOrThrow()?.recordEnd)
        // The NIBP data row is read straight from the queries to check the update of the second
        // table.
        assertEquals("updated", q.loadNibpRecord(nibp).executeAsOne().comments)
        sync.saveEcgRecord(record(ecg, RecordType.ECG), ecgRecord(ecg)).getOrThrow()
        sync.saveEcgRecord(record(ecg, RecordType.ECG), ecgRecord(ecg, "updated")).getOrThrow()
        assertEquals("updated", q.loadEcgRecord(ecg).executeAsOne().comments)

        // One id is reused for a result, an event and an infusion; they live in separate tables,
        // so they do not clash.
        val id = Uuid.random()
        sync.saveNibpResult(nibpResult(id)).getOrThrow()
        assertEquals(nibpResult(id), sync.loadNibpResult(id).getOrThrow())
        sync.saveMonitorEvent(event(id)).getOrThrow()
        assertEquals(event(id), sync.loadMonitorEvent(id).getOrThrow())
        sync.saveDrugInfusion(infusion(id)).getOrThrow()
        assertEquals(infusion(id), sync.loadDrugInfusion(id).getOrThrow())

        // Before any request is saved there is no maximum, so the result is a successful null.
        assertNull(sync.loadTelemedicineReportRequestMaxServerSyncTime().getOrThrow())
        val request = TelemedicineReportRequestEntity(id, RecordType.ECG, ecg, org, Uuid.random(), TelemedicineReportRequestState.entries.first(),
            1, "center", true, null, null, null, null, null, null, null, null, null, null, 42, null)
        // saveTelemedicineReport returns the stored entity, which must equal the one passed in.
        assertEquals(request, sync.saveTelemedicineReport(request).getOrThrow())
        assertEquals(request, sync.loadTelemedicineReportRequest(id).getOrThrow())
        // The maximum is taken from the request's server sync time of 42.
        assertEquals(42L, sync.loadTelemedicineReportRequestMaxServerSyncTime().getOrThrow())
        sync.updateTelemedicineReportSyncError("boom", id).getOrThrow()
        assertEquals(listOf(id), sync.loadTelemedicineReportRequestsWithError().getOrThrow().map { it.id })
    }

    @Test
    fun `a downloaded record that cannot be saved is reported as failed and leaves nothing behind`() = runBlocking {
        val id = Uuid.random()
        // The patient id points at no saved patient, so both saves below are expected to fail.
        val unknownPatient = record(id, RecordType.NIBP).copy(patientId = Uuid.random())
        assertTrue(sync.saveNibpRecord(unknownPatient, nibpRecord(id)).isFailure)
        assertTrue(sync.saveEcgRecord(unknownPatient.copy(recordType = RecordType.ECG), ecgRecord(id)).isFailure)
        // No record row remains after either failure, so the record and its data are stored
        // together or not at all.
        assertNull(sync.loadRecord(id).getOrThrow())
    }

    @Test
    fun `ended records without data are to be uploaded until their data upload is recorded`() = runBlocking {
        val (ended, ongoing) = List(2) { Uuid.random() }
        sync.saveBaseRecord(record(ended, RecordType.NIBP)).getOrThrow()
        // With a null recordEnd this record is ongoing and is never listed for data upload.
        sync.saveBaseRecord(record(ongoing, RecordType.NIBP, end = null)).getOrThrow()
        // The ended record is listed even after a sync time is set, because this list waits for
        // its data upload, not for the sync time.
        sync.updateRecordSyncTime(7, ended).getOrThrow()
        assertEquals(listOf(RecordToUpload(ended, "ref", RecordType.NIBP, 10, null)), sync.listRecordsThatShouldBeUploaded().getOrThrow())

        // Recording the URL, hash and upload timestamp removes the record from the list.
        sync.updateRecordAfterDataIsUploaded("url", "hash", 3, ended).getOrThrow()
        assertEquals(emptyList(), sync.listRecordsThatShouldBeUploaded().getOrThrow())
        val saved = sync.loadRecord(ended).getOrThrow()!!
        // The server sync time is reset from 7 to 0, and the next line checks that lastModified
        // rose above 10.
        assertEquals(listOf("url", "hash", 3L, 0L), listOf(saved.dataUrl, saved.dataHash, saved.dataUploadTimestamp, saved.serverLastSyncTime))
        assertTrue(saved.lastModified > 10)
    }

    @Test
    fun `an ecg report waits for its analysis url until it is recorded`() = runBlocking {
        val id = Uuid.random()
        q.upsertEcgReport(report(id), io).getOrThrow()
        // A freshly saved report has no analysis URL, so it is listed until
        // updateEcgReportAnalysisUrl stores one.
        assertEquals(listOf(id), sync.loadEcgReportsWithAnalysisToBeUploaded().getOrThrow().map { it.id })
        sync.updateEcgReportAnalysisUrl("analysis", id).getOrThrow()
        assertEquals(emptyList(), sync.loadEcgReportsWithAnalysisToBeUploaded().getOrThrow())
        assertEquals("analysis", sync.loadEcgReport(id).getOrThrow()?.analysisUrl)
    }
}
