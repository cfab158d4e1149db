/*
 * Reads and writes NIBP result rows in the NibpResultEntity table through an SqlDriver, converting
 * between stored column values and typed fields with the injected adapter bundle. Each read method
 * builds a private Query subclass that holds its bind arguments and runs its SELECT only when
 * executed. Each row is mapped either to a caller-chosen type or to a NibpResultEntity. Each write
 * method executes one statement and then calls notifyQueries with the table name
 * "NibpResultEntity". Every Query subclass here registers its listeners under that same name, so
 * observers of any read are told after any write. Rows leave the record-scoped reads in two ways:
 * setting the deleted flag hides them from the deleted=0 filters, while the DELETE statements
 * remove them outright.
 */
package vet.inpulse.core.client.database.recordData

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.NibpResultEntity
import vet.inpulse.core.client.database.recordData.nibpResult.LoadMaxServerLastSyncTime

/**
 * Extends TransacterImpl, which supplies the driver property and notifyQueries used throughout.
 * Every read decodes with the same adapter that insertOrReplace encodes with, so the bundle passed
 * in must be the one the stored rows were written with.
 */
class NibpResultQueries(
  driver: SqlDriver,
  private val NibpResultEntityAdapter: NibpResultEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Returns a Query of the record's rows with deleted=0, ordered by timestamp ascending. Nothing
   * runs until the Query is executed, and it runs again each time. The cursor lambda reads the 23
   * columns by position 0 to 22, in the same order as the SELECT list. Uuid, UShort, UInt and Int
   * columns are decoded through their adapters, while Long, Boolean and String columns pass
   * straight through. A column read with !! throws NullPointerException if it holds NULL; only
   * recordId, pulsePerMinute and the last four string columns may be null.
   */
  public fun <T : Any> loadNonDeletedFromRecord(recordId: Uuid?, mapper: (
    id: Uuid,
    recordId: Uuid?,
    orgId: Uuid,
    systolicValue: UShort,
    meanValue: UShort,
    diastolicValue: UShort,
    timestamp: Long,
    systolicIndex: UInt,
    meanIndex: UInt,
    diastolicIndex: UInt,
    leftTrimIndex: UInt,
    rightTrimIndex: UInt,
    calculatedSystolicIndex: UInt,
    calculatedMeanIndex: UInt,
    calculatedDiastolicIndex: UInt,
    pulsePerMinute: Int?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    cuffSize: String?,
    request: String?,
    algorithmVersion: String?,
  ) -> T): Query<T> = LoadNonDeletedFromRecordQuery(recordId) { cursor ->
    mapper(
      NibpResultEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { NibpResultEntityAdapter.recordIdAdapter.decode(it) },
      NibpResultEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      NibpResultEntityAdapter.systolicValueAdapter.decode(cursor.getLong(3)!!),
      NibpResultEntityAdapter.meanValueAdapter.decode(cursor.getLong(4)!!),
      NibpResultEntityAdapter.diastolicValueAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)!!,
      NibpResultEntityAdapter.systolicIndexAdapter.decode(cursor.getLong(7)!!),
      NibpResultEntityAdapter.meanIndexAdapter.decode(cursor.getLong(8)!!),
      NibpResultEntityAdapter.diastolicIndexAdapter.decode(cursor.getLong(9)!!),
      NibpResultEntityAdapter.leftTrimIndexAdapter.decode(cursor.getLong(10)!!),
      NibpResultEntityAdapter.rightTrimIndexAdapter.decode(cursor.getLong(11)!!),
      NibpResultEntityAdapter.calculatedSystolicIndexAdapter.decode(cursor.getLong(12)!!),
      NibpResultEntityAdapter.calculatedMeanIndexAdapter.decode(cursor.getLong(13)!!),
      NibpResultEntityAdapter.calculatedDiastolicIndexAdapter.decode(cursor.getLong(14)!!),
      cursor.getLong(15)?.let { NibpResultEntityAdapter.pulsePerMinuteAdapter.decode(it) },
      cursor.getLong(16)!!,
      cursor.getBoolean(17)!!,
      cursor.getLong(18)!!,
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
      cursor.getString(22)
    )
  }

  /**
   * Overload that builds a NibpResultEntity from each row, passing the arguments in constructor
   * order. The lambda parameter is named recordId_ so it does not shadow the method's own recordId
   * argument, although only the decoded column value is used.
   */
  public fun loadNonDeletedFromRecord(recordId: Uuid?): Query<NibpResultEntity> =
      loadNonDeletedFromRecord(recordId) { id, recordId_, orgId, systolicValue, meanValue,
      diastolicValue, timestamp, systolicIndex, meanIndex, diastolicIndex, leftTrimIndex,
      rightTrimIndex, calculatedSystolicIndex, calculatedMeanIndex, calculatedDiastolicIndex,
      pulsePerMinute, lastModified, deleted, serverLastSyncTime, syncError, cuffSize, request,
      algorithmVersion ->
    NibpResultEntity(
      id,
      recordId_,
      orgId,
      systolicValue,
      meanValue,
      diastolicValue,
      timestamp,
      systolicIndex,
      meanIndex,
      diastolicIndex,
      leftTrimIndex,
      rightTrimIndex,
      calculatedSystolicIndex,
      calculatedMeanIndex,
      calculatedDiastolicIndex,
      pulsePerMinute,
      lastModified,
      deleted,
      serverLastSyncTime,
      syncError,
      cuffSize,
      request,
      algorithmVersion
    )
  }

  /**
   * Selects rows whose id equals the argument, with no filter on deleted, so soft-deleted rows are
   * returned as well. Column positions and null handling are the same as in
   * loadNonDeletedFromRecord, so a change to the SELECT list must be mirrored in every mapper
   * here.
   */
  public fun <T : Any> load(id: Uuid, mapper: (
    id: Uuid,
    recordId: Uuid?,
    orgId: Uuid,
    systolicValue: UShort,
    meanValue: UShort,
    diastolicValue: UShort,
    timestamp: Long,
    systolicIndex: UInt,
    meanIndex: UInt,
    diastolicIndex: UInt,
    leftTrimIndex: UInt,
    rightTrimIndex: UInt,
    calculatedSystolicIndex: UInt,
    calculatedMeanIndex: UInt,
    calculatedDiastolicIndex: UInt,
    pulsePerMinute: Int?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    cuffSize: String?,
    request: String?,
    algorithmVersion: String?,
  ) -> T): Query<T> = LoadQuery(id) { cursor ->
    mapper(
      NibpResultEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { NibpResultEntityAdapter.recordIdAdapter.decode(it) },
      NibpResultEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      NibpResultEntityAdapter.systolicValueAdapter.decode(cursor.getLong(3)!!),
      NibpResultEntityAdapter.meanValueAdapter.decode(cursor.getLong(4)!!),
      NibpResultEntityAdapter.diastolicValueAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)!!,
      NibpResultEntityAdapter.systolicIndexAdapter.decode(cursor.getLong(7)!!),
      NibpResultEntityAdapter.meanIndexAdapter.decode(cursor.getLong(8)!!),
      NibpResultEntityAdapter.diastolicIndexAdapter.decode(cursor.getLong(9)!!),
      NibpResultEntityAdapter.leftTrimIndexAdapter.decode(cursor.getLong(10)!!),
      NibpResultEntityAdapter.rightTrimIndexAdapter.decode(cursor.getLong(11)!!),
      NibpResultEntityAdapter.calculatedSystolicIndexAdapter.decode(cursor.getLong(12)!!),
      NibpResultEntityAdapter.calculatedMeanIndexAdapter.decode(cursor.getLong(13)!!),
      NibpResultEntityAdapter.calculatedDiastolicIndexAdapter.decode(cursor.getLong(14)!!),
      cursor.getLong(15)?.let { NibpResultEntityAdapter.pulsePerMinuteAdapter.decode(it) },
      cursor.getLong(16)!!,
      cursor.getBoolean(17)!!,
      cursor.getLong(18)!!,
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
      cursor.getString(22)
    )
  }

  /**
   * Entity overload of load. The first lambda parameter is called id_ to keep it apart from the
   * method's id argument; the entity receives the id decoded from the row.
   */
  public fun load(id: Uuid): Query<NibpResultEntity> = load(id) { id_, recordId, orgId, systolicValue,
      meanValue, diastolicValue, timestamp, systolicIndex, meanIndex, diastolicIndex, leftTrimIndex,
      rightTrimIndex, calculatedSystolicIndex, calculatedMeanIndex, calculatedDiastolicIndex,
      pulsePerMinute, lastModified, deleted, serverLastSyncTime, syncError, cuffSize, request,
      algorithmVersion ->
    NibpResultEntity(
      id_,
      recordId,
      orgId,
      systolicValue,
      meanValue,
      diastolicValue,
      timestamp,
      systolicIndex,
      meanIndex,
      diastolicIndex,
      leftTrimIndex,
      rightTrimIndex,
      calculatedSystolicIndex,
      calculatedMeanIndex,
      calculatedDiastolicIndex,
      pulsePerMinute,
      lastModified,
      deleted,
      serverLastSyncTime,
      syncError,
      cuffSize,
      request,
      algorithmVersion
    )
  }

  /**
   * Selects rows whose recordId and timestamp both equal the arguments, including rows marked
   * deleted. A null recordId matches rows with a NULL recordId. There is no ORDER BY, so when
   * several rows match, their order is whatever SQLite returns.
   */
  public fun <T : Any> loadUsingRecordIdAndTimestamp(
    recordId: Uuid?,
    timestamp: Long,
    mapper: (
      id: Uuid,
      recordId: Uuid?,
      orgId: Uuid,
      systolicValue: UShort,
      meanValue: UShort,
      diastolicValue: UShort,
      timestamp: Long,
      systolicIndex: UInt,
      meanIndex: UInt,
      diastolicIndex: UInt,
      leftTrimIndex: UInt,
      rightTrimIndex: UInt,
      calculatedSystolicIndex: UInt,
      calculatedMeanIndex: UInt,
      calculatedDiastolicIndex: UInt,
      pulsePerMinute: Int?,
      lastModified: Long,
      deleted: Boolean,
      serverLastSyncTime: Long,
      syncError: String?,
      cuffSize: String?,
      request: String?,
      algorithmVersion: String?,
    ) -> T,
  ): Query<T> = LoadUsingRecordIdAndTimestampQuery(recordId, timestamp) { cursor ->
    mapper(
      NibpResultEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { NibpResultEntityAdapter.recordIdAdapter.decode(it) },
      NibpResultEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      NibpResultEntityAdapter.systolicValueAdapter.decode(cursor.getLong(3)!!),
      NibpResultEntityAdapter.meanValueAdapter.decode(cursor.getLong(4)!!),
      NibpResultEntityAdapter.diastolicValueAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)!!,
      NibpResultEntityAdapter.systolicIndexAdapter.decode(cursor.getLong(7)!!),
      NibpResultEntityAdapter.meanIndexAdapter.decode(cursor.getLong(8)!!),
      NibpResultEntityAdapter.diastolicIndexAdapter.decode(cursor.getLong(9)!!),
      NibpResultEntityAdapter.leftTrimIndexAdapter.decode(cursor.getLong(10)!!),
      NibpResultEntityAdapter.rightTrimIndexAdapter.decode(cursor.getLong(11)!!),
      NibpResultEntityAdapter.calculatedSystolicIndexAdapter.decode(cursor.getLong(12)!!),
      NibpResultEntityAdapter.calculatedMeanIndexAdapter.decode(cursor.getLong(13)!!),
      NibpResultEntityAdapter.calculatedDiastolicIndexAdapter.decode(cursor.getLong(14)!!),
      cursor.getLong(15)?.let { NibpResultEntityAdapter.pulsePerMinuteAdapter.decode(it) },
      cursor.getLong(16)!!,
      cursor.getBoolean(17)!!,
      cursor.getLong(18)!!,
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
      cursor.getString(22)
    )
  }

  /**
   * Entity overload. The lambda renames timestamp and recordId with a trailing underscore so the
   * row's values, not the method's arguments, reach the constructor.
   */
  public fun loadUsingRecordIdAndTimestamp(recordId: Uuid?, timestamp: Long): Query<NibpResultEntity>
      = loadUsingRecordIdAndTimestamp(recordId, timestamp) { id, recordId_, orgId, systolicValue,
      meanValue, diastolicValue, timestamp_, systolicIndex, meanIndex, diastolicIndex,
      leftTrimIndex, rightTrimIndex, calculatedSystolicIndex, calculatedMeanIndex,
      calculatedDiastolicIndex, pulsePerMinute, lastModified, deleted, serverLastSyncTime,
      syncError, cuffSize, request, algorithmVersion ->
    NibpResultEntity(
      id,
      recordId_,
      orgId,
      systolicValue,
      meanValue,
      diastolicValue,
      timestamp_,
      systolicIndex,
      meanIndex,
      diastolicIndex,
      leftTrimIndex,
      rightTrimIndex,
      calculatedSystolicIndex,
      calculatedMeanIndex,
      calculatedDiastolicIndex,
      pulsePerMinute,
      lastModified,
      deleted,
      serverLastSyncTime,
      syncError,
      cuffSize,
      request,
      algorithmVersion
    )
  }

  /**
   * Yields one row holding the largest serverLastSyncTime among the org's rows. getLong(0) is read
   * without !! because SQL MAX over zero rows gives NULL. An org with no rows therefore maps to
   * null, not to 0.
   */
  public fun <T : Any> loadMaxServerLastSyncTime(orgId: Uuid, mapper: (MAX: Long?) -> T): Query<T> =
      LoadMaxServerLastSyncTimeQuery(orgId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Wraps the nullable maximum in LoadMaxServerLastSyncTime. The lambda parameter keeps the
   * column-derived name MAX_serverLastSyncTime.
   */
  public fun loadMaxServerLastSyncTime(orgId: Uuid): Query<LoadMaxServerLastSyncTime> =
      loadMaxServerLastSyncTime(orgId) { MAX_serverLastSyncTime ->
    LoadMaxServerLastSyncTime(
      MAX_serverLastSyncTime
    )
  }

  /**
   * Returns only the decoded ids of the org's rows whose serverLastSyncTime equals the given value
   * exactly. Passing the value from loadMaxServerLastSyncTime lists the rows stamped with the
   * latest time. Passing 0 lists rows never stamped.
   */
  public fun listIdsWithServerSyncTime(orgId: Uuid, serverLastSyncTime: Long): Query<Uuid> =
      ListIdsWithServerSyncTimeQuery(orgId, serverLastSyncTime) { cursor ->
    NibpResultEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Selects up to value rows of the org that have serverLastSyncTime 0 and lastModified above 0,
   * skipping any row whose id is in the id collection. value is bound as the LIMIT, so a value of
   * 50 returns at most 50 rows. With no ORDER BY, which rows fill the limit is not fixed.
   */
  public fun <T : Any> loadEntitiesToBeUploaded(
    orgId: Uuid,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      recordId: Uuid?,
      orgId: Uuid,
      systolicValue: UShort,
      meanValue: UShort,
      diastolicValue: UShort,
      timestamp: Long,
      systolicIndex: UInt,
      meanIndex: UInt,
      diastolicIndex: UInt,
      leftTrimIndex: UInt,
      rightTrimIndex: UInt,
      calculatedSystolicIndex: UInt,
      calculatedMeanIndex: UInt,
      calculatedDiastolicIndex: UInt,
      pulsePerMinute: Int?,
      lastModified: Long,
      deleted: Boolean,
      serverLastSyncTime: Long,
      syncError: String?,
      cuffSize: String?,
      request: String?,
      algorithmVersion: String?,
    ) -> T,
  ): Query<T> = LoadEntitiesToBeUploadedQuery(orgId, id, value) { cursor ->
    mapper(
      NibpResultEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { NibpResultEntityAdapter.recordIdAdapter.decode(it) },
      NibpResultEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      NibpResultEntityAdapter.systolicValueAdapter.decode(cursor.getLong(3)!!),
      NibpResultEntityAdapter.meanValueAdapter.decode(cursor.getLong(4)!!),
      NibpResultEntityAdapter.diastolicValueAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)!!,
      NibpResultEntityAdapter.systolicIndexAdapter.decode(cursor.getLong(7)!!),
      NibpResultEntityAdapter.meanIndexAdapter.decode(cursor.getLong(8)!!),
      NibpResultEntityAdapter.diastolicIndexAdapter.decode(cursor.getLong(9)!!),
      NibpResultEntityAdapter.leftTrimIndexAdapter.decode(cursor.getLong(10)!!),
      NibpResultEntityAdapter.rightTrimIndexAdapter.decode(cursor.getLong(11)!!),
      NibpResultEntityAdapter.calculatedSystolicIndexAdapter.decode(cursor.getLong(12)!!),
      NibpResultEntityAdapter.calculatedMeanIndexAdapter.decode(cursor.getLong(13)!!),
      NibpResultEntityAdapter.calculatedDiastolicIndexAdapter.decode(cursor.getLong(14)!!),
      cursor.getLong(15)?.let { NibpResultEntityAdapter.pulsePerMinuteAdapter.decode(it) },
      cursor.getLong(16)!!,
      cursor.getBoolean(17)!!,
      cursor.getLong(18)!!,
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
      cursor.getString(22)
    )
  }

  /**
   * Entity overload. The limit is named value_ and the org id is renamed orgId_ in the lambda, so
   * outer arguments and row values stay distinct.
   */
  public fun loadEntitiesToBeUploaded(
    orgId: Uuid,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<NibpResultEntity> = loadEntitiesToBeUploaded(orgId, id, value_) { id_, recordId, orgId_,
      systolicValue, meanValue, diastolicValue, timestamp, systolicIndex, meanIndex, diastolicIndex,
      leftTrimIndex, rightTrimIndex, calculatedSystolicIndex, calculatedMeanIndex,
      calculatedDiastolicIndex, pulsePerMinute, lastModified, deleted, serverLastSyncTime,
      syncError, cuffSize, request, algorithmVersion ->
    NibpResultEntity(
      id_,
      recordId,
      orgId_,
      systolicValue,
      meanValue,
      diastolicValue,
      timestamp,
      systolicIndex,
      meanIndex,
      diastolicIndex,
      leftTrimIndex,
      rightTrimIndex,
      calculatedSystolicIndex,
      calculatedMeanIndex,
      calculatedDiastolicIndex,
      pulsePerMinute,
      lastModified,
      deleted,
      serverLastSyncTime,
      syncError,
      cuffSize,
      request,
      algorithmVersion
    )
  }

  /**
   * Ids of the org's rows that carry a non-null syncError and have lastModified exactly 0. A row
   * with an error but a positive lastModified is not listed. updateSyncError sets both columns at
   * once, so calling it with a non-null error and lastModified 0 puts a row in this set.
   */
  public fun loadFailedIds(orgId: Uuid): Query<Uuid> = LoadFailedIdsQuery(orgId) { cursor ->
    NibpResultEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Earliest timestamp among the record's non-deleted rows, taken with ORDER BY timestamp ASC
   * LIMIT 1. The Query yields no row when the record has no rows or all of them are marked
   * deleted.
   */
  public fun loadFirstNonDeletedTimestampFromRecord(recordId: Uuid?): Query<Long> =
      LoadFirstNonDeletedTimestampFromRecordQuery(recordId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Writes all 23 columns of the entity in one statement. With INSERT OR REPLACE, SQLite deletes
   * any existing row that conflicts on a unique or primary key and inserts this one. The whole
   * entity replaces the old row; fields are not merged.
   */
  public fun insertOrReplace(NibpResultEntity: NibpResultEntity): QueryResult<Long> {
    // The 23 after the SQL text is the parameter count and must equal the number of ? marks. Bind
    // positions 0 to 22 must follow the order of the column list.
    val result = driver.execute(270886561, """INSERT OR REPLACE INTO NibpResultEntity (id, recordId, orgId, systolicValue, meanValue, diastolicValue, timestamp, systolicIndex, meanIndex, diastolicIndex, leftTrimIndex, rightTrimIndex, calculatedSystolicIndex, calculatedMeanIndex, calculatedDiastolicIndex, pulsePerMinute, lastModified, deleted, serverLastSyncTime, syncError, cuffSize, request, algorithmVersion) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        23) {
          bindString(0, NibpResultEntityAdapter.idAdapter.encode(NibpResultEntity.id))
          // The adapter runs only inside let, so a null recordId binds SQL NULL instead of being
          // encoded. pulsePerMinute is handled the same way further down.
          bindString(1,
              NibpResultEntity.recordId?.let { NibpResultEntityAdapter.recordIdAdapter.encode(it) })
          bindString(2, NibpResultEntityAdapter.orgIdAdapter.encode(NibpResultEntity.orgId))
          // The systolic, mean and diastolic values are UShort, and the indexes are UInt. Their
          // adapters turn them into the Long the driver binds, and every read decodes the same
          // columns back through the same adapters.
          bindLong(3,
              NibpResultEntityAdapter.systolicValueAdapter.encode(NibpResultEntity.systolicValue))
          bindLong(4, NibpResultEntityAdapter.meanValueAdapter.encode(NibpResultEntity.meanValue))
          bindLong(5,
              NibpResultEntityAdapter.diastolicValueAdapter.encode(NibpResultEntity.diastolicValue))
          // timestamp, lastModified and serverLastSyncTime are raw Long values, stored without an
          // adapter.
          bindLong(6, NibpResultEntity.timestamp)
          bindLong(7,
              NibpResultEntityAdapter.systolicIndexAdapter.encode(NibpResultEntity.systolicIndex))
          bindLong(8, NibpResultEntityAdapter.meanIndexAdapter.encode(NibpResultEntity.meanIndex))
          bindLong(9,
              NibpResultEntityAdapter.diastolicIndexAdapter.encode(NibpResultEntity.diastolicIndex))
          bindLong(10,
              NibpResultEntityAdapter.leftTrimIndexAdapter.encode(NibpResultEntity.leftTrimIndex))
          bindLong(11,
              NibpResultEntityAdapter.rightTrimIndexAdapter.encode(NibpResultEntity.rightTrimIndex))
          bindLong(12,
              NibpResultEntityAdapter.calculatedSystolicIndexAdapter.encode(NibpResultEntity.calculatedSystolicIndex))
          bindLong(13,
              NibpResultEntityAdapter.calculatedMeanIndexAdapter.encode(NibpResultEntity.calculatedMeanIndex))
          bindLong(14,
              NibpResultEntityAdapter.calculatedDiastolicIndexAdapter.encode(NibpResultEntity.calculatedDiastolicIndex))
          // Null when the entity has no pulse value. Reads decode this column only when it is
          // non-null.
          bindLong(15,
              NibpResultEntity.pulsePerMinute?.let { NibpResultEntityAdapter.pulsePerMinuteAdapter.encode(it) })
          bindLong(16, NibpResultEntity.lastModified)
          // The read methods take this column back with getBoolean at position 17. The deleted=0
          // filters compare against it.
          bindBoolean(17, NibpResultEntity.deleted)
          // Storing 0 here, with a positive lastModified, makes the row eligible for
          // loadEntitiesToBeUploaded.
          bindLong(18, NibpResultEntity.serverLastSyncTime)
          // The last four strings are bound as given, so a null field stores NULL.
          bindString(19, NibpResultEntity.syncError)
          bindString(20, NibpResultEntity.cuffSize)
          bindString(21, NibpResultEntity.request)
          bindString(22, NibpResultEntity.algorithmVersion)
        }
    // Runs after the statement and emits the table name every Query in this class listens on, so
    // observers of any read here re-query. It passes the same identifier that was given to
    // execute.
    notifyQueries(270886561) { emit ->
      emit("NibpResultEntity")
    }
    return result
  }

  /**
   * Sets or clears the soft-delete flag and stamps lastModified in one statement.
   * loadNonDeletedFromRecord and loadFirstNonDeletedTimestampFromRecord stop or resume seeing the
   * row. load and loadUsingRecordIdAndTimestamp see it either way.
   */
  public fun updateDeletedStatus(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(-94408533,
        """UPDATE NibpResultEntity SET deleted=?, lastModified=? WHERE id=?""", 3) {
          // Bind order follows the SQL text: the two SET values first, then the WHERE id.
          bindBoolean(0, deleted)
          bindLong(1, lastModified)
          bindString(2, NibpResultEntityAdapter.idAdapter.encode(id))
        }
    // Listeners are notified whether or not any row matched the id.
    notifyQueries(-94408533) { emit ->
      emit("NibpResultEntity")
    }
    return result
  }

  /**
   * Changes only serverLastSyncTime and leaves lastModified as it was. A non-zero value takes the
   * row out of the serverLastSyncTime=0 filter in loadEntitiesToBeUploaded.
   */
  public fun updateSyncTime(serverLastSyncTime: Long, id: Uuid): QueryResult<Long> {
    val result = driver.execute(-316254008,
        """UPDATE NibpResultEntity SET serverLastSyncTime=? WHERE id=?""", 2) {
          bindLong(0, serverLastSyncTime)
          bindString(1, NibpResultEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(-316254008) { emit ->
      emit("NibpResultEntity")
    }
    return result
  }

  /**
   * Stores the error text, or clears it when null, and sets lastModified in the same statement. A
   * non-null error together with lastModified 0 is exactly what loadFailedIds selects.
   */
  public fun updateSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(-1227519123,
        """UPDATE NibpResultEntity SET syncError=?, lastModified=? WHERE id=?""", 3) {
          // A null syncError binds SQL NULL, which makes syncError IS NOT NULL false for this row.
          bindString(0, syncError)
          bindLong(1, lastModified)
          bindString(2, NibpResultEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(-1227519123) { emit ->
      emit("NibpResultEntity")
    }
    return result
  }

  /**
   * Removes the row outright, unlike updateDeletedStatus, so none of the reads here can return it
   * afterwards.
   */
  public fun delete(id: Uuid): QueryResult<Long> {
    val result = driver.execute(-1516518014, """DELETE FROM NibpResultEntity WHERE id=?""", 1) {
          bindString(0, NibpResultEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(-1516518014) { emit ->
      emit("NibpResultEntity")
    }
    return result
  }

  /**
   * Removes every row of the record, or every row with a NULL recordId when recordId is null.
   */
  public fun deleteAllFromRecord(recordId: Uuid?): QueryResult<Long> {
    // The SQL text switches between = and IS because recordId = NULL is never true in SQL, while
    // IS NULL matches. Since the text varies, the statement identifier passed is null.
    val result = driver.execute(null,
        """DELETE FROM NibpResultEntity WHERE recordId${if (recordId == null) " IS " else "="}?""",
        1) {
          // Binds NULL for a null recordId, which the IS form then matches against NULL columns.
          bindString(0,
              recordId?.let { NibpResultEntityAdapter.recordIdAdapter.encode(it) })
        }
    // Listeners hear this change through the same table name as the other writes.
    notifyQueries(-2136869190) { emit ->
      emit("NibpResultEntity")
    }
    return result
  }

  /**
   * Holds the record id so the Query can run again on each execute. As an inner class it uses the
   * outer driver and adapters.
   */
  private inner class LoadNonDeletedFromRecordQuery<out T : Any>(
    public val recordId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers under the table name that every write in this class emits, so any insert, update
     * or delete reaches this listener.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("NibpResultEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("NibpResultEntity", listener = listener)
    }

    /**
     * Builds the SQL text on each execute from the current recordId, choosing IS for null. For
     * this reason no fixed identifier is passed. ORDER BY timestamp ASC puts the earliest
     * timestamp first.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT NibpResultEntity.id, NibpResultEntity.recordId, NibpResultEntity.orgId, NibpResultEntity.systolicValue, NibpResultEntity.meanValue, NibpResultEntity.diastolicValue, NibpResultEntity.timestamp, NibpResultEntity.systolicIndex, NibpResultEntity.meanIndex, NibpResultEntity.diastolicIndex, NibpResultEntity.leftTrimIndex, NibpResultEntity.rightTrimIndex, NibpResultEntity.calculatedSystolicIndex, NibpResultEntity.calculatedMeanIndex, NibpResultEntity.calculatedDiastolicIndex, NibpResultEntity.pulsePerMinute, NibpResultEntity.lastModified, NibpResultEntity.deleted, NibpResultEntity.serverLastSyncTime, NibpResultEntity.syncError, NibpResultEntity.cuffSize, NibpResultEntity.request, NibpResultEntity.algorithmVersion FROM NibpResultEntity WHERE recordId${if (recordId == null) " IS " else "="}? AND deleted=0 ORDER BY timestamp ASC""",
        mapper, 1) {
      // A null recordId binds NULL, so the IS ? form matches rows with a NULL recordId.
      bindString(0, recordId?.let { NibpResultEntityAdapter.recordIdAdapter.encode(it) })
    }

    /**
     * Label returned by toString, naming the statement this Query runs.
     */
    override fun toString(): String = "NibpResult.sq:loadNonDeletedFromRecord"
  }

  /**
   * Holds the id bound on each execute. Its listeners use the same table key as the other Query
   * subclasses.
   */
  private inner class LoadQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("NibpResultEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("NibpResultEntity", listener = listener)
    }

    /**
     * The SQL text is fixed, so a constant identifier is passed, unlike the queries whose text
     * depends on a null recordId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2003562883, """SELECT NibpResultEntity.id, NibpResultEntity.recordId, NibpResultEntity.orgId, NibpResultEntity.systolicValue, NibpResultEntity.meanValue, NibpResultEntity.diastolicValue, NibpResultEntity.timestamp, NibpResultEntity.systolicIndex, NibpResultEntity.meanIndex, NibpResultEntity.diastolicIndex, NibpResultEntity.leftTrimIndex, NibpResultEntity.rightTrimIndex, NibpResultEntity.calculatedSystolicIndex, NibpResultEntity.calculatedMeanIndex, NibpResultEntity.calculatedDiastolicIndex, NibpResultEntity.pulsePerMinute, NibpResultEntity.lastModified, NibpResultEntity.deleted, NibpResultEntity.serverLastSyncTime, NibpResultEntity.syncError, NibpResultEntity.cuffSize, NibpResultEntity.request, NibpResultEntity.algorithmVersion FROM NibpResultEntity WHERE id=?""",
        mapper, 1) {
      bindString(0, NibpResultEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "NibpResult.sq:load"
  }

  /**
   * Holds both filter values. recordId may be null and is then matched with IS.
   */
  private inner class LoadUsingRecordIdAndTimestampQuery<out T : Any>(
    public val recordId: Uuid?,
    public val timestamp: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("NibpResultEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("NibpResultEntity", listener = listener)
    }

    /**
     * Both conditions must hold, and there is no deleted filter. The two ? marks take recordId
     * first and then timestamp.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT NibpResultEntity.id, NibpResultEntity.recordId, NibpResultEntity.orgId, NibpResultEntity.systolicValue, NibpResultEntity.meanValue, NibpResultEntity.diastolicValue, NibpResultEntity.timestamp, NibpResultEntity.systolicIndex, NibpResultEntity.meanIndex, NibpResultEntity.diastolicIndex, NibpResultEntity.leftTrimIndex, NibpResultEntity.rightTrimIndex, NibpResultEntity.calculatedSystolicIndex, NibpResultEntity.calculatedMeanIndex, NibpResultEntity.calculatedDiastolicIndex, NibpResultEntity.pulsePerMinute, NibpResultEntity.lastModified, NibpResultEntity.deleted, NibpResultEntity.serverLastSyncTime, NibpResultEntity.syncError, NibpResultEntity.cuffSize, NibpResultEntity.request, NibpResultEntity.algorithmVersion FROM NibpResultEntity WHERE recordId${if (recordId == null) " IS " else "="}? AND timestamp=?""",
        mapper, 2) {
      bindString(0, recordId?.let { NibpResultEntityAdapter.recordIdAdapter.encode(it) })
      bindLong(1, timestamp)
    }

    override fun toString(): String = "NibpResult.sq:loadUsingRecordIdAndTimestamp"
  }

  /**
   * Holds the org id whose maximum sync time is computed.
   */
  private inner class LoadMaxServerLastSyncTimeQuery<out T : Any>(
    public val orgId: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("NibpResultEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("NibpResultEntity", listener = listener)
    }

    /**
     * MAX over the org's rows yields exactly one result row, holding NULL when the org has none.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(543770024, """SELECT MAX(serverLastSyncTime) FROM NibpResultEntity WHERE orgId=?""",
        mapper, 1) {
      bindString(0, NibpResultEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "NibpResult.sq:loadMaxServerLastSyncTime"
  }

  /**
   * Holds the org id and the exact sync time to match.
   */
  private inner class ListIdsWithServerSyncTimeQuery<out T : Any>(
    public val orgId: Uuid,
    public val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("NibpResultEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("NibpResultEntity", listener = listener)
    }

    /**
     * Uses an equality match, not a range, so only rows stamped with that precise value are
     * returned.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1590539380, """SELECT id FROM NibpResultEntity WHERE orgId=? AND serverLastSyncTime=?""",
        mapper, 2) {
      bindString(0, NibpResultEntityAdapter.orgIdAdapter.encode(orgId))
      bindLong(1, serverLastSyncTime)
    }

    override fun toString(): String = "NibpResult.sq:listIdsWithServerSyncTime"
  }

  /**
   * Holds the org, the ids to exclude, and the row limit value. The id collection is read again on
   * every execute, so its size then decides the SQL text.
   */
  private inner class LoadEntitiesToBeUploadedQuery<out T : Any>(
    public val orgId: Uuid,
    public val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("NibpResultEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("NibpResultEntity", listener = listener)
    }

    /**
     * The placeholder list is rebuilt on each execute because the number of excluded ids can
     * differ from call to call.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // createArguments makes a parenthesised placeholder group with one ? per id. For example,
      // three ids give three placeholders after NOT IN.
      val idIndexes = createArguments(count = id.size)
      // The identifier is null because the SQL text depends on id.size. The parameter count 2 +
      // id.size covers orgId, each excluded id and the LIMIT value; three ids give 5 parameters.
      return driver.executeQuery(null, """SELECT NibpResultEntity.id, NibpResultEntity.recordId, NibpResultEntity.orgId, NibpResultEntity.systolicValue, NibpResultEntity.meanValue, NibpResultEntity.diastolicValue, NibpResultEntity.timestamp, NibpResultEntity.systolicIndex, NibpResultEntity.meanIndex, NibpResultEntity.diastolicIndex, NibpResultEntity.leftTrimIndex, NibpResultEntity.rightTrimIndex, NibpResultEntity.calculatedSystolicIndex, NibpResultEntity.calculatedMeanIndex, NibpResultEntity.calculatedDiastolicIndex, NibpResultEntity.pulsePerMinute, NibpResultEntity.lastModified, NibpResultEntity.deleted, NibpResultEntity.serverLastSyncTime, NibpResultEntity.syncError, NibpResultEntity.cuffSize, NibpResultEntity.request, NibpResultEntity.algorithmVersion FROM NibpResultEntity WHERE orgId=? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?""",
          mapper, 2 + id.size) {
            bindString(0, NibpResultEntityAdapter.orgIdAdapter.encode(orgId))
            // Starts at 1, after orgId at 0, and advances once per id. value then lands at 1 +
            // id.size, index 4 for three ids, which matches the LIMIT placeholder at the end of
            // the text.
            var parameterIndex = 1
            id.forEach { id_ ->
              bindString(parameterIndex++, NibpResultEntityAdapter.idAdapter.encode(id_))
            }
            // This bind fills the LIMIT ?, which caps how many rows come back.
            bindLong(parameterIndex++, value)
          }
    }

    override fun toString(): String = "NibpResult.sq:loadEntitiesToBeUploaded"
  }

  /**
   * Holds the org id whose failed rows are listed.
   */
  private inner class LoadFailedIdsQuery<out T : Any>(
    public val orgId: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("NibpResultEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("NibpResultEntity", listener = listener)
    }

    /**
     * Only the id column is selected. Rows with an error are listed only if lastModified is
     * exactly 0.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2122853570, """SELECT id FROM NibpResultEntity WHERE orgId=? AND syncError IS NOT NULL AND lastModified=0""",
        mapper, 1) {
      bindString(0, NibpResultEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "NibpResult.sq:loadFailedIds"
  }

  /**
   * Holds the record id, which may be null and is then matched with IS.
   */
  private inner class LoadFirstNonDeletedTimestampFromRecordQuery<out T : Any>(
    public val recordId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("NibpResultEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("NibpResultEntity", listener = listener)
    }

    /**
     * The SQL text depends on recordId being null, so no fixed identifier is passed. LIMIT 1 after
     * the ascending sort keeps only the smallest timestamp.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT timestamp FROM NibpResultEntity WHERE recordId${if (recordId == null) " IS " else "="}? AND deleted=0 ORDER BY timestamp ASC LIMIT 1""",
        mapper, 1) {
      // Binds NULL for a null recordId, so the IS form matches rows that have no record.
      bindString(0, recordId?.let { NibpResultEntityAdapter.recordIdAdapter.encode(it) })
    }

    override fun toString(): String = "NibpResult.sq:loadFirstNonDeletedTimestampFromRecord"
  }
}
