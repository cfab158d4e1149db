package vet.inpulse.core.client.database.application.impl

import kotlin.time.Clock
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.client.database.application.ApplicationDBConnector
import vet.inpulse.core.client.database.application.converters.toBaseRecordEntity
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.client.database.utils.upsertAnestheticRecord
import vet.inpulse.core.models.model.AnestheticRecord
import vet.inpulse.core.models.model.RecordMetadata

@OptIn(ExperimentalUuidApi::class)
class ApplicationDBConnectorImpl(
    internal val dbEntities: SynchronizableQueries
) : ApplicationDBConnector {

    override suspend fun loadRecordMetadata(recordId: Uuid): Result<RecordMetadata> = withContext(
        dispatcher,
        ApplicationDBConnectorImplClosure32(this, recordId)
    )

    override suspend fun updateRecordDataInfo(
        recordId: Uuid,
        dataUrl: String?,
        dataHash: String?,
        uploadTimestamp: Long?
    ): Result<Unit> = withContext(
        dispatcher,
        ApplicationDBConnectorImplClosure49(this, dataUrl, dataHash, uploadTimestamp, recordId)
    )

    /**
     * Forces a synchronization on the IO dispatcher; a failure is ignored.
     */
    override suspend fun forceSync() {
        withContext(
            Dispatchers.IO,
            ApplicationDBConnectorImplForceSyncInlinedRunCatchingOnDispatcherDefaultClosure(this)
        )
    }

    override suspend fun loadAnestheticRecord(id: Uuid): Result<AnestheticRecord> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure12(this, id))

    override suspend fun saveAnestheticRecord(record: AnestheticRecord): Result<AnestheticRecord> {
        // The saved copy refers to the record's own id and gets a fresh modification time.
        val toBeSaved = record.copy(
            replacesRecordId = record.id,
            lastModified = clock.now().toEpochMilliseconds()
        )

        val baseEntity = toBaseRecordEntity(toBeSaved, currentOrgId.value)
        val specificEntity = toDbEntity(toBeSaved)

        val dispatcher = this.dispatcher
        return upsertAnestheticRecord(dbEntities, baseEntity, specificEntity, dispatcher).map {
            toBeSaved
        }
    }

    override suspend fun loadAnestheticRecords(ids: Collection<Uuid>?): Result<Collection<AnestheticRecord>> =
        withContext(Dispatchers.IO, ApplicationDBConnectorImplClosure13(ids, this))

    companion object {
        var clock: Clock = Clock.System
    }
}
