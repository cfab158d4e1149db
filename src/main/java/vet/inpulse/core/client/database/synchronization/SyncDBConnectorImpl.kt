/*
 * Gives synchronization code one suspending method per database operation for a single
 * organization. Each method builds a closure object holding this connector and its arguments, runs
 * it with withContext on the shared database dispatcher, and returns the closure's Result. The
 * closures receive this connector, so they can read the internal query groups and orgId from it.
 * Query groups are taken from db once at construction, and db itself is not kept. Methods come in
 * families per entity: load…ToBeUploaded, load…MaxServerSyncInfo, loadFailed…Ids, single loads by
 * id, save…, and update…SyncTime or update…SyncError.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import vet.inpulse.core.client.database.AnestheticRecordEntityView
import vet.inpulse.core.client.database.DatabaseInpulse
import vet.inpulse.core.client.database.DrugInfusionEntity
import vet.inpulse.core.client.database.EcgRecordEntity
import vet.inpulse.core.client.database.EcgRecordEntityView
import vet.inpulse.core.client.database.EcgReportEntity
import vet.inpulse.core.client.database.EstablishmentEntity
import vet.inpulse.core.client.database.LoadTelemedicineReportRequestsWithError
import vet.inpulse.core.client.database.MonitorEventEntity
import vet.inpulse.core.client.database.NibpRecordEntity
import vet.inpulse.core.client.database.NibpRecordEntityView
import vet.inpulse.core.client.database.NibpResultEntity
import vet.inpulse.core.client.database.OwnerEntity
import vet.inpulse.core.client.database.PatientEntity
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.client.database.TelemedicineReportRequestEntity
import vet.inpulse.core.client.database.VeterinarianEntity
import vet.inpulse.core.client.database.recordData.DrugInfusionsQueries
import vet.inpulse.core.client.database.recordData.MonitorEventQueries
import vet.inpulse.core.client.database.recordData.NibpResultQueries
import vet.inpulse.core.client.database.utils.ClientDatabase
import vet.inpulse.core.models.cloud.ServerSyncInfo
import vet.inpulse.core.models.model.RecordType

/** Synchronization state of one organization's entities in one database. */
class SyncDBConnectorImpl(
    db: DatabaseInpulse,
    internal val orgId: Uuid,
) {

    /**
     * A getter, not a stored value: ClientDatabase.dispatcher is read on every call, so each
     * operation runs on whatever dispatcher ClientDatabase holds at that moment.
     */
    internal val dispatcher: CoroutineDispatcher
        get() = ClientDatabase.dispatcher

    /**
     * Query groups are captured once from db; closures receive this connector and can read them,
     * together with orgId, from it.
     */
    internal val dbEntities: SynchronizableQueries = db.synchronizableQueries
    /**
     * Drug infusions, monitor events and NIBP results each have their own query group beside
     * dbEntities.
     */
    internal val dbDrugInfusions: DrugInfusionsQueries = db.drugInfusionsQueries
    internal val dbMonitorEvents: MonitorEventQueries = db.monitorEventQueries
    internal val dbNibpResults: NibpResultQueries = db.nibpResultQueries

    // Each operation runs its closure on the database dispatcher
    suspend fun listRecordsThatShouldBeUploaded(): Result<List<RecordToUpload>> =
        withContext(dispatcher, SyncDBConnectorImplListRecordsThatShouldBeUploadedClosure(this))

    /**
     * withContext suspends the caller until the closure finishes; ignoredIds and limit are
     * forwarded unchanged, and the closure receives the new CoroutineScope as its argument.
     */
    suspend fun loadAnestheticRecordsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<AnestheticRecordEntityView>> =
        withContext(dispatcher, SyncDBConnectorImplLoadAnestheticRecordsToBeUploadedClosure(this, ignoredIds, limit))

    /**
     * A successful Result may hold null, which is distinct from a failed Result.
     */
    suspend fun loadDrugInfusion(entityId: Uuid): Result<DrugInfusionEntity?> =
        withContext(dispatcher, SyncDBConnectorImplLoadDrugInfusionClosure(this, entityId))

    /**
     * Takes no arguments; the connector, with its orgId, is the closure's only input.
     */
    suspend fun loadDrugInfusionMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplLoadDrugInfusionMaxServerSyncInfoClosure(this))

    /**
     * Same shape as the other ToBeUploaded loaders: ignoredIds and limit go to the closure as
     * given.
     */
    suspend fun loadDrugInfusionsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<DrugInfusionEntity>> =
        withContext(dispatcher, SyncDBConnectorImplLoadDrugInfusionsToBeUploadedClosure(this, ignoredIds, limit))

    /**
     * Returns EcgRecordEntityView rows rather than EcgRecordEntity; saveEcgRecord writes the base
     * and specific entities instead.
     */
    suspend fun loadEcgRecordsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<EcgRecordEntityView>> =
        withContext(dispatcher, SyncDBConnectorImplLoadEcgRecordsToBeUploadedClosure(this, ignoredIds, limit))

    /**
     * entityId is passed through unchanged; the success value is nullable, as with the other
     * single loaders.
     */
    suspend fun loadEcgReport(entityId: Uuid): Result<EcgReportEntity?> =
        withContext(dispatcher, SyncDBConnectorImplLoadEcgReportClosure(this, entityId))

    /**
     * Read on demand for each call; this connector holds no mutable state between calls.
     */
    suspend fun loadEcgReportMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplLoadEcgReportMaxServerSyncInfoClosure(this))

    suspend fun loadEcgReportsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<EcgReportEntity>> =
        withContext(dispatcher, SyncDBConnectorImplLoadEcgReportsToBeUploadedClosure(this, ignoredIds, limit))

    /**
     * Unlike loadEcgReportsToBeUploaded, this takes no ignoredIds or limit.
     */
    suspend fun loadEcgReportsWithAnalysisToBeUploaded(): Result<List<EcgReportEntity>> =
        withContext(dispatcher, SyncDBConnectorImplLoadEcgReportsWithAnalysisToBeUploadedClosure(this))

    /**
     * Loads one establishment by entityId; the type allows a successful null result.
     */
    suspend fun loadEstablishment(entityId: Uuid): Result<EstablishmentEntity?> =
        withContext(dispatcher, SyncDBConnectorImplLoadEstablishmentClosure(this, entityId))

    suspend fun loadEstablishmentMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplLoadEstablishmentMaxServerSyncInfoClosure(this))

    suspend fun loadEstablishmentsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<EstablishmentEntity>> =
        withContext(dispatcher, SyncDBConnectorImplLoadEstablishmentsToBeUploadedClosure(this, ignoredIds, limit))

    /**
     * Returns ids only; each one fits the entityId parameter of loadDrugInfusion, which has the
     * same Uuid type.
     */
    suspend fun loadFailedDrugInfusionIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplLoadFailedDrugInfusionIdsClosure(this))

    /**
     * Ids only, like the other loadFailed…Ids methods; none of them take arguments except the
     * record variant.
     */
    suspend fun loadFailedEcgReportIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplLoadFailedEcgReportIdsClosure(this))

    suspend fun loadFailedEstablishmentIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplLoadFailedEstablishmentIdsClosure(this))

    suspend fun loadFailedMonitorEventIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplLoadFailedMonitorEventIdsClosure(this))

    suspend fun loadFailedNibpResultIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplLoadFailedNibpResultIdsClosure(this))

    suspend fun loadFailedOwnerIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplLoadFailedOwnerIdsClosure(this))

    suspend fun loadFailedPatientIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplLoadFailedPatientIdsClosure(this))

    /**
     * The only loadFailed…Ids method that takes a RecordType, since records of every type share
     * loadRecord and its sync updaters.
     */
    suspend fun loadFailedRecordIds(type: RecordType): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplLoadFailedRecordIdsClosure(this, type))

    suspend fun loadFailedVeterinarianIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplLoadFailedVeterinarianIdsClosure(this))

    /**
     * entityId goes to the closure unchanged, together with this connector.
     */
    suspend fun loadMonitorEvent(entityId: Uuid): Result<MonitorEventEntity?> =
        withContext(dispatcher, SyncDBConnectorImplLoadMonitorEventClosure(this, entityId))

    suspend fun loadMonitorEventMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplLoadMonitorEventMaxServerSyncInfoClosure(this))

    suspend fun loadMonitorEventsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<MonitorEventEntity>> =
        withContext(dispatcher, SyncDBConnectorImplLoadMonitorEventsToBeUploadedClosure(this, ignoredIds, limit))

    /**
     * Like the ECG variant, this returns a view type, NibpRecordEntityView.
     */
    suspend fun loadNibpRecordsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<NibpRecordEntityView>> =
        withContext(dispatcher, SyncDBConnectorImplLoadNibpRecordsToBeUploadedClosure(this, ignoredIds, limit))

    suspend fun loadNibpResult(entityId: Uuid): Result<NibpResultEntity?> =
        withContext(dispatcher, SyncDBConnectorImplLoadNibpResultClosure(this, entityId))

    /**
     * Returns ServerSyncInfo? like the other entity max loaders; the type allows a successful
     * null.
     */
    suspend fun loadNibpResultMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplLoadNibpResultMaxServerSyncInfoClosure(this))

    /**
     * Child data uploads use the same ignoredIds and limit parameter pair as the entity loaders.
     */
    suspend fun loadNibpResultsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<NibpResultEntity>> =
        withContext(dispatcher, SyncDBConnectorImplLoadNibpResultsToBeUploadedClosure(this, ignoredIds, limit))

    suspend fun loadOwner(entityId: Uuid): Result<OwnerEntity?> =
        withContext(dispatcher, SyncDBConnectorImplLoadOwnerClosure(this, entityId))

    suspend fun loadOwnerMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplLoadOwnerMaxServerSyncInfoClosure(this))

    suspend fun loadOwnersToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<OwnerEntity>> =
        withContext(dispatcher, SyncDBConnectorImplLoadOwnersToBeUploadedClosure(this, ignoredIds, limit))

    suspend fun loadPatient(entityId: Uuid): Result<PatientEntity?> =
        withContext(dispatcher, SyncDBConnectorImplLoadPatientClosure(this, entityId))

    suspend fun loadPatientMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplLoadPatientMaxServerSyncInfoClosure(this))

    suspend fun loadPatientsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<PatientEntity>> =
        withContext(dispatcher, SyncDBConnectorImplLoadPatientsToBeUploadedClosure(this, ignoredIds, limit))

    /**
     * Loads a record by id alone, without a RecordType, unlike loadRecordMaxServerSyncInfo and
     * loadFailedRecordIds.
     */
    suspend fun loadRecord(entityId: Uuid): Result<RecordEntity?> =
        withContext(dispatcher, SyncDBConnectorImplLoadRecordClosure(this, entityId))

    suspend fun loadRecordMaxServerSyncInfo(type: RecordType): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplLoadRecordMaxServerSyncInfoClosure(this, type))

    /**
     * The parameter is named id rather than entityId, but it is passed the same way.
     */
    suspend fun loadTelemedicineReportRequest(id: Uuid): Result<TelemedicineReportRequestEntity?> =
        withContext(dispatcher, SyncDBConnectorImplLoadTelemedicineReportRequestClosure(this, id))

    /**
     * Returns a plain Long? time, where the other max loaders return ServerSyncInfo?.
     */
    suspend fun loadTelemedicineReportRequestMaxServerSyncTime(): Result<Long?> =
        withContext(dispatcher, SyncDBConnectorImplLoadTelemedicineReportRequestMaxServerSyncTimeClosure(this))

    /**
     * Rows come as the LoadTelemedicineReportRequestsWithError query type, not as
     * TelemedicineReportRequestEntity.
     */
    suspend fun loadTelemedicineReportRequestsWithError(): Result<List<LoadTelemedicineReportRequestsWithError>> =
        withContext(dispatcher, SyncDBConnectorImplLoadTelemedicineReportRequestsWithErrorClosure(this))

    suspend fun loadVeterinarian(entityId: Uuid): Result<VeterinarianEntity?> =
        withContext(dispatcher, SyncDBConnectorImplLoadVeterinarianClosure(this, entityId))

    suspend fun loadVeterinarianMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplLoadVeterinarianMaxServerSyncInfoClosure(this))

    /**
     * The last of the ToBeUploaded loaders; all of them return a Result whose success value is a
     * non-null list.
     */
    suspend fun loadVeterinariansToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<VeterinarianEntity>> =
        withContext(dispatcher, SyncDBConnectorImplLoadVeterinariansToBeUploadedClosure(this, ignoredIds, limit))

    /**
     * Takes only the shared RecordEntity; saveEcgRecord and saveNibpRecord take it together with
     * their type-specific entity.
     */
    suspend fun saveBaseRecord(entity: RecordEntity): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplSaveBaseRecordClosure(this, entity))

    suspend fun saveDrugInfusion(entity: DrugInfusionEntity): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplSaveDrugInfusionClosure(this, entity))

    /**
     * The base and specific entities go to one closure, so both are handled within a single
     * dispatcher switch.
     */
    suspend fun saveEcgRecord(base: RecordEntity, specific: EcgRecordEntity): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplSaveEcgRecordClosure(this, base, specific))

    suspend fun saveMonitorEvent(entity: MonitorEventEntity): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplSaveMonitorEventClosure(this, entity))

    /**
     * Same pairing as saveEcgRecord, with an NibpRecordEntity as the specific part.
     */
    suspend fun saveNibpRecord(base: RecordEntity, specific: NibpRecordEntity): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplSaveNibpRecordClosure(this, base, specific))

    suspend fun saveNibpResult(entity: NibpResultEntity): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplSaveNibpResultClosure(this, entity))

    /**
     * The only save whose Result carries an entity rather than Unit.
     */
    suspend fun saveTelemedicineReport(remoteReport: TelemedicineReportRequestEntity): Result<TelemedicineReportRequestEntity> =
        withContext(dispatcher, SyncDBConnectorImplSaveTelemedicineReportClosure(this, remoteReport))

    /**
     * Sync-error updaters take the error text, lastModified and entityId in that order, matching
     * the closure constructor's order.
     */
    suspend fun updateDrugInfusionSyncError(error: String, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateDrugInfusionSyncErrorClosure(this, error, lastModified, entityId))

    /**
     * Sync-time updaters take the server's last sync time first and the entity id second.
     */
    suspend fun updateDrugInfusionSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateDrugInfusionSyncTimeClosure(this, serverLastSyncTime, entityId))

    /**
     * Takes an analysis url and a report id, which are passed to the closure together with this
     * connector.
     */
    suspend fun updateEcgReportAnalysisUrl(analysisUrl: String, reportId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateEcgReportAnalysisUrlClosure(this, analysisUrl, reportId))

    suspend fun updateEcgReportSyncError(error: String, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateEcgReportSyncErrorClosure(this, error, lastModified, entityId))

    /**
     * ECG report sync time is updated by entityId, the same id type that the loaders return.
     */
    suspend fun updateEcgReportSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateEcgReportSyncTimeClosure(this, serverLastSyncTime, entityId))

    suspend fun updateEstablishmentSyncError(error: String, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateEstablishmentSyncErrorClosure(this, error, lastModified, entityId))

    suspend fun updateEstablishmentSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateEstablishmentSyncTimeClosure(this, serverLastSyncTime, entityId))

    suspend fun updateMonitorEventSyncError(error: String, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateMonitorEventSyncErrorClosure(this, error, lastModified, entityId))

    suspend fun updateMonitorEventSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateMonitorEventSyncTimeClosure(this, serverLastSyncTime, entityId))

    /**
     * error is nullable here, as in the owner and patient variants; the drug infusion, ECG report,
     * establishment, monitor event, record, telemedicine report and veterinarian variants need a
     * non-null string.
     */
    suspend fun updateNibpResultSyncError(error: String?, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateNibpResultSyncErrorClosure(this, error, lastModified, entityId))

    suspend fun updateNibpResultSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateNibpResultSyncTimeClosure(this, serverLastSyncTime, entityId))

    suspend fun updateOwnerSyncError(error: String?, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateOwnerSyncErrorClosure(this, error, lastModified, entityId))

    /**
     * Owner updaters follow the same pattern as the others: a sync-time setter and a sync-error
     * setter that accepts a null error.
     */
    suspend fun updateOwnerSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateOwnerSyncTimeClosure(this, serverLastSyncTime, entityId))

    suspend fun updatePatientSyncError(error: String?, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdatePatientSyncErrorClosure(this, error, lastModified, entityId))

    suspend fun updatePatientSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdatePatientSyncTimeClosure(this, serverLastSyncTime, entityId))

    /**
     * dataUrl and uploadTimestamp are non-null here, while dataHash may be null; the arguments
     * reach the closure in their declared order.
     */
    suspend fun updateRecordAfterDataIsUploaded(dataUrl: String, dataHash: String?, uploadTimestamp: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateRecordAfterDataIsUploadedClosure(this, dataUrl, dataHash, uploadTimestamp, entityId))

    /**
     * The record sync error needs a non-null error string, unlike the owner and patient variants.
     */
    suspend fun updateRecordSyncError(error: String, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateRecordSyncErrorClosure(this, error, lastModified, entityId))

    /**
     * Record sync time applies to records of any RecordType, since no type is passed.
     */
    suspend fun updateRecordSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateRecordSyncTimeClosure(this, serverLastSyncTime, entityId))

    /**
     * Takes no lastModified, unlike the other sync-error updaters.
     */
    suspend fun updateTelemedicineReportSyncError(error: String, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateTelemedicineReportSyncErrorClosure(this, error, entityId))

    suspend fun updateVeterinarianSyncError(error: String, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateVeterinarianSyncErrorClosure(this, error, lastModified, entityId))

    /**
     * Runs on the dispatcher like every other method here; its Result reports success as Unit.
     */
    suspend fun updateVeterinarianSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplUpdateVeterinarianSyncTimeClosure(this, serverLastSyncTime, entityId))
}
