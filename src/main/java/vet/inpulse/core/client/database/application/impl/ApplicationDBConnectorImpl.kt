/*
 * Maps between the app's domain models and the local SQLDelight database, scoped to whichever
 * organization is in `currentOrgId`. Most suspending reads and writes hand a closure object, built
 * with this connector and the call's arguments, to `withContext`. A few record loaders,
 * `updateRecordEnd` and `forceSync` use `Dispatchers.IO` instead of the connector's dispatcher.
 * Save methods stamp a copy of the model with `clock`, convert it to entities tagged with the
 * current organization id, and return that stamped copy when the upsert succeeds. Org-wide
 * observers restart their query through `onChangeOrg` whenever `currentOrgId` emits; per-record
 * and per-owner observers wrap a query flow directly.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.Query
import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.async.coroutines.awaitAsOne
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.db.QueryResult
import kotlin.Result
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import vet.inpulse.core.client.database.DatabaseInpulse
import vet.inpulse.core.client.database.EcgReportEntity
import vet.inpulse.core.client.database.GeneralQueries
import vet.inpulse.core.client.database.Organization
import vet.inpulse.core.client.database.OrganizationUser
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.client.database.application.ApplicationDBConnector
import vet.inpulse.core.client.database.application.converters.toBaseRecordEntity
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.client.database.getDatabaseLogModule
import vet.inpulse.core.client.database.utils.ClientDatabase
import vet.inpulse.core.client.database.utils.upsertAnestheticRecord
import vet.inpulse.core.client.database.utils.upsertEcgRecord
import vet.inpulse.core.client.database.utils.upsertEcgReport
import vet.inpulse.core.client.database.utils.upsertEstablishment
import vet.inpulse.core.client.database.utils.upsertNibpRecord
import vet.inpulse.core.client.database.utils.upsertOwner
import vet.inpulse.core.client.database.utils.upsertPatient
import vet.inpulse.core.client.database.utils.upsertVeterinarian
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
import vet.inpulse.core.models.repository.StringsRepository
import vet.inpulse.shared.log.LoggerInterface

/**
 * Implements the application database connector. The suspending and
 * flow-based accessors for NIBP results and drug infusions run on the
 * connector's dispatcher.
 */
