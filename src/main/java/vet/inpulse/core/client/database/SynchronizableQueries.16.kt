package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.uuid.Uuid

// Parameter binders for the patient, owner and sync-state statements, and the table names each
// statement reports as changed.
public class SynchronizableQueries(
  driver: SqlDriver,
  private val PatientEntityAdapter: PatientEntity.Adapter,
  private val OwnerEntityAdapter: OwnerEntity.Adapter,
) : TransacterImpl(driver) {
  private fun insertPatientBind(queries: SynchronizableQueries, `patient`: PatientEntity): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, queries.PatientEntityAdapter.idAdapter.encode(`patient`.id))
    bindString(parameterIndex++, `patient`.name)
    bindString(parameterIndex++, `patient`.ownerName)
    bindLong(parameterIndex++, `patient`.gender?.let { queries.PatientEntityAdapter.genderAdapter.encode(it) })
    bindLong(parameterIndex++, `patient`.speciesId?.let { queries.PatientEntityAdapter.speciesIdAdapter.encode(it) })
    bindLong(parameterIndex++, `patient`.breedId?.let { queries.PatientEntityAdapter.breedIdAdapter.encode(it) })
    bindLong(parameterIndex++, `patient`.birthDate)
    bindDouble(parameterIndex++, `patient`.weight?.let { queries.PatientEntityAdapter.weightAdapter.encode(it) })
    bindString(parameterIndex++, `patient`.orgId?.let { queries.PatientEntityAdapter.orgIdAdapter.encode(it) })
    bindLong(parameterIndex++, `patient`.lastModified)
    bindBoolean(parameterIndex++, `patient`.deleted)
    bindString(parameterIndex++, `patient`.customSpecies)
    bindString(parameterIndex++, `patient`.customBreed)
    bindString(parameterIndex++, `patient`.ownerId?.let { queries.PatientEntityAdapter.ownerIdAdapter.encode(it) })
    bindLong(parameterIndex++, `patient`.serverLastSyncTime)
    bindString(parameterIndex++, `patient`.syncError)
    bindString(parameterIndex++, `patient`.extraData)
  }

  private fun insertPatientNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("PatientEntity")
  }

  private fun updatePatientBind(
    name: String,
    ownerName: String,
    ownerId: Uuid?,
    gender: Int?,
    speciesId: Int?,
    customSpecies: String,
    breedId: Int?,
    customBreed: String,
    birthDate: Long?,
    weight: Float?,
    orgId: Uuid?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String,
    extraData: String,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, name)
    bindString(parameterIndex++, ownerName)
    bindString(parameterIndex++, ownerId?.let { queries.PatientEntityAdapter.ownerIdAdapter.encode(it) })
    bindLong(parameterIndex++, gender?.let { queries.PatientEntityAdapter.genderAdapter.encode(it) })
    bindLong(parameterIndex++, speciesId?.let { queries.PatientEntityAdapter.speciesIdAdapter.encode(it) })
    bindString(parameterIndex++, customSpecies)
    bindLong(parameterIndex++, breedId?.let { queries.PatientEntityAdapter.breedIdAdapter.encode(it) })
    bindString(parameterIndex++, customBreed)
    bindLong(parameterIndex++, birthDate)
    bindDouble(parameterIndex++, weight?.let { queries.PatientEntityAdapter.weightAdapter.encode(it) })
    bindString(parameterIndex++, orgId?.let { queries.PatientEntityAdapter.orgIdAdapter.encode(it) })
    bindLong(parameterIndex++, lastModified)
    bindBoolean(parameterIndex++, deleted)
    bindLong(parameterIndex++, serverLastSyncTime)
    bindString(parameterIndex++, syncError)
    bindString(parameterIndex++, extraData)
    bindString(parameterIndex++, queries.PatientEntityAdapter.idAdapter.encode(id))
  }

  private fun updatePatientNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("PatientEntity")
    emit("RecordEntity")
  }

  private fun updateOwnerFromPatientBind(
    ownerId: Uuid?,
    lastModified: Long,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, ownerId?.let { queries.PatientEntityAdapter.ownerIdAdapter.encode(it) })
    bindLong(parameterIndex++, lastModified)
    bindString(parameterIndex++, queries.PatientEntityAdapter.idAdapter.encode(id))
  }

  private fun updateOwnerFromPatientNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("PatientEntity")
    emit("RecordEntity")
  }

  private fun updateDeleteStatusFromPatientBind(
    deleted: Boolean,
    lastModified: Long,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindBoolean(parameterIndex++, deleted)
    bindLong(parameterIndex++, lastModified)
    bindString(parameterIndex++, queries.PatientEntityAdapter.idAdapter.encode(id))
  }

  private fun updateDeleteStatusFromPatientNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("PatientEntity")
    emit("RecordEntity")
  }

  private fun updatePatientSyncTimeBind(
    serverLastSyncTime: Long,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindLong(parameterIndex++, serverLastSyncTime)
    bindString(parameterIndex++, queries.PatientEntityAdapter.idAdapter.encode(id))
  }

  private fun updatePatientSyncTimeNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("PatientEntity")
    emit("RecordEntity")
  }

  private fun updatePatientSyncErrorBind(
    syncError: String,
    lastModified: Long,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, syncError)
    bindLong(parameterIndex++, lastModified)
    bindString(parameterIndex++, queries.PatientEntityAdapter.idAdapter.encode(id))
  }

  private fun updatePatientSyncErrorNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("PatientEntity")
    emit("RecordEntity")
  }

  private fun insertOwnerBind(queries: SynchronizableQueries, `owner`: OwnerEntity): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, queries.OwnerEntityAdapter.idAdapter.encode(`owner`.id))
    bindString(parameterIndex++, `owner`.name)
    bindLong(parameterIndex++, `owner`.gender?.let { queries.OwnerEntityAdapter.genderAdapter.encode(it) })
    bindString(parameterIndex++, `owner`.email)
    bindString(parameterIndex++, `owner`.address)
    bindString(parameterIndex++, `owner`.orgId?.let { queries.OwnerEntityAdapter.orgIdAdapter.encode(it) })
    bindLong(parameterIndex++, `owner`.lastModified)
    bindBoolean(parameterIndex++, `owner`.deleted)
    bindLong(parameterIndex++, `owner`.serverLastSyncTime)
    bindString(parameterIndex++, `owner`.syncError)
    bindString(parameterIndex++, `owner`.registrationType)
    bindString(parameterIndex++, `owner`.registrationValue)
    bindString(parameterIndex++, `owner`.phoneNumbers)
    bindString(parameterIndex++, `owner`.extraData)
  }

  private fun insertOwnerNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("OwnerEntity")
  }

  private fun updateOwnerBind(
    name: String,
    gender: Int?,
    registrationType: String,
    registrationValue: String,
    phoneNumbers: String,
    email: String,
    address: String,
    orgId: Uuid?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String,
    extraData: String,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, name)
    bindLong(parameterIndex++, gender?.let { queries.OwnerEntityAdapter.genderAdapter.encode(it) })
    bindString(parameterIndex++, registrationType)
    bindString(parameterIndex++, registrationValue)
    bindString(parameterIndex++, phoneNumbers)
    bindString(parameterIndex++, email)
    bindString(parameterIndex++, address)
    bindString(parameterIndex++, orgId?.let { queries.OwnerEntityAdapter.orgIdAdapter.encode(it) })
    bindLong(parameterIndex++, lastModified)
    bindBoolean(parameterIndex++, deleted)
    bindLong(parameterIndex++, serverLastSyncTime)
    bindString(parameterIndex++, syncError)
    bindString(parameterIndex++, extraData)
    bindString(parameterIndex++, queries.OwnerEntityAdapter.idAdapter.encode(id))
  }

  private fun updateOwnerNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("OwnerEntity")
    emit("PatientEntity")
  }

  private fun updateDeleteStatusFromOwnerBind(
    deleted: Boolean,
    lastModified: Long,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindBoolean(parameterIndex++, deleted)
    bindLong(parameterIndex++, lastModified)
    bindString(parameterIndex++, queries.OwnerEntityAdapter.idAdapter.encode(id))
  }

  private fun updateDeleteStatusFromOwnerNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("OwnerEntity")
    emit("PatientEntity")
  }

  private fun updateOwnerSyncTimeBind(
    serverLastSyncTime: Long,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindLong(parameterIndex++, serverLastSyncTime)
    bindString(parameterIndex++, queries.OwnerEntityAdapter.idAdapter.encode(id))
  }

  private fun updateOwnerSyncTimeNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("OwnerEntity")
    emit("PatientEntity")
  }

  private fun updateOwnerSyncErrorBind(
    syncError: String,
    lastModified: Long,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, syncError)
    bindLong(parameterIndex++, lastModified)
    bindString(parameterIndex++, queries.OwnerEntityAdapter.idAdapter.encode(id))
  }

  private fun updateOwnerSyncErrorNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("OwnerEntity")
    emit("PatientEntity")
  }
}
