/*
 * Wraps the DrugInfusionEntity table in typed reads and writes over a SqlDriver, converting
 * columns through the adapters in DrugInfusionEntityAdapter on the way in and out. Each read
 * method builds one of the private Query subclasses, which holds the bound arguments, runs its SQL
 * only when executed, and registers listeners under the table name "DrugInfusionEntity". Every
 * write method runs its statement and then calls notifyQueries with that same table name, so live
 * queries built here re-run after inserts, updates and deletes. The sync-related reads filter on
 * serverLastSyncTime, lastModified and syncError, which the update methods set.
 */
package vet.inpulse.core.client.database.recordData

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.DrugInfusionEntity
import vet.inpulse.core.client.database.recordData.drugInfusions.LoadMaxServerLastSyncTime

/**
 * Gets transactions and notifyQueries from TransacterImpl. The adapter encodes and decodes the id,
 * recordId, orgId, amount, drugId and timeUnit columns, while every other column is bound and read
 * as a raw SQL type.
 */
class DrugInfusionsQueries(
  driver: SqlDriver,
  private val DrugInfusionEntityAdapter: DrugInfusionEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * The mapper receives columns in SELECT order, so cursor index 0 is id and 13 is syncError;
   * changing the SELECT column list means renumbering these reads. Non-null columns are read with
   * !!, so a NULL in one of them throws during mapping. Nullable recordId and timeUnit reach their
   * adapters only when non-null. Rows come back ordered by initialTime, earliest first, and rows
   * with deleted=1 are skipped.
   */
  public fun <T : Any> loadNonDeletedFromRecord(recordId: Uuid?, mapper: (
    id: Uuid,
    recordId: Uuid?,
    orgId: Uuid,
    amount: Float,
    continuous: Boolean,
    drugId: Int,
    finalTime: Long?,
    initialTime: Long,
    timeUnit: Int?,
    dosageUnit: String?,
    deleted: Boolean,
    lastModified: Long,
    serverLastSyncTime: Long,
    syncError: String?,
  ) -> T): Query<T> = LoadNonDeletedFromRecordQuery(recordId) { cursor ->
    mapper(
      DrugInfusionEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { DrugInfusionEntityAdapter.recordIdAdapter.decode(it) },
      DrugInfusionEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      DrugInfusionEntityAdapter.amountAdapter.decode(cursor.getDouble(3)!!),
      cursor.getBoolean(4)!!,
      DrugInfusionEntityAdapter.drugIdAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)?.let { DrugInfusionEntityAdapter.timeUnitAdapter.decode(it) },
      cursor.getString(9),
      cursor.getBoolean(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!,
      cursor.getString(13)
    )
  }

  /**
   * Packs the fourteen columns straight into a DrugInfusionEntity in constructor order; the
   * underscore on recordId_ only keeps it from shadowing the method parameter.
   */
  public fun loadNonDeletedFromRecord(recordId: Uuid?): Query<DrugInfusionEntity> = loadNonDeletedFromRecord(recordId) { id, recordId_, orgId, amount, continuous, drugId, finalTime, initialTime, timeUnit, dosageUnit, deleted, lastModified, serverLastSyncTime, syncError ->
    DrugInfusionEntity(
      id,
      recordId_,
      orgId,
      amount,
      continuous,
      drugId,
      finalTime,
      initialTime,
      timeUnit,
      dosageUnit,
      deleted,
      lastModified,
      serverLastSyncTime,
      syncError
    )
  }

  /**
   * Looks up a row by primary key, so the result holds zero or one row. Unlike
   * loadNonDeletedFromRecord, it also returns rows marked deleted.
   */
  public fun <T : Any> load(id: Uuid, mapper: (
    id: Uuid,
    recordId: Uuid?,
    orgId: Uuid,
    amount: Float,
    continuous: Boolean,
    drugId: Int,
    finalTime: Long?,
    initialTime: Long,
    timeUnit: Int?,
    dosageUnit: String?,
    deleted: Boolean,
    lastModified: Long,
    serverLastSyncTime: Long,
    syncError: String?,
  ) -> T): Query<T> = LoadQuery(id) { cursor ->
    mapper(
      DrugInfusionEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { DrugInfusionEntityAdapter.recordIdAdapter.decode(it) },
      DrugInfusionEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      DrugInfusionEntityAdapter.amountAdapter.decode(cursor.getDouble(3)!!),
      cursor.getBoolean(4)!!,
      DrugInfusionEntityAdapter.drugIdAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)?.let { DrugInfusionEntityAdapter.timeUnitAdapter.decode(it) },
      cursor.getString(9),
      cursor.getBoolean(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!,
      cursor.getString(13)
    )
  }

  /**
   * Packs the row into DrugInfusionEntity; id_ is renamed so it does not clash with the id
   * parameter.
   */
  public fun load(id: Uuid): Query<DrugInfusionEntity> = load(id) { id_, recordId, orgId, amount,
      continuous, drugId, finalTime, initialTime, timeUnit, dosageUnit, deleted, lastModified,
      serverLastSyncTime, syncError ->
    DrugInfusionEntity(
      id_,
      recordId,
      orgId,
      amount,
      continuous,
      drugId,
      finalTime,
      initialTime,
      timeUnit,
      dosageUnit,
      deleted,
      lastModified,
      serverLastSyncTime,
      syncError
    )
  }

  /**
   * MAX over no matching rows still yields one row holding NULL, so the mapper takes a Long? and
   * an organisation with no rows produces null rather than an empty result.
   */
  public fun <T : Any> loadMaxServerLastSyncTime(orgId: Uuid, mapper: (Long?) -> T): Query<T> =
      LoadMaxServerLastSyncTimeQuery(orgId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Wraps the possibly-null maximum in LoadMaxServerLastSyncTime so callers read it as a named
   * field.
   */
  public fun loadMaxServerLastSyncTime(orgId: Uuid): Query<LoadMaxServerLastSyncTime> =
      loadMaxServerLastSyncTime(orgId) { MAX_serverLastSyncTime ->
    LoadMaxServerLastSyncTime(
      MAX_serverLastSyncTime
    )
  }

  /**
   * Matches serverLastSyncTime exactly, so it returns only the ids stamped with that one value,
   * such as a value written by updateSyncTime.
   */
  public fun listIdsWithServerSyncTime(orgId: Uuid, serverLastSyncTime: Long): Query<Uuid> =
      ListIdsWithServerSyncTimeQuery(orgId, serverLastSyncTime) { cursor ->
    DrugInfusionEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Selects rows of the organisation with serverLastSyncTime=0 and lastModified>0, leaves out
   * every id in the collection, and caps the count at value rows. For example, two excluded ids
   * and value 50 bind four parameters in the order orgId, first id, second id, 50. Rows with
   * deleted=1 are included too.
   */
  public fun <T : Any> loadEntitiesToBeUploaded(
    orgId: Uuid,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      recordId: Uuid?,
      orgId: Uuid,
      amount: Float,
      continuous: Boolean,
      drugId: Int,
      finalTime: Long?,
      initialTime: Long,
      timeUnit: Int?,
      dosageUnit: String?,
      deleted: Boolean,
      lastModified: Long,
      serverLastSyncTime: Long,
      syncError: String?,
    ) -> T,
  ): Query<T> = LoadEntitiesToBeUploadedQuery(orgId, id, value) { cursor ->
    mapper(
      DrugInfusionEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { DrugInfusionEntityAdapter.recordIdAdapter.decode(it) },
      DrugInfusionEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      DrugInfusionEntityAdapter.amountAdapter.decode(cursor.getDouble(3)!!),
      cursor.getBoolean(4)!!,
      DrugInfusionEntityAdapter.drugIdAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)?.let { DrugInfusionEntityAdapter.timeUnitAdapter.decode(it) },
      cursor.getString(9),
      cursor.getBoolean(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!,
      cursor.getString(13)
    )
  }

  /**
   * Packs the rows into DrugInfusionEntity; value_ and orgId_ carry underscores only to avoid
   * clashes with names in the mapper.
   */
  public fun loadEntitiesToBeUploaded(
    orgId: Uuid,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<DrugInfusionEntity> = loadEntitiesToBeUploaded(orgId, id, value_) { id_, recordId,
      orgId_, amount, continuous, drugId, finalTime, initialTime, timeUnit, dosageUnit, deleted,
      lastModified, serverLastSyncTime, syncError ->
    DrugInfusionEntity(
      id_,
      recordId,
      orgId_,
      amount,
      continuous,
      drugId,
      finalTime,
      initialTime,
      timeUnit,
      dosageUnit,
      deleted,
      lastModified,
      serverLastSyncTime,
      syncError
    )
  }

  /**
   * Returns the ids whose syncError is non-null while lastModified is 0; updateSyncError can set
   * both fields in one statement.
   */
  public fun loadFailedIds(orgId: Uuid): Query<Uuid> = LoadFailedIdsQuery(orgId) { cursor ->
    DrugInfusionEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Yields the earliest initialTime among the record's non-deleted rows, or an empty result when
   * there are none; the !! relies on initialTime never being NULL.
   */
  public fun loadFirstNonDeletedTimestampFromRecord(recordId: Uuid?): Query<Long> =
      LoadFirstNonDeletedTimestampFromRecordQuery(recordId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * INSERT OR REPLACE makes this an upsert. When a row with a conflicting key exists, SQLite
   * deletes it and inserts the new one, so all fourteen columns are overwritten rather than
   * merged. The bind order must follow the column list in the SQL text exactly.
   */
  public fun insertOrReplace(DrugInfusionEntity: DrugInfusionEntity): QueryResult<Long> {
    val result = driver.execute(1561079139, """INSERT OR REPLACE INTO DrugInfusionEntity (id, recordId, orgId, amount, continuous, drugId, finalTime, initialTime, timeUnit, dosageUnit, deleted, lastModified, serverLastSyncTime, syncError) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 14) {
      // parameterIndex starts at 0 and is post-incremented, so the fourteen binds fill indices 0
      // through 13.
      var parameterIndex = 0
      bindString(parameterIndex++, DrugInfusionEntityAdapter.idAdapter.encode(DrugInfusionEntity.id))
      // A null recordId is bound as SQL NULL without calling the adapter; timeUnit below is
      // handled the same way.
      bindString(parameterIndex++, DrugInfusionEntity.recordId?.let {
          DrugInfusionEntityAdapter.recordIdAdapter.encode(it)
        })
      bindString(parameterIndex++,
          DrugInfusionEntityAdapter.orgIdAdapter.encode(DrugInfusionEntity.orgId))
      // amount is a Float in the entity but goes through a double bind, so the adapter converts
      // between the two types; drugId and timeUnit likewise go through long binds.
      bindDouble(parameterIndex++,
          DrugInfusionEntityAdapter.amountAdapter.encode(DrugInfusionEntity.amount))
      bindBoolean(parameterIndex++, DrugInfusionEntity.continuous)
      bindLong(parameterIndex++,
          DrugInfusionEntityAdapter.drugIdAdapter.encode(DrugInfusionEntity.drugId))
      bindLong(parameterIndex++, DrugInfusionEntity.finalTime)
      bindLong(parameterIndex++, DrugInfusionEntity.initialTime)
      bindLong(parameterIndex++, DrugInfusionEntity.timeUnit?.let {
          DrugInfusionEntityAdapter.timeUnitAdapter.encode(it)
        })
      bindString(parameterIndex++, DrugInfusionEntity.dosageUnit)
      bindBoolean(parameterIndex++, DrugInfusionEntity.deleted)
      bindLong(parameterIndex++, DrugInfusionEntity.lastModified)
      bindLong(parameterIndex++, DrugInfusionEntity.serverLastSyncTime)
      bindString(parameterIndex++, DrugInfusionEntity.syncError)
    }
    // Emitting the table name wakes every listener added by the query classes in this file,
    // including those whose rows this write did not touch.
    notifyQueries(1561079139) { emit ->
      emit("DrugInfusionEntity")
    }
    // The QueryResult carries the driver's count of affected rows.
    return result
  }

  /**
   * Sets or clears the soft-delete flag and also sets lastModified. With a positive lastModified
   * and serverLastSyncTime still 0, the row qualifies for loadEntitiesToBeUploaded. An unknown id
   * affects zero rows and raises no error.
   */
  public fun updateDeletedStatus(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(1428227693, """UPDATE DrugInfusionEntity SET deleted=?, lastModified=? WHERE id=?""", 3) {
      var parameterIndex = 0
      bindBoolean(parameterIndex++, deleted)
      bindLong(parameterIndex++, lastModified)
      bindString(parameterIndex++, DrugInfusionEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(1428227693) { emit ->
      emit("DrugInfusionEntity")
    }
    return result
  }

  public fun updateSyncTime(serverLastSyncTime: Long, id: Uuid): QueryResult<Long> {
    // Changes only serverLastSyncTime and leaves lastModified as it is, so recording a sync time
    // does not make the row look locally modified.
    val result = driver.execute(-1798655546, """UPDATE DrugInfusionEntity SET serverLastSyncTime=? WHERE id=?""", 2) {
      var parameterIndex = 0
      bindLong(parameterIndex++, serverLastSyncTime)
      bindString(parameterIndex++, DrugInfusionEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(-1798655546) { emit ->
      emit("DrugInfusionEntity")
    }
    return result
  }

  public fun updateSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    // syncError may be null, which clears the stored error. Passing lastModified 0 together with a
    // non-null error makes the row match loadFailedIds.
    val result = driver.execute(62673455, """UPDATE DrugInfusionEntity SET syncError=?, lastModified=? WHERE id=?""", 3) {
      var parameterIndex = 0
      bindString(parameterIndex++, syncError)
      bindLong(parameterIndex++, lastModified)
      bindString(parameterIndex++, DrugInfusionEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(62673455) { emit ->
      emit("DrugInfusionEntity")
    }
    return result
  }

  /**
   * Removes the row outright, unlike updateDeletedStatus, which only sets the deleted flag; an
   * unknown id affects zero rows.
   */
  public fun delete(id: Uuid): QueryResult<Long> {
    val result = driver.execute(1441791104, """DELETE FROM DrugInfusionEntity WHERE id=?""", 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, DrugInfusionEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(1441791104) { emit ->
      emit("DrugInfusionEntity")
    }
    return result
  }

  /**
   * Removes every row of the record, deleted or not; a null recordId removes the rows whose
   * recordId is NULL.
   */
  public fun deleteAllFromRecord(recordId: Uuid?): QueryResult<Long> {
    // The SQL text differs for null and non-null recordId because "= NULL" never matches in SQL,
    // so null needs "IS". A null identifier asks the driver for a fresh statement instead of one
    // cached under a single id for both texts, while notifyQueries still gets a fixed identifier.
    val result = driver.execute(null, """DELETE FROM DrugInfusionEntity WHERE recordId${if (recordId ==
        null) " IS " else "="}?""", 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, recordId?.let { DrugInfusionEntityAdapter.recordIdAdapter.encode(it) })
    }
    notifyQueries(-614232964) { emit ->
      emit("DrugInfusionEntity")
    }
    return result
  }

  /**
   * Each query class keeps its arguments and runs its SQL only when executed, so the same Query
   * can re-run with the same arguments after a change notification.
   */
  private inner class LoadNonDeletedFromRecordQuery<out T : Any>(
    public val recordId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on the whole table, not on one record, so any write to DrugInfusionEntity triggers a
     * re-run.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("DrugInfusionEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DrugInfusionEntity", listener = listener)
    }

    /**
     * recordId chooses between "IS" and "=", and the identifier is null, for the same reason as in
     * deleteAllFromRecord; deleted=0 hides soft-deleted rows.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT DrugInfusionEntity.id, DrugInfusionEntity.recordId, DrugInfusionEntity.orgId, DrugInfusionEntity.amount, DrugInfusionEntity.continuous, DrugInfusionEntity.drugId, DrugInfusionEntity.finalTime, DrugInfusionEntity.initialTime, DrugInfusionEntity.timeUnit, DrugInfusionEntity.dosageUnit, DrugInfusionEntity.deleted, DrugInfusionEntity.lastModified, DrugInfusionEntity.serverLastSyncTime, DrugInfusionEntity.syncError FROM DrugInfusionEntity WHERE recordId${if (recordId == null) " IS " else "="}? AND deleted=0 ORDER BY initialTime ASC""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, recordId?.let { DrugInfusionEntityAdapter.recordIdAdapter.encode(it) })
    }

    /**
     * Names the source query for logs and error messages.
     */
    override fun toString(): String = "DrugInfusions.sq:loadNonDeletedFromRecord"
  }

  private inner class LoadQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DrugInfusionEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DrugInfusionEntity", listener = listener)
    }

    /**
     * The SQL text is constant here, so a fixed statement identifier is passed.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1172696315, """SELECT DrugInfusionEntity.id, DrugInfusionEntity.recordId, DrugInfusionEntity.orgId, DrugInfusionEntity.amount, DrugInfusionEntity.continuous, DrugInfusionEntity.drugId, DrugInfusionEntity.finalTime, DrugInfusionEntity.initialTime, DrugInfusionEntity.timeUnit, DrugInfusionEntity.dosageUnit, DrugInfusionEntity.deleted, DrugInfusionEntity.lastModified, DrugInfusionEntity.serverLastSyncTime, DrugInfusionEntity.syncError FROM DrugInfusionEntity WHERE id=?""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, DrugInfusionEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "DrugInfusions.sq:load"
  }

  private inner class LoadMaxServerLastSyncTimeQuery<out T : Any>(
    public val orgId: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DrugInfusionEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DrugInfusionEntity", listener = listener)
    }

    /**
     * The aggregate returns exactly one row whether or not any rows match.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1117781526, """SELECT MAX(serverLastSyncTime) FROM DrugInfusionEntity WHERE orgId=?""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, DrugInfusionEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "DrugInfusions.sq:loadMaxServerLastSyncTime"
  }

  private inner class ListIdsWithServerSyncTimeQuery<out T : Any>(
    public val orgId: Uuid,
    public val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DrugInfusionEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DrugInfusionEntity", listener = listener)
    }

    /**
     * Two parameters are bound: orgId at index 0 and the sync time at index 1.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-71012170, """SELECT id FROM DrugInfusionEntity WHERE orgId=? AND serverLastSyncTime=?""",
        mapper, 2) {
      var parameterIndex = 0
      bindString(parameterIndex++, DrugInfusionEntityAdapter.orgIdAdapter.encode(orgId))
      bindLong(parameterIndex++, serverLastSyncTime)
    }

    override fun toString(): String = "DrugInfusions.sq:listIdsWithServerSyncTime"
  }

  private inner class LoadEntitiesToBeUploadedQuery<out T : Any>(
    public val orgId: Uuid,
    public val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DrugInfusionEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DrugInfusionEntity", listener = listener)
    }

    /**
     * The number of placeholders depends on id.size, so the identifier is null and the text is
     * rebuilt on each execution. createArguments emits one placeholder per id inside the NOT IN
     * list, which makes the parameter count 2 + id.size.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
          |SELECT DrugInfusionEntity.id, DrugInfusionEntity.recordId, DrugInfusionEntity.orgId, DrugInfusionEntity.amount, DrugInfusionEntity.continuous, DrugInfusionEntity.drugId, DrugInfusionEntity.finalTime, DrugInfusionEntity.initialTime, DrugInfusionEntity.timeUnit, DrugInfusionEntity.dosageUnit, DrugInfusionEntity.deleted, DrugInfusionEntity.lastModified, DrugInfusionEntity.serverLastSyncTime, DrugInfusionEntity.syncError FROM DrugInfusionEntity
          |WHERE orgId=? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN ${createArguments(count = id.size)} LIMIT ?
          """.trimMargin(), mapper, 2 + id.size) {
      // Binding must follow placeholder order: orgId first, then each id in the collection's
      // iteration order, then the LIMIT value last.
      var parameterIndex = 0
      bindString(parameterIndex++, DrugInfusionEntityAdapter.orgIdAdapter.encode(orgId))
      id.forEach { id_ ->
          bindString(parameterIndex++, DrugInfusionEntityAdapter.idAdapter.encode(id_))
        }
      bindLong(parameterIndex++, value)
    }

    override fun toString(): String = "DrugInfusions.sq:loadEntitiesToBeUploaded"
  }

  private inner class LoadFailedIdsQuery<out T : Any>(
    public val orgId: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DrugInfusionEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DrugInfusionEntity", listener = listener)
    }

    /**
     * Both sync conditions are literals in the SQL, so orgId is the only bound parameter.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(461726336, """SELECT id FROM DrugInfusionEntity WHERE orgId=? AND syncError IS NOT NULL AND lastModified=0""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, DrugInfusionEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "DrugInfusions.sq:loadFailedIds"
  }

  private inner class LoadFirstNonDeletedTimestampFromRecordQuery<out T : Any>(
    public val recordId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DrugInfusionEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DrugInfusionEntity", listener = listener)
    }

    /**
     * LIMIT 1 after the ascending sort keeps only the earliest initialTime, and a null recordId
     * uses "IS" as in the other record queries.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT initialTime FROM DrugInfusionEntity WHERE recordId${if (recordId ==
        null) " IS " else "="}? AND deleted=0 ORDER BY initialTime ASC LIMIT 1""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, recordId?.let { DrugInfusionEntityAdapter.recordIdAdapter.encode(it) })
    }

    override fun toString(): String = "DrugInfusions.sq:loadFirstNonDeletedTimestampFromRecord"
  }
}
