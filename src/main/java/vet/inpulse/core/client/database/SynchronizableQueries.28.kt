package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid

/**
 * Queries over the NIBP and ECG record views. A null orgId is compared with IS instead of =
 * so that it matches rows whose orgId is NULL.
 */
class SynchronizableQueries(
  driver: SqlDriver,
  private val RecordEntityAdapter: RecordEntity.Adapter,
  private val NibpRecordEntityAdapter: NibpRecordEntity.Adapter,
  private val EcgRecordEntityAdapter: EcgRecordEntity.Adapter,
) : TransacterImpl(driver) {

  private inner class NibpRecordExistsQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("NibpRecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("NibpRecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-567654757, """SELECT 1 FROM NibpRecordEntity WHERE id=?""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:nibpRecordExists"
  }

  private inner class LoadAllNibpRecordsQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("NibpRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("NibpRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
        |SELECT NibpRecordEntityView.id, NibpRecordEntityView.drugsInCourse, NibpRecordEntityView.comments, NibpRecordEntityView.conclusion, NibpRecordEntityView.systolicPressureResult, NibpRecordEntityView.meanPressureResult, NibpRecordEntityView.diastolicPressureResult, NibpRecordEntityView.presentedResult, NibpRecordEntityView.extraData, NibpRecordEntityView.recordType, NibpRecordEntityView.patientId, NibpRecordEntityView.establishmentId, NibpRecordEntityView.responsibleId, NibpRecordEntityView.orgId, NibpRecordEntityView.recordStart, NibpRecordEntityView.recordEnd, NibpRecordEntityView.refCode, NibpRecordEntityView.dataUploadTimestamp, NibpRecordEntityView.dataUrl, NibpRecordEntityView.dataHash, NibpRecordEntityView.deleted, NibpRecordEntityView.lastModified, NibpRecordEntityView.serverLastSyncTime, NibpRecordEntityView.syncError, NibpRecordEntityView.metadata, NibpRecordEntityView.recordExtraData FROM NibpRecordEntityView WHERE orgId ${ if (orgId == null) "IS" else "=" } ?
        """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadAllNibpRecords"
  }

  private inner class LoadEcgRecordsQuery<out T : Any>(
    public val id: Collection<Uuid>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
        |SELECT EcgRecordEntityView.id, EcgRecordEntityView.drugs, EcgRecordEntityView.comments, EcgRecordEntityView.requestorId, EcgRecordEntityView.extraData, EcgRecordEntityView.recordType, EcgRecordEntityView.patientId, EcgRecordEntityView.establishmentId, EcgRecordEntityView.responsibleId, EcgRecordEntityView.orgId, EcgRecordEntityView.recordStart, EcgRecordEntityView.recordEnd, EcgRecordEntityView.refCode, EcgRecordEntityView.dataUploadTimestamp, EcgRecordEntityView.dataUrl, EcgRecordEntityView.dataHash, EcgRecordEntityView.deleted, EcgRecordEntityView.lastModified, EcgRecordEntityView.serverLastSyncTime, EcgRecordEntityView.syncError, EcgRecordEntityView.metadata, EcgRecordEntityView.recordExtraData FROM EcgRecordEntityView WHERE id IN ${ createArguments(count = id.size) }
        """.trimMargin(), mapper, id.size) {
      var parameterIndex = 0
      id.forEach { bindString(parameterIndex++, EcgRecordEntityAdapter.idAdapter.encode(it)) }
    }

    override fun toString(): String = "Synchronizable.sq:loadEcgRecords"
  }

  private inner class LoadEcgRecordQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-766203793,
        """
        |SELECT EcgRecordEntityView.id, EcgRecordEntityView.drugs, EcgRecordEntityView.comments, EcgRecordEntityView.requestorId, EcgRecordEntityView.extraData, EcgRecordEntityView.recordType, EcgRecordEntityView.patientId, EcgRecordEntityView.establishmentId, EcgRecordEntityView.responsibleId, EcgRecordEntityView.orgId, EcgRecordEntityView.recordStart, EcgRecordEntityView.recordEnd, EcgRecordEntityView.refCode, EcgRecordEntityView.dataUploadTimestamp, EcgRecordEntityView.dataUrl, EcgRecordEntityView.dataHash, EcgRecordEntityView.deleted, EcgRecordEntityView.lastModified, EcgRecordEntityView.serverLastSyncTime, EcgRecordEntityView.syncError, EcgRecordEntityView.metadata, EcgRecordEntityView.recordExtraData FROM EcgRecordEntityView WHERE id=?
        """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgRecordEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:loadEcgRecord"
  }

  private inner class LoadAllEcgRecordsQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
        |SELECT EcgRecordEntityView.id, EcgRecordEntityView.drugs, EcgRecordEntityView.comments, EcgRecordEntityView.requestorId, EcgRecordEntityView.extraData, EcgRecordEntityView.recordType, EcgRecordEntityView.patientId, EcgRecordEntityView.establishmentId, EcgRecordEntityView.responsibleId, EcgRecordEntityView.orgId, EcgRecordEntityView.recordStart, EcgRecordEntityView.recordEnd, EcgRecordEntityView.refCode, EcgRecordEntityView.dataUploadTimestamp, EcgRecordEntityView.dataUrl, EcgRecordEntityView.dataHash, EcgRecordEntityView.deleted, EcgRecordEntityView.lastModified, EcgRecordEntityView.serverLastSyncTime, EcgRecordEntityView.syncError, EcgRecordEntityView.metadata, EcgRecordEntityView.recordExtraData FROM EcgRecordEntityView WHERE orgId${ if (orgId == null) " IS " else "=" }?
        """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadAllEcgRecords"
  }

  private inner class LoadNibpRecordsToBeUploadedQuery<out T : Any>(
    public val orgId: Uuid?,
    public val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("NibpRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("NibpRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
        |SELECT NibpRecordEntityView.id, NibpRecordEntityView.drugsInCourse, NibpRecordEntityView.comments, NibpRecordEntityView.conclusion, NibpRecordEntityView.systolicPressureResult, NibpRecordEntityView.meanPressureResult, NibpRecordEntityView.diastolicPressureResult, NibpRecordEntityView.presentedResult, NibpRecordEntityView.extraData, NibpRecordEntityView.recordType, NibpRecordEntityView.patientId, NibpRecordEntityView.establishmentId, NibpRecordEntityView.responsibleId, NibpRecordEntityView.orgId, NibpRecordEntityView.recordStart, NibpRecordEntityView.recordEnd, NibpRecordEntityView.refCode, NibpRecordEntityView.dataUploadTimestamp, NibpRecordEntityView.dataUrl, NibpRecordEntityView.dataHash, NibpRecordEntityView.deleted, NibpRecordEntityView.lastModified, NibpRecordEntityView.serverLastSyncTime, NibpRecordEntityView.syncError, NibpRecordEntityView.metadata, NibpRecordEntityView.recordExtraData FROM NibpRecordEntityView
        |WHERE orgId${ if (orgId == null) " IS " else "=" }? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN ${ createArguments(count = id.size) } LIMIT ?
        """.trimMargin(), mapper, 2 + id.size) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
      id.forEach { bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(it)) }
      bindLong(parameterIndex++, value)
    }

    override fun toString(): String = "Synchronizable.sq:loadNibpRecordsToBeUploaded"
  }
}
