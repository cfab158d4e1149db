/*
 * Tests the connector's record operations on in-memory databases: saving, loading, updating and
 * observing the three record kinds, per-record data elements (NIBP results, monitor events, drug
 * infusions), bulk replacement of one data type, ECG reports, telemedicine requests and forced
 * sync. Calls that need an organization return a failed Result when none is current, which several
 * tests check before they select orgA. The shared helpers connector, NOW and the organization ids
 * come from the entities test file.
 */
package vet.inpulse.core.client.database.application

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import vet.inpulse.core.client.database.EcgReportEntity
import vet.inpulse.core.client.database.utils.ClientDatabase
import vet.inpulse.core.models.model.AnestheticRecord
import vet.inpulse.core.models.model.DrugInfusionElement
import vet.inpulse.core.models.model.EcgRecord
import vet.inpulse.core.models.model.Establishment
import vet.inpulse.core.models.model.MonitorEventElement
import vet.inpulse.core.models.model.NibpRecord
import vet.inpulse.core.models.model.NibpResultElement
import vet.inpulse.core.models.model.Patient
import vet.inpulse.core.models.model.RecordDataType
import vet.inpulse.core.models.model.RecordMetadata
import vet.inpulse.core.models.model.RecordType
import vet.inpulse.core.models.model.TelemedicineReportRequest
import vet.inpulse.core.models.model.TelemedicineReportRequestState

class ApplicationDBConnectorRecordsTest {

    /**
     * Selects orgA and saves a bare NIBP record to attach data elements to, then returns its id.
     */
    private suspend fun record(c: ApplicationDBConnector): Uuid {
        c.changeOrganization(orgA).getOrThrow()
        return c.saveNibpRecord(NibpRecord(Uuid.random(), recordStart = 1)).getOrThrow().id
    }

    /**
     * The id is null, so saving assigns one; t is the timestamp that results can later be looked
     * up by.
     */
    private fun nibpResult(t: Long) = NibpResultElement(null, 120u, 90u, 80u, t, 1u, 2u, 3u, 0u, 9u, 1u, 2u, 3u)

    @Test
    fun recordsAreSavedLoadedUpdatedAndObserved() = runBlocking {
        val c = connector()
        c.changeOrganization(orgA).getOrThrow()
        val rex = c.savePatient(Patient(Uuid.random(), "Rex")).getOrThrow()
        val a = c.saveAnestheticRecord(AnestheticRecord(Uuid.random(), rex.id, recordStart = 100, metadata = "{\"k\":1}")).getOrThrow()
        val n = c.saveNibpRecord(NibpRecord(Uuid.random(), rex.id, recordStart = 200)).getOrThrow()
        val e = c.saveEcgRecord(EcgRecord(Uuid.random(), recordStart = 300, comments = "sinus")).getOrThrow()
        // Each kind stamps NOW into its own field: lastModified for anesthetic records, updatedAt
        // for NIBP and ECG records.
        assertEquals(listOf(NOW, NOW, NOW), listOf(a.lastModified, n.updatedAt, e.updatedAt))
        assertEquals(a, c.loadAnestheticRecord(a.id).getOrThrow())
        assertEquals(n, c.loadNibpRecord(n.id).getOrThrow())
        assertEquals(e, c.loadEcgRecord(e.id).getOrThrow())
        assertNull(c.loadNibpRecord(Uuid.random()).getOrThrow())
        assertEquals(listOf(n), c.loadNibpRecords(listOf(n.id)).getOrThrow())
        // With null, the single saved ECG record and the single anesthetic record come back.
        assertEquals(listOf(e), c.loadEcgRecords(null).getOrThrow())
        assertEquals(listOf(a.id), c.loadAnestheticRecords(null).getOrThrow().map { it.id })

        assertEquals(RecordMetadata("{\"k\":1}"), c.loadRecordMetadata(a.id).getOrThrow())
        // Metadata comes back wrapped in RecordMetadata; the NIBP record was saved without any, so
        // it gives null.
        assertNull(c.loadRecordMetadata(n.id).getOrThrow())
        assertEquals(100L, c.loadRecordStart(a.id).getOrThrow())
        assertNull(c.loadRecordStart(Uuid.random()).getOrThrow())
        c.updateRecordEnd(a.id, 500)
        // The new end is read back from the base record row.
        assertEquals(500L, c.loadBaseRecordEntity(a.id).getOrThrow()?.recordEnd)
        c.updateRecordDataInfo(n.id, "url", "hash", 42).getOrThrow()
        val base = c.loadBaseRecordEntity(n.id).getOrThrow()!!
        assertEquals(listOf("url", "hash", 42L), listOf(base.dataUrl, base.dataHash, base.dataUploadTimestamp))
        // Sets the NIBP record's presentedResult, which reads back as 77L.
        c.saveNibpRecordFavoriteMeasurement(n.id, 77).getOrThrow()
        assertEquals(77L, c.loadNibpRecord(n.id).getOrThrow()?.presentedResult)

        // The ECG record has no patient, so only the anesthetic and NIBP records belong to rex.
        assertEquals(setOf(a.id, n.id), c.observeRecordsFromPatient(rex.id).first().map { it.id }.toSet())
        val one = c.observeRecord(a.id).first()
        // The observed item carries the updated end and the patient's name joined in.
        assertEquals(listOf<Any?>(RecordType.ANESTHETIC, 500L, "Rex"), listOf(one.recordType, one.recordEnd, one.patient?.name))
        val observed = c.observeRecords().produceIn(this)
        assertEquals(setOf(a.id, n.id, e.id), observed.receive().map { it.id }.toSet())
        // Deleting a record makes the observed list emit again without it.
        c.deleteRecord(n.id).getOrThrow()
        assertEquals(setOf(a.id, e.id), observed.receive().map { it.id }.toSet())
        // Cancelled so that runBlocking does not wait on the producer, which never ends.
        observed.cancel()
    }

