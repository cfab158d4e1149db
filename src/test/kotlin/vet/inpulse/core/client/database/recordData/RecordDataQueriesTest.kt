/*
 * Exercises the generated queries for NIBP results, monitor events and drug infusions, all
 * attached to one NIBP record in an in-memory database. Each test inserts rows, reads them back,
 * and checks how the sync time, the sync error and the deleted flag move rows into and out of the
 * upload, failed and non-deleted lists.
 */
package vet.inpulse.core.client.database.recordData

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.DrugInfusionEntity
import vet.inpulse.core.client.database.MonitorEventEntity
import vet.inpulse.core.client.database.NibpResultEntity
import vet.inpulse.core.client.database.Organization
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.utils.ClientDatabase
import vet.inpulse.core.models.model.RecordType

class RecordDataQueriesTest {
    private val db = ClientDatabase.openInMemory()
    private val org = Uuid.random()
    private val record = Uuid.random()

    /**
     * The organization goes in before the record that carries its id, so every test row has both a
     * parent record and an organization.
     */
    init {
        db.generalQueries.insertOrganization(Organization(org))
        db.synchronizableQueries.insertRecord(
            RecordEntity(record, RecordType.NIBP, null, null, null, org, 0, null, null, null, null, null, false, 1, 0, null, null, null)
        )
    }

    @Test
    fun nibpResultsKeepUnsignedValuesAndLeaveTheUploadQueueOnceSynced() {
        val queries = db.nibpResultQueries
        // UShort.MAX_VALUE and UInt.MAX_VALUE check that the top of each unsigned range reads back
        // unchanged.
        val result = NibpResultEntity(
            Uuid.random(), record, org, 120u, 90u, UShort.MAX_VALUE, 10, 1u, 2u, 3u, 4u, 5u, 6u, 7u, UInt.MAX_VALUE,
            80, 1, false, 0, null, "M", null, "v1"
        )
        queries.insertOrReplace(result)

        assertEquals(result, queries.loadUsingRecordIdAndTimestamp(record, 10).executeAsOne())
        // With no ignored ids and a limit of 10, the freshly inserted, unsynced result is queued.
        assertEquals(listOf(result), queries.loadEntitiesToBeUploaded(org, emptyList(), 10).executeAsList())
        queries.updateSyncTime(50, result.id)
        assertEquals(emptyList(), queries.loadEntitiesToBeUploaded(org, emptyList(), 10).executeAsList())
        // Once its sync time is 50, the result leaves the queue and sets the organization's
        // maximum, which is read from the MAX column.
        assertEquals(50, queries.loadMaxServerLastSyncTime(org).executeAsOne().MAX)
        assertEquals(listOf(result.id), queries.listIdsWithServerSyncTime(org, 50).executeAsList())
    }

    @Test
    fun monitorEventsAreLoadedAndAFailedUploadIsListed() {
        val queries = db.monitorEventQueries
        val event = MonitorEventEntity(Uuid.random(), record, org, "Induction", 20, 3, false, 1, 0, null)
        val ignored = event.copy(id = Uuid.random(), timestamp = 5)
        queries.insertOrReplace(event)
        queries.insertOrReplace(ignored)

        assertEquals(event, queries.load(event.id).executeAsOne())
        // The second event's id is passed as ignored, so only the first event is queued.
        assertEquals(listOf(event), queries.loadEntitiesToBeUploaded(org, listOf(ignored.id), 10).executeAsList())
        // Of the timestamps 20 and 5 the earliest is 5; once the row with 5 is marked deleted, the
        // answer becomes 20.
        assertEquals(5, queries.loadFirstNonDeletedTimestampFromRecord(record).executeAsOne())
        queries.updateDeletedStatus(true, 2, ignored.id)
        assertEquals(20, queries.loadFirstNonDeletedTimestampFromRecord(record).executeAsOne())
        // A sync error recorded with 0 as its second argument lists the event as failed.
        queries.updateSyncError("rejected", 0, event.id)
        assertEquals(listOf(event.id), queries.loadFailedIds(org).executeAsList())
    }

    @Test
    fun aDrugInfusionMarkedDeletedLeavesTheRecordList() {
        val queries = db.drugInfusionsQueries
        val infusion = DrugInfusionEntity(Uuid.random(), record, org, 2.5f, true, 3, null, 30, 1, "mg/kg/h", false, 1, 0, null)
        queries.insertOrReplace(infusion)
        // The id is the same, so the second insert replaces the row and the amount becomes 4.
        queries.insertOrReplace(infusion.copy(amount = 4f))

        assertEquals(listOf(infusion.copy(amount = 4f)), queries.loadNonDeletedFromRecord(record).executeAsList())
        queries.updateDeletedStatus(true, 2, infusion.id)
        assertEquals(emptyList(), queries.loadNonDeletedFromRecord(record).executeAsList())
        // Deletion only sets the flag, so load by id still finds the row.
        assertEquals(true, queries.load(infusion.id).executeAsOne().deleted)
    }
}
