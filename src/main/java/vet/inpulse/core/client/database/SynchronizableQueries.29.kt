package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.uuid.Uuid

@Suppress("WRONG_MODIFIER_TARGET", "UNCHECKED_CAST")
public class SynchronizableQueries(
  driver: SqlDriver,
  private val RecordEntityAdapter: RecordEntity.Adapter,
  private val EcgRecordEntityAdapter: EcgRecordEntity.Adapter,
  private val EcgReportEntityAdapter: EcgReportEntity.Adapter,
) : TransacterImpl(driver) {
  private inner class EcgRecordExistsQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener): Unit {
      driver.addListener("EcgRecordEntity", listener = listener)
    }

    public override fun removeListener(listener: Listener): Unit {
      driver.removeListener("EcgRecordEntity", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1681802481, """SELECT 1 FROM EcgRecordEntity WHERE id=?""", mapper, 1)
        {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgRecordEntityAdapter.idAdapter.encode(id))
    }

    public override fun toString(): String = "Synchronizable.sq:ecgRecordExists"
  }

  private inner class LoadEcgRecordsToBeUploadedQuery<out T : Any>(
    public val orgId: Uuid?,
    public val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener): Unit {
      driver.addListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    public override fun removeListener(listener: Listener): Unit {
      driver.removeListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val idIndexes = createArguments(count = id.size)
      return driver.executeQuery(identifier = null, sql = """
          |SELECT EcgRecordEntityView.id, EcgRecordEntityView.drugs, EcgRecordEntityView.comments, EcgRecordEntityView.requestorId, EcgRecordEntityView.extraData, EcgRecordEntityView.recordType, EcgRecordEntityView.patientId, EcgRecordEntityView.establishmentId, EcgRecordEntityView.responsibleId, EcgRecordEntityView.orgId, EcgRecordEntityView.recordStart, EcgRecordEntityView.recordEnd, EcgRecordEntityView.refCode, EcgRecordEntityView.dataUploadTimestamp, EcgRecordEntityView.dataUrl, EcgRecordEntityView.dataHash, EcgRecordEntityView.deleted, EcgRecordEntityView.lastModified, EcgRecordEntityView.serverLastSyncTime, EcgRecordEntityView.syncError, EcgRecordEntityView.metadata, EcgRecordEntityView.recordExtraData FROM EcgRecordEntityView
          |WHERE orgId${ if (orgId == null) " IS " else "=" }? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?
          """.trimMargin(), mapper, 2 + id.size) {
        var parameterIndex = 0
        bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
        id.forEach { bindString(parameterIndex++, EcgRecordEntityAdapter.idAdapter.encode(it)) }
        bindLong(parameterIndex++, value)
      }
    }

    public override fun toString(): String = "Synchronizable.sq:loadEcgRecordsToBeUploaded"
  }

  private inner class LoadEcgReportQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener): Unit {
      driver.addListener("EcgReportEntity", listener = listener)
    }

    public override fun removeListener(listener: Listener): Unit {
      driver.removeListener("EcgReportEntity", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-765816494, """SELECT EcgReportEntity.id, EcgReportEntity.examId, EcgReportEntity.orgId, EcgReportEntity.reportDate, EcgReportEntity.cardiologistId, EcgReportEntity.conclusion, EcgReportEntity.comments, EcgReportEntity.analysisUrl, EcgReportEntity.lastModified, EcgReportEntity.deleted, EcgReportEntity.serverLastSyncTime, EcgReportEntity.syncError, EcgReportEntity.extraData FROM EcgReportEntity WHERE id=?""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(id))
    }

    public override fun toString(): String = "Synchronizable.sq:loadEcgReport"
  }

  private inner class ListNonDeletedEcgReportsFromExamQuery<out T : Any>(
    public val examId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener): Unit {
      driver.addListener("EcgReportEntity", "VeterinarianEntity", listener = listener)
    }

    public override fun removeListener(listener: Listener): Unit {
      driver.removeListener("EcgReportEntity", "VeterinarianEntity", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = null, sql = """
    |SELECT report.id, report.examId, report.orgId, report.reportDate, report.cardiologistId, report.conclusion, report.comments, report.analysisUrl, report.lastModified, report.deleted, report.serverLastSyncTime, report.syncError, report.extraData, vet.name cardiologistName
    |FROM EcgReportEntity report
    |LEFT JOIN VeterinarianEntity vet ON vet.id=report.cardiologistId
    |WHERE report.examId${ if (examId == null) " IS " else "=" }? AND report.deleted=0
    """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, examId?.let { EcgReportEntityAdapter.examIdAdapter.encode(it) })
    }

    public override fun toString(): String = "Synchronizable.sq:listNonDeletedEcgReportsFromExam"
  }

  private inner class LoadEcgReportsToBeUploadedQuery<out T : Any>(
    public val orgId: Uuid,
    public val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener): Unit {
      driver.addListener("EcgReportEntity", listener = listener)
    }

    public override fun removeListener(listener: Listener): Unit {
      driver.removeListener("EcgReportEntity", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val idIndexes = createArguments(count = id.size)
      return driver.executeQuery(identifier = null, sql = """SELECT EcgReportEntity.id, EcgReportEntity.examId, EcgReportEntity.orgId, EcgReportEntity.reportDate, EcgReportEntity.cardiologistId, EcgReportEntity.conclusion, EcgReportEntity.comments, EcgReportEntity.analysisUrl, EcgReportEntity.lastModified, EcgReportEntity.deleted, EcgReportEntity.serverLastSyncTime, EcgReportEntity.syncError, EcgReportEntity.extraData FROM EcgReportEntity WHERE orgId=? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?""",
          mapper, 2 + id.size) {
        var parameterIndex = 0
        bindString(parameterIndex++, EcgReportEntityAdapter.orgIdAdapter.encode(orgId))
        id.forEach { bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(it)) }
        bindLong(parameterIndex++, value)
      }
    }

    public override fun toString(): String = "Synchronizable.sq:loadEcgReportsToBeUploaded"
  }

  private inner class LoadEcgReportMaxServerLastSyncTimeQuery<out T : Any>(
    public val orgId: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener): Unit {
      driver.addListener("EcgReportEntity", listener = listener)
    }

    public override fun removeListener(listener: Listener): Unit {
      driver.removeListener("EcgReportEntity", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1536407053,
        """SELECT MAX(serverLastSyncTime) FROM EcgReportEntity WHERE orgId=?""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgReportEntityAdapter.orgIdAdapter.encode(orgId))
    }

    public override fun toString(): String = "Synchronizable.sq:loadEcgReportMaxServerLastSyncTime"
  }
}
