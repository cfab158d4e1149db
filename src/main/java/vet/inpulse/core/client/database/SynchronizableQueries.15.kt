package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.uuid.Uuid

public class SynchronizableQueries (
  driver: SqlDriver,
  private val establishmentEntityAdapter: EstablishmentEntity.Adapter,
  private val telemedicineReportRequestEntityAdapter: TelemedicineReportRequestEntity.Adapter,
) : TransacterImpl(driver) {
  // Turns a telemedicine report request row into the caller's type, decoding the adapted columns.
  private fun <T : Any> mapTelemedicineRequestsFromRecord(mapper: (
    id: Uuid,
    record_type: RecordType,
    record_id: Uuid?,
    org_id: Uuid,
    telemedicine_laboratory_center: Uuid,
    request_state: TelemedicineRequestState,
    timestamp: Long,
    created_by: String,
    deleted: Boolean,
    analyst_id: Uuid?,
    cancel_reason: String?,
    cancellation_reason_id: Int?,
    address: String?,
    acceptance_timestamp: Long?,
    accept_error: String?,
    cancelled_by: String?,
    cancel_error: String?,
    last_modified: Long?,
    sync_error: String?,
    serverLastSyncTime: Long,
    record_error: String?,
  ) -> T): (SqlCursor) -> T = { cursor ->
    mapper(
      telemedicineReportRequestEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      telemedicineReportRequestEntityAdapter.recordTypeAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)?.let { telemedicineReportRequestEntityAdapter.recordIdAdapter.decode(it) },
      telemedicineReportRequestEntityAdapter.orgIdAdapter.decode(cursor.getString(3)!!),
      telemedicineReportRequestEntityAdapter.telemedicineCenterIdAdapter.decode(cursor.getString(4)!!),
      telemedicineReportRequestEntityAdapter.requestStateAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getBoolean(8)!!,
      cursor.getString(9)?.let { telemedicineReportRequestEntityAdapter.analystIdAdapter.decode(it) },
      cursor.getString(10),
      cursor.getLong(11)?.let { telemedicineReportRequestEntityAdapter.cancelReasonAdapter.decode(it) },
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getString(18),
      cursor.getLong(19)!!,
      cursor.getString(20)
    )
  }

  private fun <T : Any> mapTelemedicineRequestMaxServerSyncTime(mapper: (Long?) -> T): (SqlCursor)
      -> T = { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  private fun <T : Any> mapTelemedicineRequestsWithError(mapper: (
    id: Uuid,
    record_type: RecordType,
    record_id: Uuid?,
    org_id: Uuid,
    telemedicine_laboratory_center: Uuid,
    request_state: TelemedicineRequestState,
    timestamp: Long,
    created_by: String,
    deleted: Boolean,
    analyst_id: Uuid?,
    cancel_reason: String?,
    cancellation_reason_id: Int?,
    address: String?,
    acceptance_timestamp: Long?,
    accept_error: String?,
    cancelled_by: String?,
    cancel_error: String?,
    last_modified: Long?,
    sync_error: String?,
    serverLastSyncTime: Long,
    record_error: String,
  ) -> T): (SqlCursor) -> T = { cursor ->
    mapper(
      telemedicineReportRequestEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      telemedicineReportRequestEntityAdapter.recordTypeAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)?.let { telemedicineReportRequestEntityAdapter.recordIdAdapter.decode(it) },
      telemedicineReportRequestEntityAdapter.orgIdAdapter.decode(cursor.getString(3)!!),
      telemedicineReportRequestEntityAdapter.telemedicineCenterIdAdapter.decode(cursor.getString(4)!!),
      telemedicineReportRequestEntityAdapter.requestStateAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getBoolean(8)!!,
      cursor.getString(9)?.let { telemedicineReportRequestEntityAdapter.analystIdAdapter.decode(it) },
      cursor.getString(10),
      cursor.getLong(11)?.let { telemedicineReportRequestEntityAdapter.cancelReasonAdapter.decode(it) },
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getString(18),
      cursor.getLong(19)!!,
      cursor.getString(20)!!
    )
  }

  private fun <T : Any> mapTelemedicineRequest(mapper: (
    id: Uuid,
    record_type: RecordType,
    record_id: Uuid?,
    org_id: Uuid,
    telemedicine_laboratory_center: Uuid,
    request_state: TelemedicineRequestState,
    timestamp: Long,
    created_by: String,
    deleted: Boolean,
    analyst_id: Uuid?,
    cancel_reason: String?,
    cancellation_reason_id: Int?,
    address: String?,
    acceptance_timestamp: Long?,
    accept_error: String?,
    cancelled_by: String?,
    cancel_error: String?,
    last_modified: Long?,
    sync_error: String?,
    serverLastSyncTime: Long,
    record_error: String?,
  ) -> T): (SqlCursor) -> T = { cursor ->
    mapper(
      telemedicineReportRequestEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      telemedicineReportRequestEntityAdapter.recordTypeAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)?.let { telemedicineReportRequestEntityAdapter.recordIdAdapter.decode(it) },
      telemedicineReportRequestEntityAdapter.orgIdAdapter.decode(cursor.getString(3)!!),
      telemedicineReportRequestEntityAdapter.telemedicineCenterIdAdapter.decode(cursor.getString(4)!!),
      telemedicineReportRequestEntityAdapter.requestStateAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getBoolean(8)!!,
      cursor.getString(9)?.let { telemedicineReportRequestEntityAdapter.analystIdAdapter.decode(it) },
      cursor.getString(10),
      cursor.getLong(11)?.let { telemedicineReportRequestEntityAdapter.cancelReasonAdapter.decode(it) },
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getString(18),
      cursor.getLong(19)!!,
      cursor.getString(20)
    )
  }

  private fun bindEstablishmentInsert(establishmentEntity: EstablishmentEntity):
      SqlPreparedStatement.() -> Unit = {
    var parameterIndex = 0
    bindString(parameterIndex++, establishmentEntityAdapter.idAdapter.encode(establishmentEntity.id))
    bindString(parameterIndex++, establishmentEntity.name)
    bindString(parameterIndex++, establishmentEntity.address)
    bindString(parameterIndex++, establishmentEntity.legalName)
    bindString(parameterIndex++,
        establishmentEntity.orgId?.let { establishmentEntityAdapter.orgIdAdapter.encode(it) })
    bindLong(parameterIndex++, establishmentEntity.lastModified)
    bindBoolean(parameterIndex++, establishmentEntity.deleted)
    bindString(parameterIndex++, establishmentEntity.logoUrl)
    bindLong(parameterIndex++, establishmentEntity.serverLastSyncTime)
    bindString(parameterIndex++, establishmentEntity.syncError)
    bindString(parameterIndex++, establishmentEntity.registrationType)
    bindString(parameterIndex++, establishmentEntity.registrationValue)
    bindString(parameterIndex++, establishmentEntity.phoneNumbers)
    bindString(parameterIndex++, establishmentEntity.extraData)
  }

  // Tables whose listening queries are told about the change.
  private fun notifyEstablishmentInsert(): ((String) -> Unit) -> Unit = { emit ->
    emit("EstablishmentEntity")
  }

  private fun bindEstablishmentUpdate(
    pattern_name: String,
    pattern_address: String,
    pattern_registrationType: String,
    pattern_registrationValue: String,
    pattern_legalName: String,
    pattern_orgId: Uuid?,
    pattern_phoneNumbers: String,
    pattern_lastModified: Long,
    pattern_deleted: Boolean,
    pattern_logoUrl: String?,
    serverLastSyncTime: Long,
    pattern_syncError: String?,
    pattern_extraData: String,
    pattern_id: Uuid,
  ): SqlPreparedStatement.() -> Unit = {
    var parameterIndex = 0
    bindString(parameterIndex++, pattern_name)
    bindString(parameterIndex++, pattern_address)
    bindString(parameterIndex++, pattern_registrationType)
    bindString(parameterIndex++, pattern_registrationValue)
    bindString(parameterIndex++, pattern_legalName)
    bindString(parameterIndex++, pattern_orgId?.let { establishmentEntityAdapter.orgIdAdapter.encode(it) })
    bindString(parameterIndex++, pattern_phoneNumbers)
    bindLong(parameterIndex++, pattern_lastModified)
    bindBoolean(parameterIndex++, pattern_deleted)
    bindString(parameterIndex++, pattern_logoUrl)
    bindLong(parameterIndex++, serverLastSyncTime)
    bindString(parameterIndex++, pattern_syncError)
    bindString(parameterIndex++, pattern_extraData)
    bindString(parameterIndex++, establishmentEntityAdapter.idAdapter.encode(pattern_id))
  }

  private fun notifyEstablishmentUpdate(): ((String) -> Unit) -> Unit = { emit ->
    emit("EstablishmentEntity")
    emit("RecordEntity")
  }

  private fun bindEstablishmentDeleteStatus(
    pattern_deleted: Boolean,
    pattern_lastModified: Long,
    pattern_id: Uuid,
  ): SqlPreparedStatement.() -> Unit = {
    var parameterIndex = 0
    bindBoolean(parameterIndex++, pattern_deleted)
    bindLong(parameterIndex++, pattern_lastModified)
    bindString(parameterIndex++, establishmentEntityAdapter.idAdapter.encode(pattern_id))
  }

  private fun notifyEstablishmentDeleteStatus(): ((String) -> Unit) -> Unit = { emit ->
    emit("EstablishmentEntity")
    emit("RecordEntity")
  }

  private fun bindEstablishmentSyncTime(pattern_serverLastSyncTime: Long, pattern_id: Uuid):
      SqlPreparedStatement.() -> Unit = {
    var parameterIndex = 0
    bindLong(parameterIndex++, pattern_serverLastSyncTime)
    bindString(parameterIndex++, establishmentEntityAdapter.idAdapter.encode(pattern_id))
  }

  private fun notifyEstablishmentSyncTime(): ((String) -> Unit) -> Unit = { emit ->
    emit("EstablishmentEntity")
    emit("RecordEntity")
  }

  private fun bindEstablishmentSyncError(
    pattern_syncError: String?,
    pattern_lastModified: Long,
    pattern_id: Uuid,
  ): SqlPreparedStatement.() -> Unit = {
    var parameterIndex = 0
    bindString(parameterIndex++, pattern_syncError)
    bindLong(parameterIndex++, pattern_lastModified)
    bindString(parameterIndex++, establishmentEntityAdapter.idAdapter.encode(pattern_id))
  }

  private fun notifyEstablishmentSyncError(): ((String) -> Unit) -> Unit = { emit ->
    emit("EstablishmentEntity")
    emit("RecordEntity")
  }
}