    @Test
    fun recordDataIsSavedLoadedObservedAndSoftDeleted() = runBlocking {
        val c = connector()
        val rec = record(c)
        c.changeOrganization(null).getOrThrow()
        // The failure is reported in the Result, not thrown.
        assertTrue(c.saveNibpResult(nibpResult(10), rec).isFailure) // no current organization
        c.changeOrganization(orgA).getOrThrow()

        // Once orgA is current, the same save succeeds.
        val r = c.saveNibpResult(nibpResult(10), rec).getOrThrow()
        assertNotNull(r.id)
        assertEquals(r, c.loadNibpResult(r.id!!).getOrThrow())
        // A result can also be found by record and timestamp; 11 matches nothing.
        assertEquals(r, c.loadNibpResult(rec, 10).getOrThrow())
        assertNull(c.loadNibpResult(rec, 11).getOrThrow())
        assertEquals(listOf(r), c.loadNibpResults(rec).getOrThrow())
        assertEquals(listOf(r), c.observeNibpResults(rec).first())
        // After deletion the result drops out of the observed list.
        c.deleteNibpResult(r.id!!).getOrThrow()
        assertEquals(emptyList(), c.observeNibpResults(rec).first())

        // Saved without an id, the event gets one, which the lookups below use.
        val ev = c.saveMonitorEvent(MonitorEventElement(eventDescription = "intubation", timestamp = 5), rec).getOrThrow()
        assertEquals(ev, c.loadMonitorEvent(ev.id!!).getOrThrow())
        assertNull(c.loadMonitorEvent(Uuid.random()).getOrThrow())
        assertEquals(listOf(ev), c.loadMonitorEvents(rec).getOrThrow())
        assertEquals(listOf(ev), c.observeMonitorEvents(rec).first())
        c.deleteMonitorEvent(ev.id!!).getOrThrow()
        // Deleted events are left out when loading.
        assertEquals(emptyList(), c.loadMonitorEvents(rec).getOrThrow())

        val inf = c.saveDrugInfusion(DrugInfusionElement(amount = 1.5f, continuous = true, drugId = 3, initialTime = 7), rec).getOrThrow()
        assertEquals(inf, c.loadDrugInfusion(inf.id!!).getOrThrow())
        assertEquals(listOf(inf), c.loadDrugInfusions(rec).getOrThrow())
        assertEquals(listOf(inf), c.observeDrugInfusions(rec).first())
        c.deleteDrugInfusion(inf.id!!).getOrThrow()
        assertEquals(emptyList(), c.observeDrugInfusions(rec).first())
    }

