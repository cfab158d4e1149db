/*
 * Runs SQL against the MonitorEventEntity table and turns each cursor row back into Kotlin values.
 * Each read method returns a lazy Query object that holds its bound arguments, builds its SQL when
 * executed and decodes columns through MonitorEventEntityAdapter. The adapter converts Uuid
 * columns to and from strings and eventType to and from a Long. Each write method runs one
 * statement through the shared driver and then notifies listeners of the MonitorEventEntity table.
 * Every Query here listens on that same table name, so any write re-notifies every live query,
 * whatever rows it touched.
 */
package vet.inpulse.core.client.database.recordData

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.MonitorEventEntity
import vet.inpulse.core.client.database.recordData.monitorEvent.LoadMaxServerLastSyncTime

/**
 * TransacterImpl supplies the driver and notifyQueries. The adapter is the only converter between
 * stored column values and Uuid or Int fields, so reads and writes must use the same one.
 */
class MonitorEventQueries internal constructor(
    driver: SqlDriver,
    private val MonitorEventEntityAdapter: MonitorEventEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Delegates to the mapper overload with a fixed mapper, so callers who want MonitorEventEntity
   * rows need not list the ten columns themselves.
   */
  fun  loadNonDeletedFromRecord(recordId: Uuid?): Query<MonitorEventEntity> = loadNonDeletedFromRecord(recordId, MonitorEventQueriesLoadNonDeletedFromRecordClosure)

  /**
   * Cursor indexes 0 to 9 follow the SELECT column order in LoadNonDeletedFromRecordQuery. Columns
   * read with !! (id, orgId, timestamp, deleted, lastModified, serverLastSyncTime) throw
   * NullPointerException if the stored value is NULL. recordId and eventType skip the adapter when
   * NULL and reach the mapper as null.
   */
  fun <T : Any> loadNonDeletedFromRecord(recordId: Uuid?, mapper: (
    id: Uuid,
    recordId: Uuid?,
    orgId: Uuid,
    eventDescription: String?,
    timestamp: Long,
    eventType: Int?,
    deleted: Boolean,
    lastModified: Long,
    serverLastSyncTime: Long,
    syncError: String?,
  ) -> T): Query<T> = LoadNonDeletedFromRecordQuery(recordId) { cursor ->
    mapper(
      MonitorEventEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { MonitorEventEntityAdapter.recordIdAdapter.decode(it) },
      MonitorEventEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3),
      cursor.getLong(4)!!,
      cursor.getLong(5)?.let { MonitorEventEntityAdapter.eventTypeAdapter.decode(it) },
      cursor.getBoolean(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9)
    )
  }

  /**
   * Uses the same column decoding as loadNonDeletedFromRecord, but the SQL filters only on id. It
   * applies no deleted filter, so soft-deleted rows are returned too.
   */
  fun  load(id: Uuid): Query<MonitorEventEntity> = load(id, MonitorEventQueriesLoadClosure)

  fun <T : Any> load(id: Uuid, mapper: (
    id: Uuid,
    recordId: Uuid?,
    orgId: Uuid,
    eventDescription: String?,
    timestamp: Long,
    eventType: Int?,
    deleted: Boolean,
    lastModified: Long,
    serverLastSyncTime: Long,
    syncError: String?,
  ) -> T): Query<T> = LoadQuery(id) { cursor ->
    mapper(
      MonitorEventEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { MonitorEventEntityAdapter.recordIdAdapter.decode(it) },
      MonitorEventEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3),
      cursor.getLong(4)!!,
      cursor.getLong(5)?.let { MonitorEventEntityAdapter.eventTypeAdapter.decode(it) },
      cursor.getBoolean(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9)
    )
  }

  fun  loadMaxServerLastSyncTime(orgId: Uuid): Query<LoadMaxServerLastSyncTime> = loadMaxServerLastSyncTime(orgId, MonitorEventQueriesLoadMaxServerLastSyncTimeClosure)

  /**
   * MAX over zero matching rows still yields one row whose value is NULL. So for an org with no
   * events the mapper receives null, not an empty result; that is why the column is read as Long?
   * without !!.
   */
  fun <T : Any> loadMaxServerLastSyncTime(orgId: Uuid, mapper: (Long?) -> T): Query<T> = LoadMaxServerLastSyncTimeQuery(orgId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Matches serverLastSyncTime exactly. Passing the value from loadMaxServerLastSyncTime lists the
   * ids of every row that carries that latest time.
   */
  fun listIdsWithServerSyncTime(orgId: Uuid, serverLastSyncTime: Long): Query<Uuid> = ListIdsWithServerSyncTimeQuery(orgId, serverLastSyncTime) { cursor ->
    MonitorEventEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * value_ is bound to LIMIT, so it caps the number of rows returned. id lists rows to leave out.
   */
  fun  loadEntitiesToBeUploaded(
    orgId: Uuid,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<MonitorEventEntity> = loadEntitiesToBeUploaded(orgId, id, value_, MonitorEventQueriesLoadEntitiesToBeUploadedClosure)

  /**
   * Example: orgId O, id = {A, B}, value 50. The SQL gets two NOT IN placeholders, and four
   * parameters are bound in order: O, A, B, 50. It returns up to 50 rows of O with
   * serverLastSyncTime 0 and lastModified above 0, other than A and B. The SQL has no ORDER BY, so
   * which rows fill the limit is left to the database.
   */
  fun <T : Any> loadEntitiesToBeUploaded(
    orgId: Uuid,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      recordId: Uuid?,
      orgId: Uuid,
      eventDescription: String?,
      timestamp: Long,
      eventType: Int?,
      deleted: Boolean,
      lastModified: Long,
      serverLastSyncTime: Long,
      syncError: String?,
    ) -> T,
  ): Query<T> = LoadEntitiesToBeUploadedQuery(orgId, id, value) { cursor ->
    mapper(
      MonitorEventEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { MonitorEventEntityAdapter.recordIdAdapter.decode(it) },
      MonitorEventEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3),
      cursor.getLong(4)!!,
      cursor.getLong(5)?.let { MonitorEventEntityAdapter.eventTypeAdapter.decode(it) },
      cursor.getBoolean(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9)
    )
  }

  /**
   * Picks rows that have a syncError and lastModified exactly 0. updateSyncError writes both
   * columns at once, so a caller that passes lastModified 0 puts the row here. A lastModified
   * above 0 leaves it eligible for loadEntitiesToBeUploaded while serverLastSyncTime is 0.
   */
  fun loadFailedIds(orgId: Uuid): Query<Uuid> = LoadFailedIdsQuery(orgId) { cursor ->
    MonitorEventEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Returns the smallest timestamp among the record's non-deleted rows. A record with no such rows
   * gives no row at all, not a null.
   */
  fun loadFirstNonDeletedTimestampFromRecord(recordId: Uuid?): Query<Long> = LoadFirstNonDeletedTimestampFromRecordQuery(recordId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Binds all ten columns in the same order as the INSERT column list. On a uniqueness conflict
   * SQLite's INSERT OR REPLACE deletes the old row and inserts this one, so every column takes the
   * entity's value. The QueryResult carries the driver's affected-row count.
   */
  fun insertOrReplace(MonitorEventEntity: MonitorEventEntity): QueryResult<Long> {
    val result = driver.execute(-6654841, """INSERT OR REPLACE INTO MonitorEventEntity (id, recordId, orgId, eventDescription, timestamp, eventType, deleted, lastModified, serverLastSyncTime, syncError) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 10) {
          // parameterIndex starts at 0 and increments after each bind, so the bind calls must stay
          // in the order of the ? placeholders.
          var parameterIndex = 0
          bindString(parameterIndex++, MonitorEventEntityAdapter.idAdapter.encode(MonitorEventEntity.id))
          bindString(parameterIndex++, MonitorEventEntity.recordId?.let { MonitorEventEntityAdapter.recordIdAdapter.encode(it) })
          bindString(parameterIndex++, MonitorEventEntityAdapter.orgIdAdapter.encode(MonitorEventEntity.orgId))
          bindString(parameterIndex++, MonitorEventEntity.eventDescription)
          bindLong(parameterIndex++, MonitorEventEntity.timestamp)
          bindLong(parameterIndex++, MonitorEventEntity.eventType?.let { MonitorEventEntityAdapter.eventTypeAdapter.encode(it) })
          bindBoolean(parameterIndex++, MonitorEventEntity.deleted)
          bindLong(parameterIndex++, MonitorEventEntity.lastModified)
          bindLong(parameterIndex++, MonitorEventEntity.serverLastSyncTime)
          bindString(parameterIndex++, MonitorEventEntity.syncError)
        }
    // Calls listeners registered for the MonitorEventEntity table, making observing queries
    // re-run. Inside a transaction, TransacterImpl holds the notification until the transaction
    // finishes.
    notifyQueries(-6654841) { emit ->
      emit("MonitorEventEntity")
    }
    return result
  }

  /**
   * Soft delete: the row stays in the table, but loadNonDeletedFromRecord and
   * loadFirstNonDeletedTimestampFromRecord skip it once deleted is true. lastModified is set with
   * it, and serverLastSyncTime is left unchanged.
   */
  fun updateDeletedStatus(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(-349234287, """UPDATE MonitorEventEntity SET deleted=?, lastModified=? WHERE id=?""", 3) {
          var parameterIndex = 0
          bindBoolean(parameterIndex++, deleted)
          bindLong(parameterIndex++, lastModified)
          bindString(parameterIndex++, MonitorEventEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(-349234287) { emit ->
      emit("MonitorEventEntity")
    }
    return result
  }

  /**
   * Changes only serverLastSyncTime and leaves lastModified alone. Setting it to anything but 0
   * drops the row from the set loadEntitiesToBeUploaded can return.
   */
  fun updateSyncTime(serverLastSyncTime: Long, id: Uuid): QueryResult<Long> {
    val result = driver.execute(-1987774942, """UPDATE MonitorEventEntity SET serverLastSyncTime=? WHERE id=?""", 2) {
          var parameterIndex = 0
          bindLong(parameterIndex++, serverLastSyncTime)
          bindString(parameterIndex++, MonitorEventEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(-1987774942) { emit ->
      emit("MonitorEventEntity")
    }
    return result
  }

  /**
   * Passing null clears the error. The lastModified value written here decides which of
   * loadFailedIds or loadEntitiesToBeUploaded can see the row afterwards.
   */
  fun updateSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(-1505060525, """UPDATE MonitorEventEntity SET syncError=?, lastModified=? WHERE id=?""", 3) {
          var parameterIndex = 0
          bindString(parameterIndex++, syncError)
          bindLong(parameterIndex++, lastModified)
          bindString(parameterIndex++, MonitorEventEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(-1505060525) { emit ->
      emit("MonitorEventEntity")
    }
    return result
  }

  /**
   * Hard delete: unlike updateDeletedStatus, the row disappears from every query here, including
   * load.
   */
  fun delete(id: Uuid): QueryResult<Long> {
    val result = driver.execute(-93168420, """DELETE FROM MonitorEventEntity WHERE id=?""", 1) {
          var parameterIndex = 0
          bindString(parameterIndex++, MonitorEventEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(-93168420) { emit ->
      emit("MonitorEventEntity")
    }
    return result
  }

  /**
   * Removes the record's rows whether or not they are flagged deleted. With a null recordId it
   * removes every row that has no record. The SQL text changes with recordId, so the driver gets
   * no statement identifier.
   */
  fun deleteAllFromRecord(recordId: Uuid?): QueryResult<Long> {
    // A null recordId needs "IS" since "= NULL" never matches
    val result = driver.execute(null, """DELETE FROM MonitorEventEntity WHERE recordId${if (recordId == null) " IS " else "="}?""", 1) {
          var parameterIndex = 0
          bindString(parameterIndex++, recordId?.let { MonitorEventEntityAdapter.recordIdAdapter.encode(it) })
        }
    notifyQueries(1903272352) { emit ->
      emit("MonitorEventEntity")
    }
    return result
  }

  /**
   * Each query class keeps its arguments as fields and binds them anew on every execute. Rows come
   * back in ascending timestamp order, and a null recordId selects rows without a record through
   * the IS form.
   */
  private inner class LoadNonDeletedFromRecordQuery<out T : Any>(
    val recordId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers by table name only, so notifyQueries from any write method in this class reaches
     * this listener.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("MonitorEventEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MonitorEventEntity", listener = listener)
    }

    /**
     * A null identifier is passed because the SQL string differs between the IS and = forms.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null, """SELECT MonitorEventEntity.id, MonitorEventEntity.recordId, MonitorEventEntity.orgId, MonitorEventEntity.eventDescription, MonitorEventEntity.timestamp, MonitorEventEntity.eventType, MonitorEventEntity.deleted, MonitorEventEntity.lastModified, MonitorEventEntity.serverLastSyncTime, MonitorEventEntity.syncError FROM MonitorEventEntity WHERE recordId${if (recordId == null) " IS " else "="}? AND deleted=0 ORDER BY timestamp ASC""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, recordId?.let { MonitorEventEntityAdapter.recordIdAdapter.encode(it) })
    }

    override fun toString(): String = "MonitorEvent.sq:loadNonDeletedFromRecord"
  }

  private inner class LoadQuery<out T : Any>(
    val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MonitorEventEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MonitorEventEntity", listener = listener)
    }

    /**
     * The SQL text is fixed, so a constant identifier is passed to the driver with it.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1425847383, """SELECT MonitorEventEntity.id, MonitorEventEntity.recordId, MonitorEventEntity.orgId, MonitorEventEntity.eventDescription, MonitorEventEntity.timestamp, MonitorEventEntity.eventType, MonitorEventEntity.deleted, MonitorEventEntity.lastModified, MonitorEventEntity.serverLastSyncTime, MonitorEventEntity.syncError FROM MonitorEventEntity WHERE id=?""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, MonitorEventEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "MonitorEvent.sq:load"
  }

  private inner class LoadMaxServerLastSyncTimeQuery<out T : Any>(
    val orgId: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MonitorEventEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MonitorEventEntity", listener = listener)
    }

    /**
     * Aggregates over every row of the org, deleted ones included.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1680518158, """SELECT MAX(serverLastSyncTime) FROM MonitorEventEntity WHERE orgId=?""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, MonitorEventEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "MonitorEvent.sq:loadMaxServerLastSyncTime"
  }

  private inner class ListIdsWithServerSyncTimeQuery<out T : Any>(
    val orgId: Uuid,
    val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MonitorEventEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MonitorEventEntity", listener = listener)
    }

    /**
     * Two parameters, bound in order: orgId, then serverLastSyncTime.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1567679782, """SELECT id FROM MonitorEventEntity WHERE orgId=? AND serverLastSyncTime=?""", mapper, 2) {
      var parameterIndex = 0
      bindString(parameterIndex++, MonitorEventEntityAdapter.orgIdAdapter.encode(orgId))
      bindLong(parameterIndex++, serverLastSyncTime)
    }

    override fun toString(): String = "MonitorEvent.sq:listIdsWithServerSyncTime"
  }

  /**
   * id is a Collection whose size fixes how many placeholders the NOT IN list gets.
   */
  private inner class LoadEntitiesToBeUploadedQuery<out T : Any>(
    val orgId: Uuid,
    val id: Collection<Uuid>,
    val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MonitorEventEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MonitorEventEntity", listener = listener)
    }

    /**
     * The parameter count is 2 + id.size (orgId, each excluded id, the limit), and the binder must
     * bind exactly that many. The SQL length varies with id.size, so the identifier is null.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null, """SELECT MonitorEventEntity.id, MonitorEventEntity.recordId, MonitorEventEntity.orgId, MonitorEventEntity.eventDescription, MonitorEventEntity.timestamp, MonitorEventEntity.eventType, MonitorEventEntity.deleted, MonitorEventEntity.lastModified, MonitorEventEntity.serverLastSyncTime, MonitorEventEntity.syncError FROM MonitorEventEntity WHERE orgId=? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN ${createArguments(count = id.size)} LIMIT ?""", mapper, 2 + id.size) {
      var parameterIndex = 0
      bindString(parameterIndex++, MonitorEventEntityAdapter.orgIdAdapter.encode(orgId))
      id.forEach { bindString(parameterIndex++, MonitorEventEntityAdapter.idAdapter.encode(it)) }
      bindLong(parameterIndex++, value)
    }

    override fun toString(): String = "MonitorEvent.sq:loadEntitiesToBeUploaded"
  }

  private inner class LoadFailedIdsQuery<out T : Any>(
    val orgId: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MonitorEventEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MonitorEventEntity", listener = listener)
    }

    /**
     * Has no deleted filter, so soft-deleted rows with an error are listed too.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-2038226268, """SELECT id FROM MonitorEventEntity WHERE orgId=? AND syncError IS NOT NULL AND lastModified=0""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, MonitorEventEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "MonitorEvent.sq:loadFailedIds"
  }

  private inner class LoadFirstNonDeletedTimestampFromRecordQuery<out T : Any>(
    val recordId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MonitorEventEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MonitorEventEntity", listener = listener)
    }

    /**
     * ORDER BY timestamp ASC with LIMIT 1 selects the minimum timestamp, giving zero or one row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null, """SELECT timestamp FROM MonitorEventEntity WHERE recordId${if (recordId == null) " IS " else "="}? AND deleted=0 ORDER BY timestamp ASC LIMIT 1""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, recordId?.let { MonitorEventEntityAdapter.recordIdAdapter.encode(it) })
    }

    override fun toString(): String = "MonitorEvent.sq:loadFirstNonDeletedTimestampFromRecord"
  }
}
