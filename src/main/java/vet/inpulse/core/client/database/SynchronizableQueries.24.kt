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
  private val VeterinarianEntityAdapter: VeterinarianEntity.Adapter,
  private val RecordEntityAdapter: RecordEntity.Adapter,
) : TransacterImpl(driver) {
  private inner class LoadVeterinariansToBeUploadedQuery<out T : Any>(
    public val orgId: Uuid?,
    public val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val idIndexes = createArguments(count = id.size)
      return driver.executeQuery(null,
          """SELECT VeterinarianEntity.id, VeterinarianEntity.name, VeterinarianEntity.email, VeterinarianEntity.orgId, VeterinarianEntity.lastModified, VeterinarianEntity.deleted, VeterinarianEntity.signatureUrl, VeterinarianEntity.serverLastSyncTime, VeterinarianEntity.syncError, VeterinarianEntity.registrationType, VeterinarianEntity.registrationValue, VeterinarianEntity.phoneNumbers, VeterinarianEntity.extraData, VeterinarianEntity.userId FROM VeterinarianEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?""",
          mapper, 2 + id.size) {
          var parameterIndex = 0
          bindString(parameterIndex++, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
          id.forEach {
              bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(it))
          }
          bindLong(parameterIndex++, value)
      }
    }

    override fun toString(): String = "Synchronizable.sq:loadVeterinariansToBeUploaded"
  }

  private inner class LoadVeterinarianMaxServerLastSyncTimeQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null,
        """SELECT MAX(serverLastSyncTime) FROM VeterinarianEntity WHERE orgId${if (orgId == null) " IS " else "="}?""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadVeterinarianMaxServerLastSyncTime"
  }

  private inner class ListVeterinarianIdsWithServerSyncTimeQuery<out T : Any>(
    public val orgId: Uuid?,
    public val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null,
        """SELECT id FROM VeterinarianEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND serverLastSyncTime=?""",
        mapper, 2) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
      bindLong(parameterIndex++, serverLastSyncTime)
    }

    override fun toString(): String = "Synchronizable.sq:listVeterinarianIdsWithServerSyncTime"
  }

  private inner class LoadFailedVeterinarianIdsQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null,
        """SELECT id FROM VeterinarianEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND syncError IS NOT NULL AND lastModified = 0""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadFailedVeterinarianIds"
  }

  private inner class ListAllNonDeletedVeterinariansFromUserQuery<out T : Any>(
    public val userId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null,
        """SELECT VeterinarianEntity.id, VeterinarianEntity.name, VeterinarianEntity.email, VeterinarianEntity.orgId, VeterinarianEntity.lastModified, VeterinarianEntity.deleted, VeterinarianEntity.signatureUrl, VeterinarianEntity.serverLastSyncTime, VeterinarianEntity.syncError, VeterinarianEntity.registrationType, VeterinarianEntity.registrationValue, VeterinarianEntity.phoneNumbers, VeterinarianEntity.extraData, VeterinarianEntity.userId FROM VeterinarianEntity WHERE userId ${if (userId == null) "IS" else "="} ? AND deleted = 0""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, userId?.let { VeterinarianEntityAdapter.userIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:listAllNonDeletedVeterinariansFromUser"
  }

  private inner class LoadRecordQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(2089676092,
        """SELECT RecordEntity.id, RecordEntity.recordType, RecordEntity.patientId, RecordEntity.establishmentId, RecordEntity.responsibleId, RecordEntity.orgId, RecordEntity.recordStart, RecordEntity.recordEnd, RecordEntity.refCode, RecordEntity.dataUploadTimestamp, RecordEntity.dataUrl, RecordEntity.dataHash, RecordEntity.deleted, RecordEntity.lastModified, RecordEntity.serverLastSyncTime, RecordEntity.syncError, RecordEntity.metadata, RecordEntity.recordExtraData FROM RecordEntity WHERE id=?""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:loadRecord"
  }

  private inner class LoadRecordStartQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(726191238,
        """SELECT recordStart FROM RecordEntity WHERE id = ?""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:loadRecordStart"
  }
}