    @Test
    fun updateRecordDataReplacesOneTypeOfData() = runBlocking {
        val c = connector()
        val rec = record(c)
        // Two events with preset ids, at timestamps 1 and 2, that will replace the record's
        // monitor events.
        val events = listOf(MonitorEventElement(Uuid.random(), "a", 1), MonitorEventElement(Uuid.random(), "b", 2))
        c.changeOrganization(null).getOrThrow()
        assertTrue(c.updateRecordData(rec, RecordDataType.MONITOR_EVENT, events, 0).isFailure) // no current organization
        c.changeOrganization(orgA).getOrThrow()
        val old = c.saveMonitorEvent(MonitorEventElement(eventDescription = "old", timestamp = 0), rec).getOrThrow()
        // An NIBP result is saved as well, to show that the replace touches only monitor events.
        val nibp = c.saveNibpResult(nibpResult(10), rec).getOrThrow()

        // Replaces all of the record's monitor events with the list: old is removed, while the
        // NIBP result, a different data type, is left alone.
        c.updateRecordData(rec, RecordDataType.MONITOR_EVENT, events, 0).getOrThrow()
        assertEquals(events, c.loadMonitorEvents(rec).getOrThrow())
        assertNull(c.loadMonitorEvent(old.id!!).getOrThrow())
        assertEquals(listOf(nibp), c.loadNibpResults(rec).getOrThrow())

        // UNKNOWN is refused with a failed Result and leaves the stored events unchanged.
        assertTrue(c.updateRecordData(rec, RecordDataType.UNKNOWN, events, 0).isFailure)
        assertEquals(events, c.loadMonitorEvents(rec).getOrThrow())
        // An empty list clears that type's rows for the record.
        c.updateRecordData(rec, RecordDataType.NIBP_RESULT, emptyList<NibpResultElement>(), 0).getOrThrow()
        assertEquals(emptyList(), c.loadNibpResults(rec).getOrThrow())
    }

    @Test
    fun ecgReportsAndTelemedicineRequests() = runBlocking {
        val c = connector()
        c.changeOrganization(orgA).getOrThrow()
        val exam = c.saveEcgRecord(EcgRecord(Uuid.random(), recordStart = 1)).getOrThrow().id
        val request = TelemedicineReportRequest(Uuid.random(), RecordType.ECG, exam, Uuid.random(),
            TelemedicineReportRequestState.REQUESTED, 5, "Center")
        c.changeOrganization(null).getOrThrow()
        assertTrue(c.saveEcgRemoteReport(request).isFailure) // no current organization
        c.changeOrganization(orgA).getOrThrow()
        // The saved entity comes back with lastModified set to NOW.
        val report = c.saveEcgReportEntity(EcgReportEntity(Uuid.random(), exam, orgA, 1, null, "normal", "", null, 0, false, 0, null, null)).getOrThrow()
        assertEquals(NOW, report.lastModified)
        assertEquals(report, c.loadEcgReportEntity(report.id).getOrThrow())
        assertNull(c.loadEcgReportEntity(Uuid.random()).getOrThrow())
        assertEquals(1, c.observeEcgReportsFromRecord(exam).first().size)
        // Soft delete: the report leaves the observed list but still loads, with deleted set to
        // true.
        c.deleteEcgReport(report.id).getOrThrow()
        assertEquals(emptyList(), c.observeEcgReportsFromRecord(exam).first())
        assertEquals(true, c.loadEcgReportEntity(report.id).getOrThrow()?.deleted)

        // The request is returned unchanged and then observed under its exam; another exam id gets
        // an empty list.
        assertEquals(request, c.saveEcgRemoteReport(request).getOrThrow())
        assertEquals(listOf(request), c.observeEcgRemoteReportsFromExam(exam).first())
        assertEquals(emptyList(), c.observeEcgRemoteReportsFromExam(Uuid.random()).first())
    }

    @Test
    fun forceSyncMakesTheCurrentOrganizationsEntitiesDueForUploadAgain() = runBlocking {
        val db = ClientDatabase.openInMemory()
        val c = connector(db)
        c.forceSync() // no current organization: nothing happens
        c.changeOrganization(orgB).getOrThrow()
        val other = c.saveEstablishment(Establishment(Uuid.random(), "Other")).getOrThrow()
        c.changeOrganization(orgA).getOrThrow()
        val e = c.saveEstablishment(Establishment(Uuid.random(), "Clinic")).getOrThrow()
        val rec = c.saveNibpRecord(NibpRecord(Uuid.random(), recordStart = 1)).getOrThrow()
        val q = db.synchronizableQueries
        // Sync times are set directly through the queries, marking both establishments and the
        // record as synced at 1000.
        q.updateEstablishmentSyncTime(1000, e.id)
        q.updateEstablishmentSyncTime(1000, other.id)
        q.updateRecordSyncTime(1000, rec.id)

        // Resets the sync time to 0 for orgA's establishment and record, while orgB's
        // establishment keeps 1000.
        c.forceSync()
        assertEquals(0, q.loadEstablishment(e.id).executeAsOne().serverLastSyncTime)
        assertEquals(0, q.loadRecord(rec.id).executeAsOne().serverLastSyncTime)
        assertEquals(1000, q.loadEstablishment(other.id).executeAsOne().serverLastSyncTime)
    }
}
