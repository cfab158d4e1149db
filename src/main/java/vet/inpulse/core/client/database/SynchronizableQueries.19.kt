package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.uuid.Uuid

internal class SynchronizableQueries(
  driver: SqlDriver,
  private val PatientEntityAdapter: PatientEntity.Adapter,
  private val NibpRecordEntityAdapter: NibpRecordEntity.Adapter,
  private val AnestheticRecordEntityAdapter: AnestheticRecordEntity.Adapter,
  private val EcgRecordEntityAdapter: EcgRecordEntity.Adapter,
  private val EcgReportEntityAdapter: EcgReportEntity.Adapter,
  private val RecordEntityAdapter: RecordEntity.Adapter,
  private val RecordVitalInfoEntityAdapter: RecordVitalInfoEntity.Adapter,
  private val OrganizationEntityAdapter: OrganizationEntity.Adapter,
  private val TelemedicineCenterEntityAdapter: TelemedicineCenterEntity.Adapter,
  private val TelemedicineStudyRequestEntityAdapter: TelemedicineStudyRequestEntity.Adapter,
  private val TelemedicineReportRequestEntityAdapter: TelemedicineReportRequestEntity.Adapter,
  private val SharedPersonEntityAdapter: SharedPersonEntity.Adapter,
) : TransacterImpl(driver) {
  public fun updateAnestheticRecord(
    lastModified: Long?,
    vaporRate: String?,
    echoGasFlow: Long?,
    comments: String?,
    drugsInCourse: String?,
    id: Uuid,
  ): QueryResult<Long> = driver.execute(null,
      """UPDATE AnestheticRecordEntity SET lastModified = ?, vaporRate = ?, echoGasFlow = ?, comments = ?, drugsInCourse = ? WHERE id = ?""", 6)
      {updateAnestheticRecordBind(lastModified, vaporRate, echoGasFlow, comments, drugsInCourse, id, this)}.also { notifyQueries(1) { emit -> updateAnestheticRecordEmit(emit) } }

  private fun updateAnestheticRecordEmit(emit: (String) -> Unit) {
    emit("AnestheticRecordEntity")
  }

  public fun insertNibpRecord(nibpRecordEntity: NibpRecordEntity) {
      driver.execute(null,
      """INSERT INTO NibpRecordEntity(id, drugsInCourse, comments, conclusion, systolicPressureResult, meanPressureResult, diastolicPressureResult, presentedResult, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""", 9,
      {insertNibpRecordBind(nibpRecordEntity, this)})
    notifyQueries(2) { emit -> insertNibpRecordEmit(emit) }
  }

  private fun insertNibpRecordEmit(emit: (String) -> Unit) {
    emit("NibpRecordEntity")
  }

  public fun updateNibpRecord(
    drugsInCourse: String?,
    comments: String?,
    conclusion: String?,
    systolicPressureResult: String?,
    meanPressureResult: String?,
    diastolicPressureResult: String?,
    presentedResult: Long?,
    extraData: String?,
    id: Uuid,
  ): QueryResult<Long> = driver.execute(null,
      """UPDATE NibpRecordEntity SET drugsInCourse = ?, comments = ?, conclusion = ?, systolicPressureResult = ?, meanPressureResult = ?, diastolicPressureResult = ?, presentedResult = ?, extraData = ? WHERE id = ?""", 9)
      {updateNibpRecordBind(drugsInCourse, comments, conclusion, systolicPressureResult, meanPressureResult, diastolicPressureResult, presentedResult, extraData, id, this)}.also { notifyQueries(3) { emit -> updateNibpRecordEmit(emit) } }

  private fun updateNibpRecordEmit(emit: (String) -> Unit) {
    emit("NibpRecordEntity")
  }

  public fun updateNibpRecordFavoriteMeasurement(presentedResult: Long?, id: Uuid):
      QueryResult<Long> = driver.execute(null,
      """UPDATE NibpRecordEntity SET presentedResult = ? WHERE id = ?""", 2)
      {updateNibpRecordFavoriteMeasurementBind(presentedResult, id, this)}.also { notifyQueries(4) { emit -> updateNibpRecordFavoriteMeasurementEmit(emit) } }

  private fun updateNibpRecordFavoriteMeasurementEmit(emit: (String) -> Unit) {
    emit("NibpRecordEntity")
  }

  public fun insertEcgRecord(ecgRecordEntity: EcgRecordEntity) {
      driver.execute(null,
      """INSERT INTO EcgRecordEntity(id, drugs, comments, requestorId, extraData) VALUES (?, ?, ?, ?, ?)""", 5)
      {insertEcgRecordBind(ecgRecordEntity, this)}
    notifyQueries(5) { emit -> insertEcgRecordEmit(emit) }
  }

  private fun insertEcgRecordEmit(emit: (String) -> Unit) {
    emit("EcgRecordEntity")
  }

  public fun updateEcgRecord(
    drugs: String?,
    comments: String?,
    requestorId: Uuid?,
    extraData: String?,
    id: Uuid,
  ): QueryResult<Long> = driver.execute(null,
      """UPDATE EcgRecordEntity SET drugs = ?, comments = ?, requestorId = ?, extraData = ? WHERE id =?""", 5)
      {updateEcgRecordBind(drugs, comments, requestorId, extraData, id, this)}.also { notifyQueries(6) { emit -> updateEcgRecordEmit(emit) } }

  private fun updateEcgRecordEmit(emit: (String) -> Unit) {
    emit("EcgRecordEntity")
    emit("EcgReportEntity")
  }

  public fun updateDeleteStatusFromEcgReport(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> = driver.execute(null,
      """UPDATE EcgReportEntity SET deleted = ?, lastModified = ? WHERE id = ?""", 3)
      {updateDeleteStatusFromEcgReportBind(deleted, lastModified, id, this)}.also { notifyQueries(7) { emit -> updateDeleteStatusFromEcgReportEmit(emit) } }

  private fun updateDeleteStatusFromEcgReportEmit(emit: (String) -> Unit) {
    emit("EcgReportEntity")
  }

  public fun insertEcgReport(ecgReportEntity: EcgReportEntity) {
      driver.execute(null,
      """INSERT INTO EcgReportEntity(id, examId, orgId, reportDate, cardiologistId, conclusion, comments, analysisUrl, lastModified, deleted, serverLastSyncTime, syncError, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 13)
      {insertEcgReportBind(ecgReportEntity, this)}
    notifyQueries(8) { emit -> insertEcgReportEmit(emit) }
  }

  private fun insertEcgReportEmit(emit: (String) -> Unit) {
    emit("EcgReportEntity")
  }

  public fun updateEcgReport(
    reportDate: Long,
    cardiologistId: Uuid?,
    conclusion: String?,
    comments: String?,
    analysisUrl: String?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    id: Uuid,
  ): QueryResult<Long> = driver.execute(null,
      """UPDATE EcgReportEntity SET reportDate = ?, cardiologistId = ?, conclusion = ?, comments = ?, analysisUrl = ?, lastModified = ?, deleted = ?, serverLastSyncTime = ?, syncError = ?, extraData = ? WHERE id = ?""", 11)
      {updateEcgReportBind(reportDate, cardiologistId, conclusion, comments, analysisUrl, lastModified, deleted, serverLastSyncTime, syncError, extraData, id, this)}.also { notifyQueries(9) { emit -> updateEcgReportEmit(emit) } }

  private fun updateEcgReportEmit(emit: (String) -> Unit) {
    emit("EcgReportEntity")
  }

  public fun updateEcgReportAnalysisUrl(analysisUrl: String?, id: Uuid): QueryResult<Long> =
      driver.execute(null, """UPDATE EcgReportEntity SET analysisUrl = ? WHERE id = ?""", 2)
      {updateEcgReportAnalysisUrlBind(analysisUrl, id, this)}.also { notifyQueries(10) { emit -> updateEcgReportAnalysisUrlEmit(emit) } }

  private fun updateEcgReportAnalysisUrlEmit(emit: (String) -> Unit) {
    emit("EcgReportEntity")
  }

  public fun updateEcgReportSyncTime(serverLastSyncTime: Long, id: Uuid): QueryResult<Long> =
      driver.execute(null, """UPDATE EcgReportEntity SET serverLastSyncTime = ? WHERE id = ?""",
      2) {updateEcgReportSyncTimeBind(serverLastSyncTime, id, this)}.also { notifyQueries(11) { emit -> updateEcgReportSyncTimeEmit(emit) } }

  private fun updateEcgReportSyncTimeEmit(emit: (String) -> Unit) {
    emit("EcgReportEntity")
  }

  public fun updateEcgReportSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> = driver.execute(null,
      """UPDATE EcgReportEntity SET syncError = ?, lastModified = ? WHERE id = ?""", 3)
      {updateEcgReportSyncErrorBind(syncError, lastModified, id, this)}.also { notifyQueries(12) { emit -> updateEcgReportSyncErrorEmit(emit) } }

  private fun updateEcgReportSyncErrorEmit(emit: (String) -> Unit) {
    emit("EcgReportEntity")
  }

  public fun upsertTelemedicineReport(telemedicineReportRequestEntity: TelemedicineReportRequestEntity) {
      driver.execute(null,
      """INSERT OR REPLACE INTO TelemedicineReportRequestEntity(id, recordType, recordId, orgId, telemedicineCenterId, requestState, requestDate, telemedicineCenterName, isUrgent, analystId, analystName, cancelReason, cancelComment, cancelDate, reportUrl, reportComment, reportConclusion, reportDate, reportChatRoomUrl, serverSyncTime, syncError) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 21)
      {upsertTelemedicineReportBind(telemedicineReportRequestEntity, this)}
    notifyQueries(13) { emit -> upsertTelemedicineReportEmit(emit) }
  }

  private fun upsertTelemedicineReportEmit(emit: (String) -> Unit) {
    emit("TelemedicineReportRequestEntity")
  }

  public fun updateTelemedicineReportSyncError(syncError: String?, id: Uuid): QueryResult<Long> =
      driver.execute(null,
      """UPDATE TelemedicineReportRequestEntity SET syncError = ? WHERE id = ?""", 2)
      {updateTelemedicineReportSyncErrorBind(syncError, id, this)}.also { notifyQueries(14) { emit -> updateTelemedicineReportSyncErrorEmit(emit) } }

  private fun updateTelemedicineReportSyncErrorEmit(emit: (String) -> Unit) {
    emit("TelemedicineReportRequestEntity")
  }

  public fun forcePatientSync(orgId: Uuid?) {
      driver.execute(null,
      """UPDATE PatientEntity SET patientRevision = patientRevision - 1 WHERE orgId = ?""", 1) {forcePatientSyncBind(orgId, this)}
    notifyQueries(15) { emit -> forcePatientSyncEmit(emit) }
  }

  private fun forcePatientSyncEmit(emit: (String) -> Unit) {
    emit("PatientEntity")
    emit("RecordEntity")
  }

  private fun updateAnestheticRecordBind(
    lastModified: Long?,
    vaporRate: String?,
    echoGasFlow: Long?,
    comments: String?,
    drugsInCourse: String?,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindLong(parameterIndex++, lastModified)
    statement.bindString(parameterIndex++, vaporRate)
    statement.bindLong(parameterIndex++, echoGasFlow)
    statement.bindString(parameterIndex++, comments)
    statement.bindString(parameterIndex++, drugsInCourse)
    statement.bindString(parameterIndex++, AnestheticRecordEntityAdapter.idAdapter.encode(id)
        as String)
  }

  private fun insertNibpRecordBind(nibpRecordEntity: NibpRecordEntity, statement:
      SqlPreparedStatement) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(nibpRecordEntity.id)
        as String)
    statement.bindString(parameterIndex++, nibpRecordEntity.drugsInCourse)
    statement.bindString(parameterIndex++, nibpRecordEntity.comments)
    statement.bindString(parameterIndex++, nibpRecordEntity.conclusion)
    statement.bindString(parameterIndex++, nibpRecordEntity.systolicPressureResult)
    statement.bindString(parameterIndex++, nibpRecordEntity.meanPressureResult)
    statement.bindString(parameterIndex++, nibpRecordEntity.diastolicPressureResult)
    statement.bindLong(parameterIndex++, nibpRecordEntity.presentedResult)
    statement.bindString(parameterIndex++, nibpRecordEntity.extraData)
  }

  private fun updateNibpRecordBind(
    drugsInCourse: String?,
    comments: String?,
    conclusion: String?,
    systolicPressureResult: String?,
    meanPressureResult: String?,
    diastolicPressureResult: String?,
    presentedResult: Long?,
    extraData: String?,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, drugsInCourse)
    statement.bindString(parameterIndex++, comments)
    statement.bindString(parameterIndex++, conclusion)
    statement.bindString(parameterIndex++, systolicPressureResult)
    statement.bindString(parameterIndex++, meanPressureResult)
    statement.bindString(parameterIndex++, diastolicPressureResult)
    statement.bindLong(parameterIndex++, presentedResult)
    statement.bindString(parameterIndex++, extraData)
    statement.bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(id) as String)
  }

  private fun updateNibpRecordFavoriteMeasurementBind(
    presentedResult: Long?,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindLong(parameterIndex++, presentedResult)
    statement.bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(id) as String)
  }

  private fun insertEcgRecordBind(ecgRecordEntity: EcgRecordEntity, statement:
      SqlPreparedStatement) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, EcgRecordEntityAdapter.idAdapter.encode(ecgRecordEntity.id)
        as String)
    statement.bindString(parameterIndex++, ecgRecordEntity.drugs)
    statement.bindString(parameterIndex++, ecgRecordEntity.comments)
    statement.bindString(parameterIndex++, ecgRecordEntity.requestorId?.let {
          EcgRecordEntityAdapter.requestorIdAdapter.encode(it) })
    statement.bindString(parameterIndex++, ecgRecordEntity.extraData)
  }

  private fun updateEcgRecordBind(
    drugs: String?,
    comments: String?,
    requestorId: Uuid?,
    extraData: String?,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, drugs)
    statement.bindString(parameterIndex++, comments)
    statement.bindString(parameterIndex++, requestorId?.let {
          EcgRecordEntityAdapter.requestorIdAdapter.encode(it) })
    statement.bindString(parameterIndex++, extraData)
    statement.bindString(parameterIndex++, EcgRecordEntityAdapter.idAdapter.encode(id) as String)
  }

  private fun updateDeleteStatusFromEcgReportBind(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindBoolean(parameterIndex++, deleted)
    statement.bindLong(parameterIndex++, lastModified)
    statement.bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(id) as String)
  }

  private fun insertEcgReportBind(ecgReportEntity: EcgReportEntity, statement:
      SqlPreparedStatement) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(ecgReportEntity.id)
        as String)
    statement.bindString(parameterIndex++, ecgReportEntity.examId?.let {
          EcgReportEntityAdapter.examIdAdapter.encode(it) })
    statement.bindString(parameterIndex++, EcgReportEntityAdapter.orgIdAdapter.encode(ecgReportEntity.orgId)
        as String)
    statement.bindLong(parameterIndex++, ecgReportEntity.reportDate)
    statement.bindString(parameterIndex++, ecgReportEntity.cardiologistId?.let {
          EcgReportEntityAdapter.cardiologistIdAdapter.encode(it) })
    statement.bindString(parameterIndex++, ecgReportEntity.conclusion)
    statement.bindString(parameterIndex++, ecgReportEntity.comments)
    statement.bindString(parameterIndex++, ecgReportEntity.analysisUrl)
    statement.bindLong(parameterIndex++, ecgReportEntity.lastModified)
    statement.bindBoolean(parameterIndex++, ecgReportEntity.deleted)
    statement.bindLong(parameterIndex++, ecgReportEntity.serverLastSyncTime)
    statement.bindString(parameterIndex++, ecgReportEntity.syncError)
    statement.bindString(parameterIndex++, ecgReportEntity.extraData)
  }

  private fun updateEcgReportBind(
    reportDate: Long,
    cardiologistId: Uuid?,
    conclusion: String?,
    comments: String?,
    analysisUrl: String?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindLong(parameterIndex++, reportDate)
    statement.bindString(parameterIndex++, cardiologistId?.let {
          EcgReportEntityAdapter.cardiologistIdAdapter.encode(it) })
    statement.bindString(parameterIndex++, conclusion)
    statement.bindString(parameterIndex++, comments)
    statement.bindString(parameterIndex++, analysisUrl)
    statement.bindLong(parameterIndex++, lastModified)
    statement.bindBoolean(parameterIndex++, deleted)
    statement.bindLong(parameterIndex++, serverLastSyncTime)
    statement.bindString(parameterIndex++, syncError)
    statement.bindString(parameterIndex++, extraData)
    statement.bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(id) as String)
  }

  private fun updateEcgReportAnalysisUrlBind(
    analysisUrl: String?,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, analysisUrl)
    statement.bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(id) as String)
  }

  private fun updateEcgReportSyncTimeBind(
    serverLastSyncTime: Long,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindLong(parameterIndex++, serverLastSyncTime)
    statement.bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(id) as String)
  }

  private fun updateEcgReportSyncErrorBind(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, syncError)
    statement.bindLong(parameterIndex++, lastModified)
    statement.bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(id) as String)
  }

  private fun upsertTelemedicineReportBind(telemedicineReportRequestEntity:
      TelemedicineReportRequestEntity, statement: SqlPreparedStatement) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++,
        TelemedicineReportRequestEntityAdapter.idAdapter.encode(telemedicineReportRequestEntity.id)
        as String)
    statement.bindLong(parameterIndex++,
        TelemedicineReportRequestEntityAdapter.recordTypeAdapter.encode(telemedicineReportRequestEntity.recordType)
        as Long)
    statement.bindString(parameterIndex++,
        telemedicineReportRequestEntity.recordId?.let {
          TelemedicineReportRequestEntityAdapter.recordIdAdapter.encode(it) })
    statement.bindString(parameterIndex++,
        TelemedicineReportRequestEntityAdapter.orgIdAdapter.encode(telemedicineReportRequestEntity.orgId)
        as String)
    statement.bindString(parameterIndex++,
        TelemedicineReportRequestEntityAdapter.telemedicineCenterIdAdapter.encode(telemedicineReportRequestEntity.telemedicineCenterId)
        as String)
    statement.bindLong(parameterIndex++,
        TelemedicineReportRequestEntityAdapter.requestStateAdapter.encode(telemedicineReportRequestEntity.requestState)
        as Long)
    statement.bindLong(parameterIndex++, telemedicineReportRequestEntity.requestDate)
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.telemedicineCenterName)
    statement.bindBoolean(parameterIndex++, telemedicineReportRequestEntity.isUrgent)
    statement.bindString(parameterIndex++,
        telemedicineReportRequestEntity.analystId?.let {
          TelemedicineReportRequestEntityAdapter.analystIdAdapter.encode(it) })
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.analystName)
    statement.bindLong(parameterIndex++,
        telemedicineReportRequestEntity.cancelReason?.let {
          TelemedicineReportRequestEntityAdapter.cancelReasonAdapter.encode(it) })
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.cancelComment)
    statement.bindLong(parameterIndex++, telemedicineReportRequestEntity.cancelDate)
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.reportUrl)
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.reportComment)
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.reportConclusion)
    statement.bindLong(parameterIndex++, telemedicineReportRequestEntity.reportDate)
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.reportChatRoomUrl)
    statement.bindLong(parameterIndex++, telemedicineReportRequestEntity.serverSyncTime)
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.syncError)
  }

  private fun updateTelemedicineReportSyncErrorBind(
    syncError: String?,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, syncError)
    statement.bindString(parameterIndex++,
        TelemedicineReportRequestEntityAdapter.idAdapter.encode(id) as String)
  }

  private fun forcePatientSyncBind(orgId: Uuid?, statement: SqlPreparedStatement) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it)
        })
  }
}