@OptIn(ExperimentalUuidApi::class, ExperimentalCoroutinesApi::class)
class ApplicationDBConnectorImpl(
    val db: DatabaseInpulse,
    val r: StringsRepository
) : ApplicationDBConnector {

    /**
     * A getter rather than a stored value, so `ClientDatabase.dispatcher` is read again on every
     * access and any change to it applies to later calls.
     */
    private val dispatcher: CoroutineDispatcher
        get() = ClientDatabase.dispatcher

    /**
     * Kept internal rather than private, so module code that is handed this connector, like the
     * closures built with `this`, can reach it.
     */
    internal val logger: LoggerInterface = getDatabaseLogModule().getLogger("ClientDatabaseConnector")
    /**
     * Holds organization-level queries; `insertOrgIfNotExist` reads and inserts organizations
     * through it.
     */
    internal val dbGeneral: GeneralQueries = db.generalQueries
    /**
     * The low-level database queries.
     */
    internal val dbEntities: SynchronizableQueries = db.synchronizableQueries

    companion object {
        /**
         * A mutable, shared clock for every instance. Replacing it changes the timestamps that all
         * later saves and `saveAllNewData` write.
         */
        var clock: Clock = Clock.System
    }

    /**
     * Starts as null and is read as `.value` at call time by every save. Entities saved before an
     * organization is set get converted with a null organization id. Each emission also restarts
     * the flows built by `onChangeOrg`.
     */
    override val currentOrgId = MutableStateFlow<Uuid?>(null)

    // Each operation runs its closure on the database dispatcher
    override suspend fun changeOrganization(orgId: Uuid?): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplChangeOrganizationClosure(orgId, this))

    override suspend fun loadUserByAccountIdOrNull(accountId: String): Result<OrganizationUser?> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadUserByAccountIdOrNullClosure(this, accountId))

    override suspend fun saveUser(user: OrganizationUser): Result<OrganizationUser> =
        withContext(dispatcher, ApplicationDBConnectorImplSaveUserClosure(this, user))

    /**
     * `fromOrg` may be null, so data stored without any organization can also be the source of the
     * move.
     */
    override suspend fun moveAllDataFromOneOrganizationToCurrent(fromOrg: Uuid?): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplMoveAllDataFromOneOrganizationToCurrentClosure(this, fromOrg))

    override suspend fun loadAllOrganizationIds(): Result<List<Uuid>> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadAllOrganizationIdsClosure(this))

    override suspend fun saveOrganization(orgId: Uuid): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplSaveOrganizationClosure(this, orgId))

    /**
     * Delegates to `onChangeOrg`, so the establishment list is re-queried for each new
     * organization id rather than staying bound to the first one.
     */
    override fun observeEstablishments(): Flow<List<Establishment>> = onChangeOrg<List<Establishment>> { orgId ->
        observeEstablishmentsFlow(orgId)
    }

    override suspend fun loadEstablishment(id: Uuid): Result<Establishment?> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadEstablishmentClosure(this, id))

    /**
     * The timestamp is taken on the caller's coroutine before any dispatcher switch. Only the
     * upsert itself runs on `dispatcher`, which is passed into `upsertEstablishment`.
     */
    override suspend fun saveEstablishment(establishment: Establishment): Result<Establishment> {
        val now = clock.now().toEpochMilliseconds()
        val modifiedEstablishment = establishment.copy(
            lastModifiedDatetime = now,
            id = establishment.id,
        )
        // Reads the organization id once, so an organization change made while the upsert runs
        // does not affect this entity.
        val established = modifiedEstablishment.toDbEntity(currentOrgId.value)
        // `Result.map` replaces a success with the stamped copy and leaves a failure unchanged.
        // For example, with the clock at 5_000 a successful save returns the establishment with
        // `lastModifiedDatetime` = 5_000.
        return dbEntities.upsertEstablishment(established, dispatcher)
            .map { modifiedEstablishment }
    }

    override suspend fun deleteEstablishment(id: Uuid): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplDeleteEstablishmentClosure(this, id))

    /**
     * Observes the patient items of the current organization, following organization changes.
     *
     * @return A Flow of list of PatientItem representing the observed patients.
     */
    override fun observePatients(): Flow<List<PatientItem>> =
        onChangeOrg { orgId ->
            observePatientsFlow(orgId)
        }

    /**
     * Loads a PatientItem by its unique identifier on the database dispatcher
     * and captures any exceptions into a Result.
     *
     * @param patientId The unique identifier of the patient.
     * @return A Result containing the PatientItem, or an error if the operation fails.
     */
    override suspend fun loadPatientItem(patientId: Uuid): Result<PatientItem?> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadPatientItemClosure(this, patientId))

    override suspend fun loadPatient(id: Uuid): Result<Patient?> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadPatientClosure(this, id))

    /**
     * Not routed through `onChangeOrg`, so the query is bound only to `ownerId` and does not
     * restart when the organization changes.
     */
    override fun observePatientsFromOwner(ownerId: Uuid): Flow<List<PatientItem>> =
        ApplicationDBConnectorImplObservePatientsFromOwnerClosure(
            dbEntities.loadPatientsFromOwner(ownerId).asFlow(),
            this,
        )

    /**
     * Same stamp-convert-upsert sequence as `saveEstablishment`, but it writes the
     * `lastModifiedDatetime` of a `Patient`.
     */
    override suspend fun savePatient(patient: Patient): Result<Patient> {
        val toBeSaved = patient.copy(lastModifiedDatetime = clock.now().toEpochMilliseconds())
        return dbEntities.upsertPatient(toBeSaved.toDbEntity(currentOrgId.value), dispatcher)
            .map { toBeSaved }
    }

    override suspend fun deletePatient(id: Uuid): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplDeletePatientClosure(this, id))

    /**
     * The closure receives the new owner id before the patient id, the reverse of this method's
     * parameter order. Keep that order if either side changes.
     */
    override suspend fun updateOwnerFromPatient(
        patientId: Uuid,
        newOwnerId: Uuid
    ): Result<Unit> =  withContext(
        dispatcher,
        ApplicationDBConnectorImplUpdateOwnerFromPatientClosure(this, newOwnerId, patientId)
    )

    /* ---------- Owner ---------- */

    override fun observeOwners(): Flow<List<Owner>> =
        onChangeOrg { orgId -> observeOwnersFlow(orgId) }

    override suspend fun loadOwner(id: Uuid): Result<Owner?> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadOwnerClosure(this, id))

    /**
     * Owners carry their modification time in `updatedAt`, not `lastModifiedDatetime`. The
     * returned value is the stamped copy, not a reloaded row.
     */
    override suspend fun saveOwner(owner: Owner): Result<Owner> {
        val toBeSaved = owner.copy(updatedAt = clock.now().toEpochMilliseconds())
        val entity = toBeSaved.toDbEntity(currentOrgId.value)
        return dbEntities.upsertOwner(entity, dispatcher).map { toBeSaved }
    }

    override suspend fun deleteOwner(id: Uuid): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplDeleteOwnerClosure(this, id))

    override fun observeVeterinarians(): Flow<List<Veterinarian>> =
        onChangeOrg { orgId -> observeVeterinariansFlow(orgId) }

    override suspend fun loadVeterinarian(id: Uuid): Result<Veterinarian?> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadVeterinarianClosure(this, id))

    /**
     * The stamp goes into `updatedAt`. The entity's organization is whatever `currentOrgId` holds
     * when the conversion runs.
     */
    override suspend fun saveVeterinarian(
        veterinarian: Veterinarian
    ): Result<Veterinarian> {
        val toBeSaved: Veterinarian = veterinarian.copy(
            id = veterinarian.id,
            updatedAt = clock.now().toEpochMilliseconds()
        )
        val entity = toBeSaved.toDbEntity(currentOrgId.value)
        return dbEntities.upsertVeterinarian(entity, dispatcher).map { toBeSaved }
    }

  // region Veterinarian

  override suspend fun deleteVeterinarian(id: Uuid): Result<Unit> =
    withContext(dispatcher, ApplicationDBConnectorImplDeleteVeterinarianClosure(this, id))

  /**
   * A one-shot read of a user's veterinarians, unlike the flow below, which re-emits on table
   * changes.
   */
  override suspend fun loadVeterinariansFromUser(userId: Uuid): Result<List<Veterinarian>> =
    withContext(dispatcher, ApplicationDBConnectorImplLoadVeterinariansFromUserClosure(this, userId))

  /**
   * `asFlow` emits the query again after each change to its tables. `executeAsList` then runs it
   * synchronously, and `flowOn` moves that upstream work onto `dispatcher`. The flow is keyed by
   * user, not by the current organization.
   */
  override fun observeVeterinariansFromUser(userId: Uuid): Flow<List<Veterinarian>> =
    dbEntities
      .listAllNonDeletedVeterinariansFromUser(userId)
      .asFlow()
      .map { query -> query.executeAsList().map { it.toModel() } }
      .flowOn(dispatcher)

  // endregion

  // region Records

  override suspend fun deleteRecord(id: Uuid): Result<Unit> =
    withContext(dispatcher, ApplicationDBConnectorImplDeleteRecordClosure(this, id))

  /**
   * Returns a nullable `Long`, so a missing record or an unset start comes back as a successful
   * null rather than a failure.
   */
  override suspend fun loadRecordStart(recordId: Uuid): Result<Long?> =
    withContext(dispatcher, ApplicationDBConnectorImplLoadRecordStartClosure(this, recordId))

  /**
   * Re-queried per organization through `onChangeOrg`. The previous organization's query stops
   * being collected when a new id arrives.
   */
  override fun observeRecords(): Flow<List<RecordItem>> = onChangeOrg { orgId ->
    observeRecordsFlow(orgId)
  }

  /**
   * Conversion to `RecordItem` needs the strings repository `r`, unlike the other entity
   * conversions in this class.
   */
  override fun observeRecordsFromPatient(patientId: Uuid): Flow<List<RecordItem>> =
    dbEntities
      .listAllNonDeletedRecordsFromPatient(patientId)
      .asFlow()
      .map { query -> query.executeAsList().map { it.toModel(r) } }
      .flowOn(dispatcher)

  /**
   * `executeAsOne` throws when the query returns no row, so this flow fails for collectors if the
   * record is missing or its row disappears.
   */
  override fun observeRecord(recordId: Uuid): Flow<RecordItem> =
    dbEntities
      .loadRecordItem(recordId)
      .asFlow()
      .map { query -> query.executeAsOne().toModel(r) }
      .flowOn(dispatcher)

  override suspend fun loadBaseRecordEntity(recordId: Uuid): Result<RecordEntity?> =
    withContext(dispatcher, ApplicationDBConnectorImplLoadBaseRecordEntityClosure(this, recordId))

  // Failures are caught and dropped; the caller only waits for completion.
  override suspend fun updateRecordEnd(recordId: Uuid, recordEnd: Long?) {
    // Runs on `Dispatchers.IO`, not `dispatcher`. The closure takes `recordEnd` before `recordId`;
    // a null `recordEnd` is passed through as is.
    withContext(Dispatchers.IO, ApplicationDBConnectorImplUpdateRecordEndClosure(this, recordEnd, recordId))
  }

  // endregion

    override suspend fun loadRecordMetadata(recordId: Uuid): Result<RecordMetadata?> = withContext(
        dispatcher,
        ApplicationDBConnectorImplLoadRecordMetadataClosure(this, recordId)
    )

    /**
     * Each of `dataUrl`, `dataHash` and `uploadTimestamp` may be null, and all three go to the
     * closure ahead of `recordId`.
     */
    override suspend fun updateRecordDataInfo(
        recordId: Uuid,
        dataUrl: String?,
        dataHash: String?,
        uploadTimestamp: Long?
    ): Result<Unit> = withContext(
        dispatcher,
        ApplicationDBConnectorImplUpdateRecordDataInfoClosure(this, dataUrl, dataHash, uploadTimestamp, recordId)
    )

    /**
     * Forces a synchronization on the IO dispatcher; a failure is ignored.
     */
    override suspend fun forceSync() {
        // Uses `Dispatchers.IO` rather than the connector's dispatcher and returns `Unit`, so
        // callers cannot observe the outcome.
        withContext(
            Dispatchers.IO,
            ApplicationDBConnectorImplForceSyncClosure(this)
        )
    }

    override suspend fun loadAnestheticRecord(id: Uuid): Result<AnestheticRecord?> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadAnestheticRecordClosure(this, id))

    /**
     * Anesthetic records are stored as two rows: a shared base record row and a type-specific row.
     * Both come from the same stamped copy, so they carry the same `lastModified`.
     */
    override suspend fun saveAnestheticRecord(record: AnestheticRecord): Result<AnestheticRecord> {
        // The saved copy gets a fresh modification time.
        val toBeSaved = record.copy(
            lastModified = clock.now().toEpochMilliseconds()
        )

        // Only the base row takes the organization id; the specific row is converted without one.
        val baseEntity = toBeSaved.toBaseRecordEntity(currentOrgId.value)
        val specificEntity = toBeSaved.toDbEntity()

        return dbEntities.upsertAnestheticRecord(baseEntity, specificEntity, dispatcher).map {
            toBeSaved
        }
    }

    /**
     * Runs on `Dispatchers.IO`; `ids` is passed to the closure unchanged, null included.
     */
    override suspend fun loadAnestheticRecords(ids: Collection<Uuid>?): Result<Collection<AnestheticRecord>> =
        withContext(Dispatchers.IO, ApplicationDBConnectorImplLoadAnestheticRecordsClosure(ids, this))

    /**
     * Load [NibpRecord] from the database. Null if not found.
     */
    override suspend fun loadNibpRecord(id: Uuid) = withContext(dispatcher, ApplicationDBConnectorImplLoadNibpRecordClosure(this, id))

    /**
     * Insert or update [NibpRecord] in the database. Returns the saved [NibpRecord] on success.
     */
    @OptIn(ExperimentalTime::class)
    override suspend fun saveNibpRecord(
        record: NibpRecord
    ): Result<NibpRecord> {
        // Stamp the record with the current time before saving
        val toBeSaved = record.copy(id = record.id, updatedAt = clock.now().toEpochMilliseconds())
        // As with anesthetic records, the base row gets the current organization and the
        // NIBP-specific row does not.
        val baseEntity = toBeSaved.toBaseRecordEntity(currentOrgId.value)
        val specificEntity = toBeSaved.toDbEntity()
        // The base and specific entities are written by one helper that receives the dispatcher.
        // On success the caller gets the copy carrying the new `updatedAt`.
        return dbEntities.upsertNibpRecord(baseEntity, specificEntity, dispatcher)
            .map { toBeSaved }
    }

    /**
     * Get the list of [NibpRecord] for the list of IDs. If [ids] is null, return all.
     */
    override suspend fun loadNibpRecords(ids: Collection<Uuid>?) = withContext(Dispatchers.IO, ApplicationDBConnectorImplLoadNibpRecordsClosure(ids, this))

    /**
     * `measurementTime` may be null. The closure gets it before `recordId`.
     */
    override suspend fun saveNibpRecordFavoriteMeasurement(
        recordId: Uuid,
        measurementTime: Long?
    ): Result<Unit> = withContext(dispatcher, ApplicationDBConnectorImplSaveNibpRecordFavoriteMeasurementClosure(this, measurementTime, recordId))

    /**
     * Load [EcgRecord] from the database. Null if not found.
     */
    override suspend fun loadEcgRecord(id: Uuid) = withContext(dispatcher, ApplicationDBConnectorImplLoadEcgRecordClosure(this, id))

    /**
     * Insert or update [EcgRecord] in the database. Returns the saved [EcgRecord] on success.
     */
    @OptIn(ExperimentalTime::class)
    override suspend fun saveEcgRecord(
        record: EcgRecord
    ): Result<EcgRecord> {
        // Stamp the record with the current time before saving
        val toBeSaved = record.copy(id = record.id, updatedAt = clock.now().toEpochMilliseconds())
        // Same two-row layout as NIBP records: one base entity with the organization id, and one
        // ECG-specific entity.
        val baseEntity = toBeSaved.toBaseRecordEntity(currentOrgId.value)
        val specificEntity = toBeSaved.toDbEntity()
        return dbEntities.upsertEcgRecord(baseEntity, specificEntity, dispatcher)
            .map { toBeSaved }
    }

    // ECG samples

    override suspend fun loadEcgRecords(ids: Collection<Uuid>?): Result<Collection<EcgRecord>> =
        withContext(Dispatchers.IO, ApplicationDBConnectorImplLoadEcgRecordsClosure(ids, this))

    /**
     * Emits the converted report list again each time the underlying reports change; `flowOn` runs
     * the query and mapping on `dispatcher`.
     */
    override fun observeEcgReportsFromRecord(recordId: Uuid): Flow<List<EcgReportItem>> {
        return dbEntities.listNonDeletedEcgReportsFromExam(recordId).asFlow().map { query ->
            val list = query.executeAsList()
            list.map { it.toModel() }
        }.flowOn(dispatcher)
    }

    // Support file (reports)

    override suspend fun saveEcgReportEntity(report: EcgReportEntity): Result<EcgReportEntity> {
        // The report is already a database entity, so no organization id is applied here; only
        // `lastModified` is refreshed before the upsert.
        val toBeSaved = report.copy(
            lastModified = clock.now().toEpochMilliseconds(),
        )
        return dbEntities.upsertEcgReport(toBeSaved, dispatcher)
            .map { toBeSaved }
    }

    /**
     * Unlike most single-entity loads, this one runs on `Dispatchers.IO`.
     */
    override suspend fun loadEcgReportEntity(reportId: Uuid): Result<EcgReportEntity?> =
        withContext(Dispatchers.IO, ApplicationDBConnectorImplLoadEcgReportEntityClosure(this, reportId))

    override suspend fun deleteEcgReport(reportId: Uuid): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplDeleteEcgReportClosure(this, reportId))

    // Telemedicine

    override fun observeEcgRemoteReportsFromExam(examId: Uuid): Flow<List<TelemedicineReportRequest>> {
        return dbEntities.loadTelemedicineReportRequestsFromRecord(examId)
            .asFlow()
            .map { query ->
                query.executeAsList().map { it.toModel() }
            }
            .flowOn(dispatcher)
    }

    /**
     * No timestamp is set here before the request is handed to the closure.
     */
    override suspend fun saveEcgRemoteReport(remoteReport: TelemedicineReportRequest): Result<TelemedicineReportRequest> =
        withContext(dispatcher, ApplicationDBConnectorImplSaveEcgRemoteReportClosure(this, remoteReport))

    /**
     * The result element and the id of the record it belongs to are passed to the closure
     * together.
     */
    override suspend fun saveNibpResult(
        nibpResult: NibpResultElement,
        recordId: Uuid,
    ): Result<NibpResultElement> =
        withContext(dispatcher, ApplicationDBConnectorImplSaveNibpResultClosure(this, nibpResult, recordId))

    override suspend fun loadNibpResult(
        entityId: Uuid
    ): Result<NibpResultElement?> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadNibpResultClosure(this, entityId))

    /**
     * An overload that finds a result by its record and timestamp instead of by entity id.
     */
    override suspend fun loadNibpResult(
        recordId: Uuid,
        timestamp: Long
    ): Result<NibpResultElement?> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadNibpResultUsingRecordIdAndTimestampClosure(this, recordId, timestamp))

    override suspend fun loadNibpResults(
        recordId: Uuid
    ): Result<List<NibpResultElement>> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadNibpResultsClosure(this, recordId))

    /**
     * `flowOn` is applied outside the closure-wrapped flow, so both the query re-execution and the
     * closure's mapping run on `dispatcher`.
     */
    override fun observeNibpResults(recordId: Uuid): Flow<List<NibpResultElement>> =
        ApplicationDBConnectorImplObserveNibpResultsClosure(
            db.nibpResultQueries
                .loadNonDeletedFromRecord(recordId)
                .asFlow()
        ).flowOn(dispatcher)

    override suspend fun deleteNibpResult(
        nibpResultId: Uuid
    ): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplDeleteNibpResultClosure(this, nibpResultId))

    override suspend fun saveDrugInfusion(
        infusion: DrugInfusionElement,
        recordId: Uuid
    ): Result<DrugInfusionElement> =
        withContext(dispatcher, ApplicationDBConnectorImplSaveDrugInfusionClosure(this, infusion, recordId))

    override suspend fun loadDrugInfusions(
        recordId: Uuid
    ): Result<List<DrugInfusionElement>> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadDrugInfusionsClosure(this, recordId))

    override suspend fun loadDrugInfusion(infusionId: Uuid): Result<DrugInfusionElement?> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadDrugInfusionClosure(this, infusionId))

    /**
     * Uses the suspending `awaitAsList`, unlike the observers above that call `executeAsList`. The
     * query object is created once and re-executed on each change notification.
     */
    override fun observeDrugInfusions(recordId: Uuid): Flow<List<DrugInfusionElement>> {
        val query = db.drugInfusionsQueries.loadNonDeletedFromRecord(recordId)
        return query.asFlow()
            .map { result ->
                result.awaitAsList().map { it.toModel() }
            }
            .flowOn(dispatcher)
    }

    override suspend fun deleteDrugInfusion(infusionId: Uuid): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplDeleteDrugInfusionClosure(this, infusionId))

    override suspend fun saveMonitorEvent(event: MonitorEventElement, recordId: Uuid): Result<MonitorEventElement> =
        withContext(dispatcher, ApplicationDBConnectorImplSaveMonitorEventClosure(this, event, recordId))

    override suspend fun loadMonitorEvents(recordId: Uuid): Result<List<MonitorEventElement>> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadMonitorEventsClosure(this, recordId))

    override suspend fun loadMonitorEvent(eventId: Uuid): Result<MonitorEventElement?> =
        withContext(dispatcher, ApplicationDBConnectorImplLoadMonitorEventClosure(this, eventId))

    /**
     * Built like `observeDrugInfusions`, but over monitor events: a non-deleted rows query per
     * record, re-read on each change.
     */
    override fun observeMonitorEvents(recordId: Uuid): Flow<List<MonitorEventElement>> {
        val query = db.monitorEventQueries.loadNonDeletedFromRecord(recordId)
        return query.asFlow()
            .map { result ->
                result.awaitAsList().map { it.toModel() }
            }
            .flowOn(dispatcher)
    }

    override suspend fun deleteMonitorEvent(eventId: Uuid): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplDeleteMonitorEventClosure(this, eventId))

    override suspend fun <T : RecordDataElement> updateRecordData(
        recordId: Uuid,
        type: RecordDataType,
        dataList: Collection<T>,
        lastModified: Long
    ): Result<Unit> = withContext(dispatcher, ApplicationDBConnectorImplUpdateRecordDataClosure(this, type, recordId, dataList))

    /**
     * Returns the stored configuration value as a string, or a successful null when none is
     * stored.
     */
    override suspend fun loadOrgConfigurationOrNull(
        orgId: Uuid,
        config: OrgConfiguration
    ): Result<String?> = withContext(dispatcher, ApplicationDBConnectorImplLoadOrgConfigurationOrNullClosure(this, config, orgId))

    override suspend fun saveOrgConfiguration(
        orgId: Uuid,
        configuration: OrgConfiguration,
        value: String
    ): Result<Unit> = withContext(dispatcher, ApplicationDBConnectorImplSaveOrgConfigurationClosure(this, orgId, configuration, value))

    /**
     * Hands the whole map to one closure call, rather than calling `saveOrgConfiguration` once per
     * entry.
     */
    override suspend fun saveOrgConfigurations(
        orgId: Uuid,
        userConfigurations: Map<OrgConfiguration, String>
    ): Result<Unit> = withContext(dispatcher, ApplicationDBConnectorImplSaveOrgConfigurationsClosure(this, userConfigurations, orgId))

    /* ******************************* DBConnector needed funs ******************************* */

    private fun <T: Any> Query<T>.firstOrNull(): T? {
        return execute { cursor -> if (!cursor.next().value) QueryResult.Value(null) else QueryResult.Value(mapper(cursor)) }.value
    }

    /**
     * `transformLatest` cancels the flow built for the previous organization id as soon as
     * `currentOrgId` emits a new one, so collectors never receive rows from an old organization
     * after a switch. `op` takes a non-null `Uuid`; the closure decides what a null id produces.
     */
    private fun <R> onChangeOrg(op: (Uuid) -> Flow<R>) =
        currentOrgId
            .transformLatest(ApplicationDBConnectorImplOnChangeOrgClosure(op))
            .flowOn(dispatcher)

    /**
     * Checks and then inserts, so calling it again with the same id after a successful insert
     * writes nothing more.
     */
    internal fun insertOrgIfNotExist(orgId: Uuid) {
        // `executeAsOneOrNull` returns null for no row, which is the only case that leads to an
        // insert.
        if (dbGeneral.loadOrganization(orgId).executeAsOneOrNull() == null) {
            dbGeneral.insertOrganization(Organization(orgId))
        }
    }

    /* ******************************* DB ******************************* */

    private fun observeEstablishmentsFlow(orgId: Uuid) = ApplicationDBConnectorImplObserveEstablishmentsClosure(
        dbEntities
            .listAllNonDeletedEstablishments(orgId)
            .asFlow()
    )

    private fun observePatientsFlow(orgId: Uuid) = ApplicationDBConnectorImplObservePatientsClosure(
        dbEntities
            .listAllNonDeletedPatients(orgId)
            .asFlow(),
        this
    )

    private fun observeOwnersFlow(orgId: Uuid) = ApplicationDBConnectorImplObserveOwnersClosure(
        dbEntities
            .listAllNonDeletedOwners(orgId)
            .asFlow()
    )

    private fun observeVeterinariansFlow(orgId: Uuid) = ApplicationDBConnectorImplObserveVeterinariansClosure(
        dbEntities
            .listAllNonDeletedVeterinarians(orgId)
            .asFlow()
    )

    private fun observeRecordsFlow(orgId: Uuid) = ApplicationDBConnectorImplObserveRecordsClosure(
        dbEntities
            .listAllNonDeletedRecords(orgId)
            .asFlow(),
        this
    )

    /* ******************************* Record data ******************************* */

    internal fun clearAllDataFromRecord(type: RecordDataType, dbRecordId: Uuid) {
        // Deletes every row of the chosen data type for the record and leaves the other two types
        // untouched. For example, `MONITOR_EVENT` clears monitor events but keeps that record's
        // NIBP results and drug infusions.
        when (type) {
            RecordDataType.NIBP_RESULT -> db.nibpResultQueries.deleteAllFromRecord(dbRecordId)
            RecordDataType.MONITOR_EVENT -> db.monitorEventQueries.deleteAllFromRecord(dbRecordId)
            RecordDataType.DRUG_INFUSION -> db.drugInfusionsQueries.deleteAllFromRecord(dbRecordId)
            // `UNKNOWN` has no table, so the call fails with an exception instead of deleting
            // anything.
            RecordDataType.UNKNOWN -> throw IllegalArgumentException("$type is not a valid record data type to be updated")
        }
    }

    /**
     * Writes each element to the table matching its runtime type, tagged with the record id, the
     * organization id and one shared timestamp.
     */
    internal fun <T: RecordDataElement> saveAllNewData(dataElements: Collection<T>, dbRecordId: Uuid, dbOrgId: Uuid) {
        // Returning early skips reading the clock when there is nothing to write.
        if (dataElements.isEmpty()) return // no elements to save

        // Read once before the loop, so all elements in one call share it. For example, three
        // elements saved with the clock at 5_000 all get 5_000.
        val currentTimestamp = clock.now().toEpochMilliseconds()
        for (dataElement in dataElements) {
            // A `when` used as a statement, so an element that matches none of the three branches
            // is not written and raises no error.
            when (dataElement) {
                is NibpResultElement -> db.nibpResultQueries.insertOrReplace(dataElement.toDbEntity(dbRecordId, currentTimestamp, dbOrgId))
                is MonitorEventElement -> db.monitorEventQueries.insertOrReplace(dataElement.toDbEntity(dbRecordId, currentTimestamp, dbOrgId))
                is DrugInfusionElement -> db.drugInfusionsQueries.insertOrReplace(dataElement.toDbEntity(dbRecordId, currentTimestamp, dbOrgId))
            }
        }
    }

}
