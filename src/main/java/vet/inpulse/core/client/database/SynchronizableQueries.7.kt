package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid

// Row mappers for the owner, veterinarian and record synchronization queries.
@Suppress("ktlint")
public class SynchronizableQueries(
  driver: SqlDriver,
  private val OwnerEntityAdapter: OwnerEntity.Adapter,
  private val VeterinarianEntityAdapter: VeterinarianEntity.Adapter,
  private val RecordEntityAdapter: RecordEntity.Adapter,
) : TransacterImpl(driver) {
  public fun <T : Any> loadOwnersToBeUpload(mapper: (
    id: Uuid,
    name: String,
    gender: Int?,
    phoneNumber: String?,
    email: String?,
    orgId: Uuid?,
    clientSyncTime: Long,
    isPersistentDeleted: Boolean,
    serverSyncTime: Long,
    address: String?,
    city: String?,
    street: String?,
    streetNo: String?,
    phoneNo: String?,
  ) -> T): Query<T> = Query(-535437158, arrayOf("OwnerEntity"), driver, "SynchronizableQueries.sq", "loadOwnersToBeUpload", "SELECT id, name, gender, phone_number, email, org_id, client_sync_time, is_persistent_deleted, server_sync_time, address, city, street, street_no, phone_no FROM OwnerEntity WHERE client_sync_time > server_sync_time OR server_sync_time = 0") { cursor ->
    mapper(
      OwnerEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getLong(2)?.let { OwnerEntityAdapter.genderAdapter.decode(it) },
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5)?.let { OwnerEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(6)!!,
      cursor.getBoolean(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)
    )
  }

  /**
   * Returns the maximum (most recent) server sync time among all owners.
   */
  public fun <T : Any> loadOwnerMaxServerLastSyncTime(mapper: (MAX_server_sync_time: Long?) -> T): Query<T> =
      Query(1659997879, arrayOf("OwnerEntity"), driver, "SynchronizableQueries.sq", "loadOwnerMaxServerLastSyncTime", "SELECT MAX(server_sync_time) AS MAX_server_sync_time FROM OwnerEntity") { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Lists the IDs of owners whose client version is newer than the server version.
   */
  public fun listOwnerIdsWithServerSyncTime(): Query<Uuid> = Query(1221387599,
      arrayOf("OwnerEntity"), driver, "SynchronizableQueries.sq",
      "listOwnerIdsWithServerSyncTime",
      """
  |SELECT id
  |FROM OwnerEntity
  |WHERE server_sync_time > 0 AND client_sync_time > server_sync_time
  """.trimMargin()) { cursor ->
    OwnerEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Lists the IDs of owners that failed to sync to the server.
   */
  public fun loadFailedOwnerIds(): Query<Uuid> = Query(-1522603932,
      arrayOf("OwnerEntity"), driver, "SynchronizableQueries.sq", "loadFailedOwnerIds",
      """
  |SELECT id
  |FROM OwnerEntity
  |WHERE client_sync_time > server_sync_time
  """.trimMargin()) { cursor ->
    OwnerEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  public fun <T : Any> loadVeterinarian(id: Uuid, mapper: (
    id: Uuid,
    name: String,
    email: String?,
    orgId: Uuid?,
    phoneNumber: Long,
    oftenOffDuty: Boolean,
    bio: String?,
    clientSyncTime: Long,
    address: String?,
    city: String?,
    street: String?,
    streetNo: String?,
    phoneNo: String?,
    userId: Uuid?,
  ) -> T): Query<T> = LoadVeterinarianQuery(id) { cursor ->
    mapper(
      VeterinarianEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)?.let { VeterinarianEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getString(6),
      cursor.getLong(7)!!,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)?.let { VeterinarianEntityAdapter.userIdAdapter.decode(it) }
    )
  }

  /**
   * Lists all non-deleted veterinarians from the local database.
   */
  public fun <T : Any> listAllNonDeletedVeterinarians(mapper: (
    id: Uuid,
    name: String,
    email: String?,
    orgId: Uuid?,
    phoneNumber: Long,
    oftenOffDuty: Boolean,
    bio: String?,
    clientSyncTime: Long,
    address: String?,
    city: String?,
    street: String?,
    streetNo: String?,
    phoneNo: String?,
    userId: Uuid?,
  ) -> T): Query<T> = ListAllNonDeletedVeterinariansQuery { cursor ->
    mapper(
      VeterinarianEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)?.let { VeterinarianEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getString(6),
      cursor.getLong(7)!!,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)?.let { VeterinarianEntityAdapter.userIdAdapter.decode(it) }
    )
  }

  public fun <T : Any> loadVeterinariansToBeUploaded(mapper: (
    id: Uuid,
    name: String,
    email: String?,
    orgId: Uuid?,
    phoneNumber: Long,
    oftenOffDuty: Boolean,
    bio: String?,
    clientSyncTime: Long,
    address: String?,
    city: String?,
    street: String?,
    streetNo: String?,
    phoneNo: String?,
    userId: Uuid?,
  ) -> T): Query<T> = Query(1812326324, arrayOf("VeterinarianEntity"), driver,
      "SynchronizableQueries.sq", "loadVeterinariansToBeUploaded",
      """
  |SELECT id, name, email, org_id, phone_number, often_off_duty, bio, client_sync_time, address, city, street, street_no, phone_no, user_id
  |FROM VeterinarianEntity
  |WHERE client_sync_time > server_sync_time OR server_sync_time = 0
  """.trimMargin()) { cursor ->
    mapper(
      VeterinarianEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)?.let { VeterinarianEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getString(6),
      cursor.getLong(7)!!,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)?.let { VeterinarianEntityAdapter.userIdAdapter.decode(it) }
    )
  }

  public fun <T : Any> loadVeterinarianMaxServerLastSyncTime(mapper: (MAX_server_sync_time: Long?) -> T): Query<T> =
      Query(4200578, arrayOf("VeterinarianEntity"), driver, "SynchronizableQueries.sq",
      "loadVeterinarianMaxServerLastSyncTime", "SELECT MAX(server_sync_time) AS MAX_server_sync_time FROM VeterinarianEntity") { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Lists the IDs of veterinarians whose client version is newer than the server version.
   */
  public fun listVeterinarianIdsWithServerSyncTime(): Query<Uuid> =
      Query(-1802473290, arrayOf("VeterinarianEntity"), driver, "SynchronizableQueries.sq",
      "listVeterinarianIdsWithServerSyncTime",
      """
  |SELECT id
  |FROM VeterinarianEntity
  |WHERE server_sync_time > 0 AND client_sync_time > server_sync_time
  """.trimMargin()) { cursor ->
    VeterinarianEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Lists the IDs of veterinarians that failed to sync to the server.
   */
  public fun loadFailedVeterinarianIds(): Query<Uuid> =
      Query(-1994979524, arrayOf("VeterinarianEntity"), driver, "SynchronizableQueries.sq",
      "loadFailedVeterinarianIds",
      """
  |SELECT id
  |FROM VeterinarianEntity
  |WHERE client_sync_time > server_sync_time
  """.trimMargin()) { cursor ->
    VeterinarianEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Lists all non-deleted veterinarians for the given user id.
   */
  public fun <T : Any> listAllNonDeletedVeterinariansFromUser(userId: Uuid?, mapper: (
    id: Uuid,
    name: String,
    email: String?,
    orgId: Uuid?,
    phoneNumber: Long,
    oftenOffDuty: Boolean,
    bio: String?,
    clientSyncTime: Long,
    address: String?,
    city: String?,
    street: String?,
    streetNo: String?,
    phoneNo: String?,
    userId: Uuid?,
  ) -> T): Query<T> = ListAllNonDeletedVeterinariansFromUserQuery(userId) { cursor ->
    mapper(
      VeterinarianEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)?.let { VeterinarianEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getString(6),
      cursor.getLong(7)!!,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)?.let { VeterinarianEntityAdapter.userIdAdapter.decode(it) }
    )
  }

  public fun <T : Any> loadRecord(id: Uuid, mapper: (
    id: Uuid,
    recordType: Int,
    patientId: Uuid?,
    establishmentId: Uuid?,
    responsibleId: Uuid?,
    orgId: Uuid?,
    clientSyncTime: Long,
    serverSyncTime: Long?,
    staticEntity: String?,
    deadline: Long?,
    report: String?,
    editorPatient: String?,
    isCanceled: Boolean,
    allergies: Long,
    admissionDate: Long,
    admissionText: String?,
    anamnesis: String?,
    releaseText: String?,
  ) -> T): Query<T> = LoadRecordQuery(id) { cursor ->
    mapper(
      RecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)?.let { RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(3)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(4)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(5)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(6)!!,
      cursor.getLong(7),
      cursor.getString(8),
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getBoolean(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17)
    )
  }

  public fun loadRecordStart(id: Uuid): Query<Long> = LoadRecordStartQuery(id) { cursor ->
    cursor.getLong(0)!!
  }
}
