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

    internal val dispatcher: CoroutineDispatcher
        get() = ClientDatabase.dispatcher

    internal val dbEntities: SynchronizableQueries = db.synchronizableQueries
    internal val dbDrugInfusions: DrugInfusionsQueries = db.drugInfusionsQueries
    internal val dbMonitorEvents: MonitorEventQueries = db.monitorEventQueries
    internal val dbNibpResults: NibpResultQueries = db.nibpResultQueries

    // Each operation runs its closure on the database dispatcher
    suspend fun listRecordsThatShouldBeUploaded(): Result<List<RecordToUpload>> =
        withContext(dispatcher, SyncDBConnectorImplClosure(this))

    suspend fun loadAnestheticRecordsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<AnestheticRecordEntityView>> =
        withContext(dispatcher, SyncDBConnectorImplClosure2(this, ignoredIds, limit))

    suspend fun loadDrugInfusion(entityId: Uuid): Result<DrugInfusionEntity?> =
        withContext(dispatcher, SyncDBConnectorImplClosure3(this, entityId))

    suspend fun loadDrugInfusionMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplClosure4(this))

    suspend fun loadDrugInfusionsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<DrugInfusionEntity>> =
        withContext(dispatcher, SyncDBConnectorImplClosure5(this, ignoredIds, limit))

    suspend fun loadEcgRecordsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<EcgRecordEntityView>> =
        withContext(dispatcher, SyncDBConnectorImplClosure6(this, ignoredIds, limit))

    suspend fun loadEcgReport(entityId: Uuid): Result<EcgReportEntity?> =
        withContext(dispatcher, SyncDBConnectorImplClosure7(this, entityId))

    suspend fun loadEcgReportMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplClosure8(this))

    suspend fun loadEcgReportsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<EcgReportEntity>> =
        withContext(dispatcher, SyncDBConnectorImplClosure9(this, ignoredIds, limit))

    suspend fun loadEcgReportsWithAnalysisToBeUploaded(): Result<List<EcgReportEntity>> =
        withContext(dispatcher, SyncDBConnectorImplClosure10(this))

    suspend fun loadEstablishment(entityId: Uuid): Result<EstablishmentEntity?> =
        withContext(dispatcher, SyncDBConnectorImplClosure11(this, entityId))

    suspend fun loadEstablishmentMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplClosure12(this))

    suspend fun loadEstablishmentsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<EstablishmentEntity>> =
        withContext(dispatcher, SyncDBConnectorImplClosure13(this, ignoredIds, limit))

    suspend fun loadFailedDrugInfusionIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplClosure14(this))

    suspend fun loadFailedEcgReportIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplClosure15(this))

    suspend fun loadFailedEstablishmentIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplClosure16(this))

    suspend fun loadFailedMonitorEventIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplClosure17(this))

    suspend fun loadFailedNibpResultIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplClosure18(this))

    suspend fun loadFailedOwnerIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplClosure19(this))

    suspend fun loadFailedPatientIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplClosure20(this))

    suspend fun loadFailedRecordIds(type: RecordType): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplClosure21(this, type))

    suspend fun loadFailedVeterinarianIds(): Result<List<Uuid>> =
        withContext(dispatcher, SyncDBConnectorImplClosure22(this))

    suspend fun loadMonitorEvent(entityId: Uuid): Result<MonitorEventEntity?> =
        withContext(dispatcher, SyncDBConnectorImplClosure23(this, entityId))

    suspend fun loadMonitorEventMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplClosure24(this))

    suspend fun loadMonitorEventsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<MonitorEventEntity>> =
        withContext(dispatcher, SyncDBConnectorImplClosure25(this, ignoredIds, limit))

    suspend fun loadNibpRecordsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<NibpRecordEntityView>> =
        withContext(dispatcher, SyncDBConnectorImplClosure26(this, ignoredIds, limit))

    suspend fun loadNibpResult(entityId: Uuid): Result<NibpResultEntity?> =
        withContext(dispatcher, SyncDBConnectorImplClosure27(this, entityId))

    suspend fun loadNibpResultMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplClosure28(this))

    suspend fun loadNibpResultsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<NibpResultEntity>> =
        withContext(dispatcher, SyncDBConnectorImplClosure29(this, ignoredIds, limit))

    suspend fun loadOwner(entityId: Uuid): Result<OwnerEntity?> =
        withContext(dispatcher, SyncDBConnectorImplClosure30(this, entityId))

    suspend fun loadOwnerMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplClosure31(this))

    suspend fun loadOwnersToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<OwnerEntity>> =
        withContext(dispatcher, SyncDBConnectorImplClosure32(this, ignoredIds, limit))

    suspend fun loadPatient(entityId: Uuid): Result<PatientEntity?> =
        withContext(dispatcher, SyncDBConnectorImplClosure33(this, entityId))

    suspend fun loadPatientMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplClosure34(this))

    suspend fun loadPatientsToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<PatientEntity>> =
        withContext(dispatcher, SyncDBConnectorImplClosure35(this, ignoredIds, limit))

    suspend fun loadRecord(entityId: Uuid): Result<RecordEntity?> =
        withContext(dispatcher, SyncDBConnectorImplClosure36(this, entityId))

    suspend fun loadRecordMaxServerSyncInfo(type: RecordType): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplClosure37(this, type))

    suspend fun loadTelemedicineReportRequest(id: Uuid): Result<TelemedicineReportRequestEntity?> =
        withContext(dispatcher, SyncDBConnectorImplClosure38(this, id))

    suspend fun loadTelemedicineReportRequestMaxServerSyncTime(): Result<Long?> =
        withContext(dispatcher, SyncDBConnectorImplClosure39(this))

    suspend fun loadTelemedicineReportRequestsWithError(): Result<List<LoadTelemedicineReportRequestsWithError>> =
        withContext(dispatcher, SyncDBConnectorImplClosure40(this))

    suspend fun loadVeterinarian(entityId: Uuid): Result<VeterinarianEntity?> =
        withContext(dispatcher, SyncDBConnectorImplClosure41(this, entityId))

    suspend fun loadVeterinarianMaxServerSyncInfo(): Result<ServerSyncInfo?> =
        withContext(dispatcher, SyncDBConnectorImplClosure42(this))

    suspend fun loadVeterinariansToBeUploaded(ignoredIds: List<Uuid>, limit: Long): Result<List<VeterinarianEntity>> =
        withContext(dispatcher, SyncDBConnectorImplClosure43(this, ignoredIds, limit))

    suspend fun saveBaseRecord(entity: RecordEntity): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure44(this, entity))

    suspend fun saveDrugInfusion(entity: DrugInfusionEntity): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure45(this, entity))

    suspend fun saveEcgRecord(base: RecordEntity, specific: EcgRecordEntity): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure46(this, base, specific))

    suspend fun saveMonitorEvent(entity: MonitorEventEntity): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure47(this, entity))

    suspend fun saveNibpRecord(base: RecordEntity, specific: NibpRecordEntity): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure48(this, base, specific))

    suspend fun saveNibpResult(entity: NibpResultEntity): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure49(this, entity))

    suspend fun saveTelemedicineReport(remoteReport: TelemedicineReportRequestEntity): Result<TelemedicineReportRequestEntity> =
        withContext(dispatcher, SyncDBConnectorImplClosure50(this, remoteReport))

    suspend fun updateDrugInfusionSyncError(error: String, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure51(this, error, lastModified, entityId))

    suspend fun updateDrugInfusionSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure52(this, serverLastSyncTime, entityId))

    suspend fun updateEcgReportAnalysisUrl(analysisUrl: String, reportId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure53(this, analysisUrl, reportId))

    suspend fun updateEcgReportSyncError(error: String, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure54(this, error, lastModified, entityId))

    suspend fun updateEcgReportSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure55(this, serverLastSyncTime, entityId))

    suspend fun updateEstablishmentSyncError(error: String, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure56(this, error, lastModified, entityId))

    suspend fun updateEstablishmentSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure57(this, serverLastSyncTime, entityId))

    suspend fun updateMonitorEventSyncError(error: String, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure58(this, error, lastModified, entityId))

    suspend fun updateMonitorEventSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure59(this, serverLastSyncTime, entityId))

    suspend fun updateNibpResultSyncError(error: String?, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure60(this, error, lastModified, entityId))

    suspend fun updateNibpResultSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure61(this, serverLastSyncTime, entityId))

    suspend fun updateOwnerSyncError(error: String?, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure62(this, error, lastModified, entityId))

    suspend fun updateOwnerSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure63(this, serverLastSyncTime, entityId))

    suspend fun updatePatientSyncError(error: String?, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure64(this, error, lastModified, entityId))

    suspend fun updatePatientSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure65(this, serverLastSyncTime, entityId))

    suspend fun updateRecordAfterDataIsUploaded(dataUrl: String, dataHash: String?, uploadTimestamp: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure66(this, dataUrl, dataHash, uploadTimestamp, entityId))

    suspend fun updateRecordSyncError(error: String, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure67(this, error, lastModified, entityId))

    suspend fun updateRecordSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure68(this, serverLastSyncTime, entityId))

    suspend fun updateTelemedicineReportSyncError(error: String, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure69(this, error, entityId))

    suspend fun updateVeterinarianSyncError(error: String, lastModified: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure70(this, error, lastModified, entityId))

    suspend fun updateVeterinarianSyncTime(serverLastSyncTime: Long, entityId: Uuid): Result<Unit> =
        withContext(dispatcher, SyncDBConnectorImplClosure71(this, serverLastSyncTime, entityId))
}
