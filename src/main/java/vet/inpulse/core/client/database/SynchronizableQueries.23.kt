package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid

@Suppress("LocalVariableName")
public class SynchronizableQueries(
  driver: SqlDriver,
  private val OwnerEntityAdapter: OwnerEntity.Adapter,
  private val VeterinarianEntityAdapter: VeterinarianEntity.Adapter,
) : TransacterImpl(driver) {
  private inner class LoadOwnersToBeUploadQuery<out T : Any>(
    val orgId: Uuid?,
    val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OwnerEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OwnerEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val idIndexes = createArguments(id.size)
      // A null orgId has to be matched with IS instead of =
      return driver.executeQuery(null, """
          |SELECT OwnerEntity.id, OwnerEntity.name, OwnerEntity.gender, OwnerEntity.email, OwnerEntity.address, OwnerEntity.orgId, OwnerEntity.lastModified, OwnerEntity.deleted, OwnerEntity.serverLastSyncTime, OwnerEntity.syncError, OwnerEntity.registrationType, OwnerEntity.registrationValue, OwnerEntity.phoneNumbers, OwnerEntity.extraData FROM OwnerEntity WHERE orgId${ if (orgId == null) " IS " else "=" }? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?
          """.trimMargin(), mapper, 2 + id.size) {
            var parameterIndex = 0
            bindString(parameterIndex++, orgId?.let { OwnerEntityAdapter.orgIdAdapter.encode(it) })
            for (id_ in id) {
              bindString(parameterIndex++, OwnerEntityAdapter.idAdapter.encode(id_))
            }
            bindLong(parameterIndex++, value)
          }
    }

    override fun toString(): String = "Synchronizable.sq:loadOwnersToBeUpload"
  }

  private inner class LoadOwnerMaxServerLastSyncTimeQuery<out T : Any>(
    val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OwnerEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OwnerEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT MAX(serverLastSyncTime) FROM OwnerEntity WHERE orgId${ if (orgId == null) " IS " else "=" }?
    """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { OwnerEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadOwnerMaxServerLastSyncTime"
  }

  private inner class ListOwnerIdsWithServerSyncTimeQuery<out T : Any>(
    val orgId: Uuid?,
    public val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OwnerEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OwnerEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT id FROM OwnerEntity WHERE orgId${ if (orgId == null) " IS " else "=" }? AND serverLastSyncTime=?
    """.trimMargin(), mapper, 2) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { OwnerEntityAdapter.orgIdAdapter.encode(it) })
      bindLong(parameterIndex++, serverLastSyncTime)
    }

    override fun toString(): String = "Synchronizable.sq:listOwnerIdsWithServerSyncTime"
  }

  private inner class LoadFailedOwnerIdsQuery<out T : Any>(
    val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OwnerEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OwnerEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT id FROM OwnerEntity WHERE orgId${ if (orgId == null) " IS " else "=" }? AND syncError IS NOT NULL AND lastModified = 0
    """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { OwnerEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadFailedOwnerIds"
  }

  private inner class LoadVeterinarianQuery<out T : Any>(
    val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(5857241, """
    |SELECT VeterinarianEntity.id, VeterinarianEntity.name, VeterinarianEntity.email, VeterinarianEntity.orgId, VeterinarianEntity.lastModified, VeterinarianEntity.deleted, VeterinarianEntity.signatureUrl, VeterinarianEntity.serverLastSyncTime, VeterinarianEntity.syncError, VeterinarianEntity.registrationType, VeterinarianEntity.registrationValue, VeterinarianEntity.phoneNumbers, VeterinarianEntity.extraData, VeterinarianEntity.userId FROM VeterinarianEntity WHERE id = ?
    """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:loadVeterinarian"
  }

  private inner class ListAllNonDeletedVeterinariansQuery<out T : Any>(
    val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT VeterinarianEntity.id, VeterinarianEntity.name, VeterinarianEntity.email, VeterinarianEntity.orgId, VeterinarianEntity.lastModified, VeterinarianEntity.deleted, VeterinarianEntity.signatureUrl, VeterinarianEntity.serverLastSyncTime, VeterinarianEntity.syncError, VeterinarianEntity.registrationType, VeterinarianEntity.registrationValue, VeterinarianEntity.phoneNumbers, VeterinarianEntity.extraData, VeterinarianEntity.userId FROM VeterinarianEntity WHERE orgId ${ if (orgId == null) "IS" else "=" } ? AND deleted = 0
    """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it)
          })
    }

    override fun toString(): String = "Synchronizable.sq:listAllNonDeletedVeterinarians"
  }
}
