package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid

public class SynchronizableQueries(
  driver: SqlDriver,
  private val EstablishmentEntityAdapter: EstablishmentEntity.Adapter,
  private val PatientEntityAdapter: PatientEntity.Adapter,
) : TransacterImpl(driver) {
  public fun updateEcgReportAnalysisUrl(analysisUrl: String?, id: Uuid): QueryResult<Long> {
    val result = driver.execute(266836836, """UPDATE EcgReportEntity SET analysisUrl=? WHERE id=?""", 2) {
          bindString(0, analysisUrl)
          bindString(1, EcgReportEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(266836836) { emit ->
          emit("EcgReportEntity")
        }
    return result
  }

  public fun updateEcgReportSyncTime(serverLastSyncTime: Long, id: Uuid): QueryResult<Long> {
    val result = driver.execute(-542483657, """UPDATE EcgReportEntity SET serverLastSyncTime=?, syncError=NULL WHERE id=?""", 2) {
          bindLong(0, serverLastSyncTime)
          bindString(1, EcgReportEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(-542483657) { emit ->
          emit("EcgReportEntity")
        }
    return result
  }

  public fun updateEcgReportSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(349296350, """UPDATE EcgReportEntity SET syncError=?, lastModified=? WHERE id=?""", 3) {
          bindString(0, syncError)
          bindLong(1, lastModified)
          bindString(2, EcgReportEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(349296350) { emit ->
          emit("EcgReportEntity")
        }
    return result
  }

  public fun upsertTelemedicineReport(TelemedicineReportRequestEntity: TelemedicineReportRequestEntity): QueryResult<Long> {
    val result = driver.execute(-178119316, """REPLACE INTO TelemedicineReportRequestEntity (id, recordType, recordId, orgId, telemedicineCenterId, requestState, requestDate, telemedicineCenterName, isUrgent, analystId, analystName, cancelReason, cancelComment, cancelDate, reportUrl, reportComment, reportConclusion, reportDate, reportChatRoomUrl, serverSyncTime, syncError) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 21) {
          bindString(0, TelemedicineReportRequestEntityAdapter.idAdapter.encode(TelemedicineReportRequestEntity.id))
          bindLong(1, TelemedicineReportRequestEntityAdapter.recordTypeAdapter.encode(TelemedicineReportRequestEntity.recordType))
          bindString(2, TelemedicineReportRequestEntity.recordId)
          bindString(3, TelemedicineReportRequestEntityAdapter.orgIdAdapter.encode(TelemedicineReportRequestEntity.orgId))
          bindString(4, TelemedicineReportRequestEntityAdapter.telemedicineCenterIdAdapter.encode(TelemedicineReportRequestEntity.telemedicineCenterId))
          bindLong(5, TelemedicineReportRequestEntityAdapter.requestStateAdapter.encode(TelemedicineReportRequestEntity.requestState))
          bindLong(6, TelemedicineReportRequestEntity.requestDate)
          bindString(7, TelemedicineReportRequestEntity.telemedicineCenterName)
          bindBoolean(8, TelemedicineReportRequestEntity.isUrgent)
          bindString(9, TelemedicineReportRequestEntityAdapter.analystIdAdapter.encode(TelemedicineReportRequestEntity.analystId))
          bindString(10, TelemedicineReportRequestEntity.analystName)
          bindString(11, TelemedicineReportRequestEntity.cancelReason)
          bindString(12, TelemedicineReportRequestEntity.cancelComment)
          bindLong(13, TelemedicineReportRequestEntity.cancelDate)
          bindString(14, TelemedicineReportRequestEntity.reportUrl)
          bindString(15, TelemedicineReportRequestEntity.reportComment)
          bindString(16, TelemedicineReportRequestEntity.reportConclusion)
          bindLong(17, TelemedicineReportRequestEntity.reportDate)
          bindString(18, TelemedicineReportRequestEntity.reportChatRoomUrl)
          bindLong(19, TelemedicineReportRequestEntity.serverSyncTime)
          bindString(20, TelemedicineReportRequestEntity.syncError)
        }
    notifyQueries(-178119316) { emit ->
          emit("TelemedicineReportRequestEntity")
        }
    return result
  }

  public fun updateTelemedicineReportSyncError(syncError: String?, id: Uuid): QueryResult<Long> {
    val result = driver.execute(-416187321, """UPDATE TelemedicineReportRequestEntity SET syncError=? WHERE id=?""", 2) {
          bindString(0, syncError)
          bindString(1, TelemedicineReportRequestEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(-416187321) { emit ->
          emit("TelemedicineReportRequestEntity")
        }
    return result
  }

  // A NULL orgId never matches with "=", so the statement switches to "IS" for it.
  public fun forcePatientSync(orgId: Uuid?): QueryResult<Long> {
    val result = driver.execute(null, """UPDATE PatientEntity SET serverLastSyncTime=0 WHERE orgId${ if (orgId == null) " IS " else "=" }?""", 1) {
          bindString(0, orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it) })
        }
    notifyQueries(433393658) { emit ->
          emit("PatientEntity")
        }
    return result
  }

  public fun forceOwnerSync(orgId: Uuid?): QueryResult<Long> {
    val result = driver.execute(null, """UPDATE OwnerEntity SET serverLastSyncTime=0 WHERE orgId${ if (orgId == null) " IS " else "=" }?""", 1) {
          bindString(0, orgId?.let { OwnerEntityAdapter.orgIdAdapter.encode(it) })
        }
    notifyQueries(1456633640) { emit ->
          emit("OwnerEntity")
        }
    return result
  }

  public fun forceEstablishmentSync(orgId: Uuid?): QueryResult<Long> {
    val result = driver.execute(null, """UPDATE EstablishmentEntity SET serverLastSyncTime=0 WHERE orgId${ if (orgId == null) " IS " else "=" }?""", 1) {
          bindString(0, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
        }
    notifyQueries(1450687116) { emit ->
          emit("EstablishmentEntity")
        }
    return result
  }

  public fun forceVeterinarianSync(orgId: Uuid?): QueryResult<Long> {
    val result = driver.execute(null, """UPDATE VeterinarianEntity SET serverLastSyncTime=0 WHERE orgId${ if (orgId == null) " IS " else "=" }?""", 1) {
          bindString(0, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
        }
    notifyQueries(-31685009) { emit ->
          emit("VeterinarianEntity")
        }
    return result
  }

  public fun forceRecordSync(orgId: Uuid?): QueryResult<Long> {
    val result = driver.execute(null, """UPDATE RecordEntity SET serverLastSyncTime=0 WHERE orgId${ if (orgId == null) " IS " else "=" }?""", 1) {
          bindString(0, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
        }
    notifyQueries(-1900492142) { emit ->
          emit("RecordEntity")
        }
    return result
  }

  public fun forceEcgReportSync(): QueryResult<Long> {
    val result = driver.execute(1110691986, """UPDATE EcgReportEntity SET serverLastSyncTime=0, analysisUrl=NULL""", 0)
    notifyQueries(1110691986) { emit ->
          emit("EcgReportEntity")
        }
    return result
  }

  public fun removeOrganization(id: Uuid): QueryResult<Long> {
    val result = driver.execute(1968960316, """DELETE FROM Organization WHERE id=?""", 1) {
          bindString(0, OrganizationAdapter.idAdapter.encode(id))
        }
    notifyQueries(1968960316) { emit ->
          emit("Organization")
        }
    return result
  }

  private fun loadEstablishmentLambda0(mapper: Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>,
      queries: SynchronizableQueries, cursor: SqlCursor): Any {
    val mapper_ = mapper as Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any>
    return mapper_.invoke(
      queries.EstablishmentEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)?.let { queries.EstablishmentEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)
    )
  }

  private fun loadEstablishmentMaxServerLastSyncTimeLambda0(mapper: Function1<Long?, Any>,
      cursor: SqlCursor): Any =
      mapper.invoke(
      cursor.getLong(0)
    )

  private fun listEstablishmentIdsWithServerSyncTimeLambda0(queries: SynchronizableQueries,
      cursor: SqlCursor): Uuid = queries.EstablishmentEntityAdapter.idAdapter.decode(cursor.getString(0)!!)

  private fun listAllNonDeletedEstablishmentsLambda0(mapper: Function14<*, *, *, *, *, *, *, *, *, *,
      *, *, *, *, *>, queries: SynchronizableQueries, cursor: SqlCursor): Any {
    val mapper_ = mapper as Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any>
    return mapper_.invoke(
      queries.EstablishmentEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)?.let { queries.EstablishmentEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)
    )
  }

  private fun loadEstablishmentsToBeUploadedLambda0(mapper: Function14<*, *, *, *, *, *, *, *, *, *,
      *, *, *, *, *>, queries: SynchronizableQueries, cursor: SqlCursor): Any {
    val mapper_ = mapper as Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any>
    return mapper_.invoke(
      queries.EstablishmentEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)?.let { queries.EstablishmentEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)
    )
  }

  private fun loadFailedEstablishmentIdsLambda0(queries: SynchronizableQueries, cursor: SqlCursor):
      Uuid = queries.EstablishmentEntityAdapter.idAdapter.decode(cursor.getString(0)!!)

  private fun loadPatientLambda0(mapper: Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *,
      *, *>, queries: SynchronizableQueries, cursor: SqlCursor): Any {
    val mapper_ = mapper as Function17<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any>
    return mapper_.invoke(
      queries.PatientEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getLong(3)?.let { queries.PatientEntityAdapter.genderAdapter.decode(it) },
      cursor.getLong(4)?.let { queries.PatientEntityAdapter.speciesIdAdapter.decode(it) },
      cursor.getLong(5)?.let { queries.PatientEntityAdapter.breedIdAdapter.decode(it) },
      cursor.getLong(6),
      cursor.getDouble(7)?.let { queries.PatientEntityAdapter.weightAdapter.decode(it) },
      cursor.getString(8)?.let { queries.PatientEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(9)!!,
      cursor.getBoolean(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)?.let { queries.PatientEntityAdapter.ownerIdAdapter.decode(it) },
      cursor.getLong(14)!!,
      cursor.getString(15),
      cursor.getString(16)
    )
  }
}
