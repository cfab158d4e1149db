package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.uuid.Uuid

public class SynchronizableQueries(
  driver: SqlDriver,
  private val EcgReportEntityAdapter: EcgReportEntity.Adapter,
  private val TelemedicineReportRequestEntityAdapter: TelemedicineReportRequestEntity.Adapter,
) : TransacterImpl(driver) {





  /**
   * SELECT id FROM EcgReportEntity WHERE orgId=? AND serverLastSyncTime=?
   */
  private inner class ListEcgReportIdsWithServerLastSyncTimeQuery<out T : Any>(
    public val orgId: Uuid,
    public val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EcgReportEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EcgReportEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(618025061, """SELECT id FROM EcgReportEntity WHERE orgId=? AND serverLastSyncTime=?""", mapper, 2) {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgReportEntityAdapter.orgIdAdapter.encode(orgId))
      bindLong(parameterIndex++, serverLastSyncTime)
    }

    override fun toString(): String = "Synchronizable.sq:listEcgReportIdsWithServerLastSyncTime"
  }

  /**
   * SELECT id FROM EcgReportEntity WHERE orgId=? AND syncError IS NOT NULL AND lastModified = 0
   */
  private inner class LoadFailedEcgReportIdsQuery<out T : Any>(public val orgId: Uuid,
      mapper: (SqlCursor) -> T) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EcgReportEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EcgReportEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-501138269, """SELECT id FROM EcgReportEntity WHERE orgId=? AND syncError IS NOT NULL AND lastModified = 0""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgReportEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "Synchronizable.sq:loadFailedEcgReportIds"
  }

  /**
   * SELECT EcgReportEntity.id, EcgReportEntity.examId, EcgReportEntity.orgId, EcgReportEntity.reportDate, EcgReportEntity.cardiologistId, EcgReportEntity.conclusion, EcgReportEntity.comments, EcgReportEntity.analysisUrl, EcgReportEntity.lastModified, EcgReportEntity.deleted, EcgReportEntity.serverLastSyncTime, EcgReportEntity.syncError, EcgReportEntity.extraData FROM EcgReportEntity
   * WHERE orgId=? AND deleted=0 AND analysisUrl IS NULL
   */
  private inner class LoadEcgReportsWithAnalysisToBeUploadedQuery<out T : Any>(public val orgId: Uuid,
      mapper: (SqlCursor) -> T) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EcgReportEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EcgReportEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1156527617, """SELECT EcgReportEntity.id, EcgReportEntity.examId, EcgReportEntity.orgId, EcgReportEntity.reportDate, EcgReportEntity.cardiologistId, EcgReportEntity.conclusion, EcgReportEntity.comments, EcgReportEntity.analysisUrl, EcgReportEntity.lastModified, EcgReportEntity.deleted, EcgReportEntity.serverLastSyncTime, EcgReportEntity.syncError, EcgReportEntity.extraData FROM EcgReportEntity WHERE orgId=? AND deleted=0 AND analysisUrl IS NULL""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgReportEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "Synchronizable.sq:loadEcgReportsWithAnalysisToBeUploaded"
  }

  /**
   * SELECT TelemedicineReportRequestEntity.id, TelemedicineReportRequestEntity.recordType, TelemedicineReportRequestEntity.recordId, TelemedicineReportRequestEntity.orgId, TelemedicineReportRequestEntity.telemedicineCenterId, TelemedicineReportRequestEntity.requestState, TelemedicineReportRequestEntity.requestDate, TelemedicineReportRequestEntity.telemedicineCenterName, TelemedicineReportRequestEntity.isUrgent, TelemedicineReportRequestEntity.analystId, TelemedicineReportRequestEntity.analystName, TelemedicineReportRequestEntity.cancelReason, TelemedicineReportRequestEntity.cancelComment, TelemedicineReportRequestEntity.cancelDate, TelemedicineReportRequestEntity.reportUrl, TelemedicineReportRequestEntity.reportComment, TelemedicineReportRequestEntity.reportConclusion, TelemedicineReportRequestEntity.reportDate, TelemedicineReportRequestEntity.reportChatRoomUrl, TelemedicineReportRequestEntity.serverSyncTime, TelemedicineReportRequestEntity.syncError FROM TelemedicineReportRequestEntity WHERE recordId ?
   */
  private inner class LoadTelemedicineReportRequestsFromRecordQuery<out T : Any>(
    public val recordId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("TelemedicineReportRequestEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("TelemedicineReportRequestEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null, "SELECT TelemedicineReportRequestEntity.id, TelemedicineReportRequestEntity.recordType, TelemedicineReportRequestEntity.recordId, TelemedicineReportRequestEntity.orgId, TelemedicineReportRequestEntity.telemedicineCenterId, TelemedicineReportRequestEntity.requestState, TelemedicineReportRequestEntity.requestDate, TelemedicineReportRequestEntity.telemedicineCenterName, TelemedicineReportRequestEntity.isUrgent, TelemedicineReportRequestEntity.analystId, TelemedicineReportRequestEntity.analystName, TelemedicineReportRequestEntity.cancelReason, TelemedicineReportRequestEntity.cancelComment, TelemedicineReportRequestEntity.cancelDate, TelemedicineReportRequestEntity.reportUrl, TelemedicineReportRequestEntity.reportComment, TelemedicineReportRequestEntity.reportConclusion, TelemedicineReportRequestEntity.reportDate, TelemedicineReportRequestEntity.reportChatRoomUrl, TelemedicineReportRequestEntity.serverSyncTime, TelemedicineReportRequestEntity.syncError FROM TelemedicineReportRequestEntity WHERE recordId" + (if (recordId == null) " IS " else "=") + "?", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, recordId?.let { TelemedicineReportRequestEntityAdapter.recordIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadTelemedicineReportRequestsFromRecord"
  }

  /**
   * SELECT MAX(serverSyncTime) FROM TelemedicineReportRequestEntity WHERE orgId=?
   */
  private inner class LoadTelemedicineReportRequestMaxServerSyncTimeQuery<out T : Any>(
    public val orgId: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("TelemedicineReportRequestEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("TelemedicineReportRequestEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-2088925725, """SELECT MAX(serverSyncTime) FROM TelemedicineReportRequestEntity WHERE orgId=?""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++,
          TelemedicineReportRequestEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "Synchronizable.sq:loadTelemedicineReportRequestMaxServerSyncTime"
  }

  /**
   * SELECT TelemedicineReportRequestEntity.id, TelemedicineReportRequestEntity.recordType, TelemedicineReportRequestEntity.recordId, TelemedicineReportRequestEntity.orgId, TelemedicineReportRequestEntity.telemedicineCenterId, TelemedicineReportRequestEntity.requestState, TelemedicineReportRequestEntity.requestDate, TelemedicineReportRequestEntity.telemedicineCenterName, TelemedicineReportRequestEntity.isUrgent, TelemedicineReportRequestEntity.analystId, TelemedicineReportRequestEntity.analystName, TelemedicineReportRequestEntity.cancelReason, TelemedicineReportRequestEntity.cancelComment, TelemedicineReportRequestEntity.cancelDate, TelemedicineReportRequestEntity.reportUrl, TelemedicineReportRequestEntity.reportComment, TelemedicineReportRequestEntity.reportConclusion, TelemedicineReportRequestEntity.reportDate, TelemedicineReportRequestEntity.reportChatRoomUrl, TelemedicineReportRequestEntity.serverSyncTime, TelemedicineReportRequestEntity.syncError FROM TelemedicineReportRequestEntity WHERE orgId=? AND syncError IS NOT NULL
   */
  private inner class LoadTelemedicineReportRequestsWithErrorQuery<out T : Any>(
    public val orgId: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("TelemedicineReportRequestEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("TelemedicineReportRequestEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1230346981, """
    |SELECT TelemedicineReportRequestEntity.id, TelemedicineReportRequestEntity.recordType, TelemedicineReportRequestEntity.recordId, TelemedicineReportRequestEntity.orgId, TelemedicineReportRequestEntity.telemedicineCenterId, TelemedicineReportRequestEntity.requestState, TelemedicineReportRequestEntity.requestDate, TelemedicineReportRequestEntity.telemedicineCenterName, TelemedicineReportRequestEntity.isUrgent, TelemedicineReportRequestEntity.analystId, TelemedicineReportRequestEntity.analystName, TelemedicineReportRequestEntity.cancelReason, TelemedicineReportRequestEntity.cancelComment, TelemedicineReportRequestEntity.cancelDate, TelemedicineReportRequestEntity.reportUrl, TelemedicineReportRequestEntity.reportComment, TelemedicineReportRequestEntity.reportConclusion, TelemedicineReportRequestEntity.reportDate, TelemedicineReportRequestEntity.reportChatRoomUrl, TelemedicineReportRequestEntity.serverSyncTime, TelemedicineReportRequestEntity.syncError FROM TelemedicineReportRequestEntity WHERE orgId=? AND syncError IS NOT NULL
    """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++,
          TelemedicineReportRequestEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "Synchronizable.sq:loadTelemedicineReportRequestsWithError"
  }

  /**
   * SELECT TelemedicineReportRequestEntity.id, TelemedicineReportRequestEntity.recordType, TelemedicineReportRequestEntity.recordId, TelemedicineReportRequestEntity.orgId, TelemedicineReportRequestEntity.telemedicineCenterId, TelemedicineReportRequestEntity.requestState, TelemedicineReportRequestEntity.requestDate, TelemedicineReportRequestEntity.telemedicineCenterName, TelemedicineReportRequestEntity.isUrgent, TelemedicineReportRequestEntity.analystId, TelemedicineReportRequestEntity.analystName, TelemedicineReportRequestEntity.cancelReason, TelemedicineReportRequestEntity.cancelComment, TelemedicineReportRequestEntity.cancelDate, TelemedicineReportRequestEntity.reportUrl, TelemedicineReportRequestEntity.reportComment, TelemedicineReportRequestEntity.reportConclusion, TelemedicineReportRequestEntity.reportDate, TelemedicineReportRequestEntity.reportChatRoomUrl, TelemedicineReportRequestEntity.serverSyncTime, TelemedicineReportRequestEntity.syncError FROM TelemedicineReportRequestEntity WHERE id=?
   */
  private inner class LoadTelemedicineReportRequestQuery<out T : Any>(public val id: Uuid,
      mapper: (SqlCursor) -> T) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("TelemedicineReportRequestEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("TelemedicineReportRequestEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-521089428, """SELECT TelemedicineReportRequestEntity.id, TelemedicineReportRequestEntity.recordType, TelemedicineReportRequestEntity.recordId, TelemedicineReportRequestEntity.orgId, TelemedicineReportRequestEntity.telemedicineCenterId, TelemedicineReportRequestEntity.requestState, TelemedicineReportRequestEntity.requestDate, TelemedicineReportRequestEntity.telemedicineCenterName, TelemedicineReportRequestEntity.isUrgent, TelemedicineReportRequestEntity.analystId, TelemedicineReportRequestEntity.analystName, TelemedicineReportRequestEntity.cancelReason, TelemedicineReportRequestEntity.cancelComment, TelemedicineReportRequestEntity.cancelDate, TelemedicineReportRequestEntity.reportUrl, TelemedicineReportRequestEntity.reportComment, TelemedicineReportRequestEntity.reportConclusion, TelemedicineReportRequestEntity.reportDate, TelemedicineReportRequestEntity.reportChatRoomUrl, TelemedicineReportRequestEntity.serverSyncTime, TelemedicineReportRequestEntity.syncError FROM TelemedicineReportRequestEntity WHERE id=?""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, TelemedicineReportRequestEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:loadTelemedicineReportRequest"
  }
}
