package vet.inpulse.core.client.database.application.impl

import kotlin.Result
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.uuid.Uuid
import kotlinx.coroutines.Dispatchers
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.client.database.application.ApplicationDBConnector
import vet.inpulse.core.client.database.application.converters.toBaseRecordEntity
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.client.database.utils.upsertEcgRecord
import vet.inpulse.core.client.database.utils.upsertNibpRecord
import vet.inpulse.core.models.model.EcgRecord
import vet.inpulse.core.models.model.NibpRecord

internal class ApplicationDBConnectorImpl internal constructor(
    /**
     * The low-level database queries.
     */
    private val dbEntities: SynchronizableQueries,
) : ApplicationDBConnector {
    @OptIn(ExperimentalTime::class)
    companion object {
        var clock: Clock = Clock.System
    }

    /**
     * Load [NibpRecord] from the database. Null if not found.
     */
    override suspend fun loadNibpRecord(id: Uuid) = runCatchingOnDispatcher(getDispatcher()) {
        loadNibpRecordFromDatabase(id)
    }

    /**
     * Insert or update [NibpRecord] in the database. Returns the saved [NibpRecord] on success.
     */
    @OptIn(ExperimentalTime::class)
    override suspend fun saveNibpRecord(
        record: NibpRecord
    ): Result<NibpRecord> {
        // Stamp the record with the current time before saving
        val toBeSaved = record.copy(id = record.id, updatedAt = clock.now().toEpochMilliseconds())
        val baseEntity = toBeSaved.toBaseRecordEntity(getCurrentOrgId().value)
        val specificEntity = toBeSaved.toDbEntity()
        return dbEntities.upsertNibpRecord(baseEntity, specificEntity, getDispatcher())
            .map { toBeSaved }
    }

    /**
     * Get the list of [NibpRecord] for the list of IDs. If [ids] is null, return all.
     */
    override suspend fun loadNibpRecords(ids: Collection<Uuid>?) = runCatchingOnDispatcher(Dispatchers.IO) {
        loadNibpRecordsFromDatabase(ids)
    }

    override suspend fun saveNibpRecordFavoriteMeasurement(
        recordId: Uuid,
        measurementTime: Long?
    ): Result<Unit> = runCatchingOnDispatcher(getDispatcher()) {
        saveNibpRecordFavoriteMeasurementInDatabase(measurementTime, recordId)
    }

    /**
     * Load [EcgRecord] from the database. Null if not found.
     */
    override suspend fun loadEcgRecord(id: Uuid) = runCatchingOnDispatcher(getDispatcher()) {
        loadEcgRecordFromDatabase(id)
    }

    /**
     * Insert or update [EcgRecord] in the database. Returns the saved [EcgRecord] on success.
     */
    @OptIn(ExperimentalTime::class)
    override suspend fun saveEcgRecord(
        record: EcgRecord
    ): Result<EcgRecord> {
        // Stamp the record with the current time before saving
        val toBeSaved = record.copy(id = record.id, updatedAt = clock.now().toEpochMilliseconds())
        val baseEntity = toBeSaved.toBaseRecordEntity(getCurrentOrgId().value)
        val specificEntity = toBeSaved.toDbEntity()
        return dbEntities.upsertEcgRecord(baseEntity, specificEntity, getDispatcher())
            .map { toBeSaved }
    }
}
