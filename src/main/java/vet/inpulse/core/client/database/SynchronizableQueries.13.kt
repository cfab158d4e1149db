package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid

/**
 * Queries that load NIBP and ECG records and map their rows through the entity column adapters.
 */
public class SynchronizableQueries(
  driver: SqlDriver,
  private val RecordEntityAdapter: RecordEntity.Adapter,
  private val NibpRecordEntityAdapter: NibpRecordEntity.Adapter,
  private val EcgRecordEntityAdapter: EcgRecordEntity.Adapter,
) : TransacterImpl(driver) {
  public fun <T : Any> loadAllNibpRecords(mapper: (
    id: Uuid,
    host_id: String?,
    client_id: String?,
    server_id: String?,
    hospital_number: String?,
    cpf: String?,
    animal_name: String?,
    animal_species: Long?,
    animal_weight: String?,
    record_type: RecordType,
    patient_id: Uuid?,
    establishment_id: Uuid?,
    responsible_id: Uuid?,
    org_id: Uuid?,
    upload_status: Long,
    upload_status_reason: Long?,
    upload_status_message: String?,
    established_at: Long?,
    device_name: String?,
    measurement_id: String?,
    device_calibrated: Boolean,
    systolic_pressure: Long,
    diastolic_pressure: Long,
    preset_control: String?,
    detection_mode: String?,
    failure_reason: String?,
  ) -> T): Query<T> = Query(-514494687, arrayOf("record", "nibp_record"), driver, "Database.sq", "loadAllNibpRecords", """
  |SELECT r.id, r.host_id, r.client_id, r.server_id, r.hospital_number,
  |r.cpf, r.animal_name, r.animal_species, r.animal_weight,
  |r.record_type, r.patient_id, r.establishment_id, r.responsible_id,
  |r.org_id, r.upload_status, r.upload_status_reason, r.upload_status_message,
  |nr.established_at, r.device_name, nr.measurement_id, nr.device_calibrated,
  |nr.systolic_pressure, nr.diastolic_pressure,
  |nr.preset_control, nr.detection_mode, nr.failure_reason
  |FROM nibp_record nr
  |JOIN record r ON nr.record_id = r.id
  |ORDER BY nr.established_at DESC
  """.trimMargin()) { cursor ->
    mapper(
      NibpRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getString(8),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(9)!!),
      cursor.getString(10)?.let { RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(11)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(12)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(13)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(14)!!,
      cursor.getLong(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getString(18),
      cursor.getString(19),
      cursor.getBoolean(20)!!,
      cursor.getLong(21)!!,
      cursor.getLong(22)!!,
      cursor.getString(23),
      cursor.getString(24),
      cursor.getString(25)
    )
  }

  public fun <T : Any> nibpRecordExists(client_id: String?, mapper: (Long) -> T): Query<T> = NibpRecordExistsQuery(client_id) { cursor ->
    mapper(
      cursor.getLong(0)!!
    )
  }

  public fun nibpRecordExists(client_id: String?): Query<Long> = nibpRecordExists(client_id) { it }

  public fun <T : Any> loadNibpRecordsToBeUploaded(mapper: (
    id: Uuid,
    host_id: String?,
    client_id: String?,
    server_id: String?,
    hospital_number: String?,
    cpf: String?,
    animal_name: String?,
    animal_species: Long?,
    animal_weight: String?,
    record_type: RecordType,
    patient_id: Uuid?,
    establishment_id: Uuid?,
    responsible_id: Uuid?,
    org_id: Uuid?,
    upload_status: Long,
    upload_status_reason: Long?,
    upload_status_message: String?,
    established_at: Long?,
    device_name: String?,
    measurement_id: String?,
    device_calibrated: Boolean,
    systolic_pressure: Long,
    diastolic_pressure: Long,
    preset_control: String?,
    detection_mode: String?,
    failure_reason: String?,
  ) -> T): Query<T> = Query(-1006162906, arrayOf("record", "nibp_record"), driver, "Database.sq", "loadNibpRecordsToBeUploaded", """
  |SELECT r.id, r.host_id, r.client_id, r.server_id, r.hospital_number,
  |r.cpf, r.animal_name, r.animal_species, r.animal_weight,
  |r.record_type, r.patient_id, r.establishment_id, r.responsible_id,
  |r.org_id, r.upload_status, r.upload_status_reason, r.upload_status_message,
  |nr.established_at, r.device_name, nr.measurement_id, nr.device_calibrated,
  |nr.systolic_pressure, nr.diastolic_pressure,
  |nr.preset_control, nr.detection_mode, nr.failure_reason
  |FROM nibp_record nr
  |JOIN record r ON nr.record_id = r.id
  |WHERE r.upload_status != 2
  """.trimMargin()) { cursor ->
    mapper(
      NibpRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getString(8),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(9)!!),
      cursor.getString(10)?.let { RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(11)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(12)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(13)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(14)!!,
      cursor.getLong(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getString(18),
      cursor.getString(19),
      cursor.getBoolean(20)!!,
      cursor.getLong(21)!!,
      cursor.getLong(22)!!,
      cursor.getString(23),
      cursor.getString(24),
      cursor.getString(25)
    )
  }

  public fun loadNibpRecordsToBeUploaded(): Query<LoadNibpRecordsToBeUploaded> = loadNibpRecordsToBeUploaded { id, host_id, client_id, server_id, hospital_number, cpf, animal_name, animal_species, animal_weight, record_type, patient_id, establishment_id, responsible_id, org_id, upload_status, upload_status_reason, upload_status_message, established_at, device_name, measurement_id, device_calibrated, systolic_pressure, diastolic_pressure, preset_control, detection_mode, failure_reason ->
    LoadNibpRecordsToBeUploaded(
      id,
      host_id,
      client_id,
      server_id,
      hospital_number,
      cpf,
      animal_name,
      animal_species,
      animal_weight,
      record_type,
      patient_id,
      establishment_id,
      responsible_id,
      org_id,
      upload_status,
      upload_status_reason,
      upload_status_message,
      established_at,
      device_name,
      measurement_id,
      device_calibrated,
      systolic_pressure,
      diastolic_pressure,
      preset_control,
      detection_mode,
      failure_reason
    )
  }

  public fun <T : Any> loadEcgRecord(frame_id: String?, mapper: (
    id: Uuid,
    host_id: String?,
    client_id: String?,
    requestor_id: Uuid?,
    server_id: String?,
    record_type: RecordType,
    patient_id: Uuid?,
    establishment_id: Uuid?,
    responsible_id: Uuid?,
    org_id: Uuid?,
    upload_status: Long,
    upload_status_reason: Long?,
    upload_status_message: String?,
    animal_species: Long?,
    animal_name: String?,
    device_name: String?,
    is_enabled: Boolean,
    frequency_min: Long,
    frequency_max: Long,
    vendor_frame_id: String?,
    device_id: String?,
    owner_id: String?,
  ) -> T): Query<T> = LoadEcgRecordQuery(frame_id) { cursor ->
    mapper(
      EcgRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)?.let { EcgRecordEntityAdapter.requestorIdAdapter.decode(it) },
      cursor.getString(4),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6)?.let { RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(7)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(8)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(9)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(10)!!,
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getBoolean(16)!!,
      cursor.getLong(17)!!,
      cursor.getLong(18)!!,
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21)
    )
  }

  public fun loadEcgRecord(frame_id: String?): Query<LoadEcgRecord> = loadEcgRecord(frame_id) { id, host_id, client_id, requestor_id, server_id, record_type, patient_id, establishment_id, responsible_id, org_id, upload_status, upload_status_reason, upload_status_message, animal_species, animal_name, device_name, is_enabled, frequency_min, frequency_max, vendor_frame_id, device_id, owner_id ->
    LoadEcgRecord(
      id,
      host_id,
      client_id,
      requestor_id,
      server_id,
      record_type,
      patient_id,
      establishment_id,
      responsible_id,
      org_id,
      upload_status,
      upload_status_reason,
      upload_status_message,
      animal_species,
      animal_name,
      device_name,
      is_enabled,
      frequency_min,
      frequency_max,
      vendor_frame_id,
      device_id,
      owner_id
    )
  }

  public fun <T : Any> loadEcgRecords(mapper: (
    id: Uuid,
    host_id: String?,
    client_id: String?,
    requestor_id: Uuid?,
    server_id: String?,
    record_type: RecordType,
    patient_id: Uuid?,
    establishment_id: Uuid?,
    responsible_id: Uuid?,
    org_id: Uuid?,
    upload_status: Long,
    upload_status_reason: Long?,
    upload_status_message: String?,
    animal_species: Long?,
    animal_name: String?,
    device_name: String?,
    is_enabled: Boolean,
    frequency_min: Long,
    frequency_max: Long,
    vendor_frame_id: String?,
    device_id: String?,
    owner_id: String?,
  ) -> T): Query<T> = Query(-683750072, arrayOf("record", "ecg_record"), driver, "Database.sq", "loadEcgRecords", """
  |SELECT r.id, r.host_id, r.client_id, er.requestor_id, r.server_id,
  |r.record_type, r.patient_id, r.establishment_id, r.responsible_id,
  |r.org_id, r.upload_status, r.upload_status_reason, r.upload_status_message,
  |r.animal_species, r.animal_name, r.device_name,
  |er.is_enabled, er.frequency_min, er.frequency_max,
  |er.vendor_frame_id, er.device_id, er.owner_id
  |FROM ecg_record er
  |JOIN record r ON er.record_id = r.id
  |ORDER BY r.id DESC
  """.trimMargin()) { cursor ->
    mapper(
      EcgRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)?.let { EcgRecordEntityAdapter.requestorIdAdapter.decode(it) },
      cursor.getString(4),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6)?.let { RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(7)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(8)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(9)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(10)!!,
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getBoolean(16)!!,
      cursor.getLong(17)!!,
      cursor.getLong(18)!!,
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21)
    )
  }

  public fun loadEcgRecords(): Query<LoadEcgRecords> = loadEcgRecords { id, host_id, client_id, requestor_id, server_id, record_type, patient_id, establishment_id, responsible_id, org_id, upload_status, upload_status_reason, upload_status_message, animal_species, animal_name, device_name, is_enabled, frequency_min, frequency_max, vendor_frame_id, device_id, owner_id ->
    LoadEcgRecords(
      id,
      host_id,
      client_id,
      requestor_id,
      server_id,
      record_type,
      patient_id,
      establishment_id,
      responsible_id,
      org_id,
      upload_status,
      upload_status_reason,
      upload_status_message,
      animal_species,
      animal_name,
      device_name,
      is_enabled,
      frequency_min,
      frequency_max,
      vendor_frame_id,
      device_id,
      owner_id
    )
  }

  private inner class NibpRecordExistsQuery<out T : Any>(
    public val client_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("record", "nibp_record", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("record", "nibp_record", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2113995214, """
    |SELECT count(r.id)
    |FROM nibp_record nr
    |JOIN record r ON nr.record_id = r.id
    |WHERE r.client_id = ?
    """.trimMargin(), mapper, 1) {
      bindString(1, client_id)
    }

    override fun toString(): String = "Database.sq:nibpRecordExists"
  }

  private inner class LoadEcgRecordQuery<out T : Any>(
    public val frame_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("record", "ecg_record", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("record", "ecg_record", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(705834106, """
    |SELECT r.id, r.host_id, r.client_id, er.requestor_id, r.server_id,
    |r.record_type, r.patient_id, r.establishment_id, r.responsible_id,
    |r.org_id, r.upload_status, r.upload_status_reason, r.upload_status_message,
    |r.animal_species, r.animal_name, r.device_name,
    |er.is_enabled, er.frequency_min, er.frequency_max,
    |er.vendor_frame_id, er.device_id, er.owner_id
    |FROM ecg_record er
    |JOIN record r ON er.record_id = r.id
    |WHERE er.vendor_frame_id = ?
    """.trimMargin(), mapper, 1) {
      bindString(1, frame_id)
    }

    override fun toString(): String = "Database.sq:loadEcgRecord"
  }
}
