package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid

public class SynchronizableQueries internal constructor(
  driver: SqlDriver,
  private val PatientEntityAdapter: PatientEntity.Adapter,
  private val OwnerEntityAdapter: OwnerEntity.Adapter,
) : TransacterImpl(driver) {
  private inner class LoadPatientsToBeUploadedQuery<out T : Any>(
    public val orgId: Uuid?,
    public val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("PatientEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PatientEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val idIndexes = createArguments(count = id.size)
      return driver.executeQuery(identifier = null,
          sql = """
      |SELECT PatientEntity.id, PatientEntity.name, PatientEntity.ownerName, PatientEntity.gender, PatientEntity.speciesId, PatientEntity.breedId, PatientEntity.birthDate, PatientEntity.weight, PatientEntity.orgId, PatientEntity.lastModified, PatientEntity.deleted, PatientEntity.customSpecies, PatientEntity.customBreed, PatientEntity.ownerId, PatientEntity.serverLastSyncTime, PatientEntity.syncError, PatientEntity.extraData FROM PatientEntity WHERE orgId${if (orgId ==
          null) " IS " else "="}? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?
      """.trimMargin(),
          mapper = mapper, parameters = 2 + id.size) {
            var parameterIndex = 0
            bindString(parameterIndex++, orgId?.let {
                    PatientEntityAdapter.orgIdAdapter.encode(it) })
            id.forEach { id_ ->
                bindString(parameterIndex++, PatientEntityAdapter.idAdapter.encode(id_))
            }
            bindLong(parameterIndex++, value)
      }
    }

    override fun toString(): String = "Synchronizable.sq:loadPatientsToBeUploaded"
  }

  private inner class LoadPatientMaxServerLastSyncTimeQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("PatientEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PatientEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = null,
        sql = """SELECT MAX(serverLastSyncTime) FROM PatientEntity WHERE orgId${if (orgId == null) " IS " else "="}?""",
        mapper = mapper, parameters = 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadPatientMaxServerLastSyncTime"
  }

  private inner class ListPatientIdsWithServerSyncTimeQuery<out T : Any>(
    public val orgId: Uuid?,
    public val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("PatientEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PatientEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = null,
        sql = """SELECT id FROM PatientEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND serverLastSyncTime=?""",
        mapper = mapper, parameters = 2) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it) })
      bindLong(parameterIndex++, serverLastSyncTime)
    }

    override fun toString(): String = "Synchronizable.sq:listPatientIdsWithServerSyncTime"
  }

  private inner class LoadFailedPatientIdsQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("PatientEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PatientEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = null,
        sql = """SELECT id FROM PatientEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND syncError IS NOT NULL AND lastModified = 0""",
        mapper = mapper, parameters = 1) {
      var parameterIndex = 0
      bindString(parameterIndex++,
          orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadFailedPatientIds"
  }

  private inner class LoadOwnerQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OwnerEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OwnerEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 1173563496,
        sql = """
      |SELECT OwnerEntity.id, OwnerEntity.name, OwnerEntity.gender, OwnerEntity.email, OwnerEntity.address, OwnerEntity.orgId, OwnerEntity.lastModified, OwnerEntity.deleted, OwnerEntity.serverLastSyncTime, OwnerEntity.syncError, OwnerEntity.registrationType, OwnerEntity.registrationValue, OwnerEntity.phoneNumbers, OwnerEntity.extraData FROM OwnerEntity WHERE id = ?
      """.trimMargin(),
        mapper = mapper, parameters = 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, OwnerEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:loadOwner"
  }

  private inner class ListAllNonDeletedOwnersQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OwnerEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OwnerEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = null,
        sql = """
      |SELECT OwnerEntity.id, OwnerEntity.name, OwnerEntity.gender, OwnerEntity.email, OwnerEntity.address, OwnerEntity.orgId, OwnerEntity.lastModified, OwnerEntity.deleted, OwnerEntity.serverLastSyncTime, OwnerEntity.syncError, OwnerEntity.registrationType, OwnerEntity.registrationValue, OwnerEntity.phoneNumbers, OwnerEntity.extraData FROM OwnerEntity WHERE orgId ${if (orgId ==
                null) "IS" else "="} ? AND deleted=0
      """.trimMargin(),
        mapper = mapper, parameters = 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { OwnerEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:listAllNonDeletedOwners"
  }
}
