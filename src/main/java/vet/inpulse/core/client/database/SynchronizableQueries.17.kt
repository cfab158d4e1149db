package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import vet.inpulse.core.models.model.RecordType
import kotlin.uuid.Uuid

// Writes for veterinarians and records. Each write binds its statement parameters
// through the entity adapters and then notifies the tables it touches.
class SynchronizableQueries(
  driver: SqlDriver,
  private val VeterinarianEntityAdapter: VeterinarianEntity.Adapter,
  private val RecordEntityAdapter: RecordEntity.Adapter,
) : TransacterImpl(driver) {
  public fun insertVeterinarian(entity: VeterinarianEntity) {
    driver.execute(
      identifier = 1446303080,
      sql = """
          |INSERT OR REPLACE INTO VeterinarianEntity(
          |    id,
          |    name,
          |    email,
          |    orgId,
          |    lastModified,
          |    deleted,
          |    signatureUrl,
          |    serverLastSyncTime,
          |    syncError,
          |    registrationType,
          |    registrationValue,
          |    phoneNumbers,
          |    extraData,
          |    userId
          |)
          |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(),
      parameters = 14,
      binders = {
        var parameterIndex = 0
        bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(entity.id))
        bindString(parameterIndex++, entity.name)
        bindString(parameterIndex++, entity.email)
        bindString(parameterIndex++, entity.orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
        bindLong(parameterIndex++, entity.lastModified)
        bindBoolean(parameterIndex++, entity.deleted)
        bindString(parameterIndex++, entity.signatureUrl)
        bindLong(parameterIndex++, entity.serverLastSyncTime)
        bindString(parameterIndex++, entity.syncError)
        bindString(parameterIndex++, entity.registrationType)
        bindString(parameterIndex++, entity.registrationValue)
        bindString(parameterIndex++, entity.phoneNumbers)
        bindString(parameterIndex++, entity.extraData)
        bindString(parameterIndex++, entity.userId?.let { VeterinarianEntityAdapter.userIdAdapter.encode(it) })
      },
    )
    notifyQueries(1446303080) { emit ->
      emit("VeterinarianEntity")
    }
  }

  public fun updateVeterinarian(
    name: String,
    registrationType: String,
    registrationValue: String,
    email: String,
    orgId: Uuid?,
    phoneNumbers: String,
    lastModified: Long,
    deleted: Boolean,
    signatureUrl: String,
    serverLastSyncTime: Long,
    syncError: String,
    extraData: String,
    userId: Uuid?,
    id: Uuid,
  ) {
    driver.execute(
      identifier = 1854161892,
      sql = """
          |UPDATE VeterinarianEntity SET
          |  name = ?,
          |  registrationType = ?,
          |  registrationValue = ?,
          |  email = ?,
          |  orgId = ?,
          |  phoneNumbers = ?,
          |  lastModified = ?,
          |  deleted = ?,
          |  signatureUrl = ?,
          |  serverLastSyncTime = ?,
          |  syncError = ?,
          |  extraData = ?,
          |  userId = ?
          |WHERE id = ?
        """.trimMargin(),
      parameters = 14,
      binders = {
        var parameterIndex = 0
        bindString(parameterIndex++, name)
        bindString(parameterIndex++, registrationType)
        bindString(parameterIndex++, registrationValue)
        bindString(parameterIndex++, email)
        bindString(parameterIndex++, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
        bindString(parameterIndex++, phoneNumbers)
        bindLong(parameterIndex++, lastModified)
        bindBoolean(parameterIndex++, deleted)
        bindString(parameterIndex++, signatureUrl)
        bindLong(parameterIndex++, serverLastSyncTime)
        bindString(parameterIndex++, syncError)
        bindString(parameterIndex++, extraData)
        bindString(parameterIndex++, userId?.let { VeterinarianEntityAdapter.userIdAdapter.encode(it) })
        bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(id))
      },
    )
    notifyQueries(237874986) { emit ->
      emit("AnestheticRecordEntity")
      emit("EcgRecordEntity")
      emit("EcgReportEntity")
      emit("RecordEntity")
      emit("VeterinarianEntity")
    }
  }

  public fun updateDeleteStatusFromVeterinarian(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ) {
    driver.execute(
      identifier = 313387822,
      sql = """
          |UPDATE VeterinarianEntity SET
          |  deleted = ?,
          |  lastModified = ?
          |WHERE id = ?
        """.trimMargin(),
      parameters = 3,
      binders = {
        var parameterIndex = 0
        bindBoolean(parameterIndex++, deleted)
        bindLong(parameterIndex++, lastModified)
        bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(id))
      },
    )
    notifyQueries(313387822) { emit ->
      emit("AnestheticRecordEntity")
      emit("EcgRecordEntity")
      emit("EcgReportEntity")
      emit("RecordEntity")
      emit("VeterinarianEntity")
    }
  }

  public fun updateVeterinarianSyncTime(
    serverLastSyncTime: Long,
    id: Uuid,
  ) {
    driver.execute(
      identifier = (-4374919),
      sql = """
          |UPDATE VeterinarianEntity SET
          |  serverLastSyncTime = ?
          |WHERE id = ?
        """.trimMargin(),
      parameters = 2,
      binders = {
        var parameterIndex = 0
        bindLong(parameterIndex++, serverLastSyncTime)
        bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(id))
      },
    )
    notifyQueries(-4374919) { emit ->
      emit("AnestheticRecordEntity")
      emit("EcgRecordEntity")
      emit("EcgReportEntity")
      emit("RecordEntity")
      emit("VeterinarianEntity")
    }
  }

  public fun updateVeterinarianSyncError(
    syncError: String,
    lastModified: Long,
    id: Uuid,
  ) {
    driver.execute(
      identifier = 1400429472,
      sql = """
          |UPDATE VeterinarianEntity SET
          |  syncError = ?,
          |  lastModified = ?
          |WHERE id = ?
        """.trimMargin(),
      parameters = 3,
      binders = {
        var parameterIndex = 0
        bindString(parameterIndex++, syncError)
        bindLong(parameterIndex++, lastModified)
        bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(id))
      },
    )
    notifyQueries(1400429472) { emit ->
      emit("AnestheticRecordEntity")
      emit("EcgRecordEntity")
      emit("EcgReportEntity")
      emit("RecordEntity")
      emit("VeterinarianEntity")
    }
  }

  public fun updateDeleteStatusFromRecord(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ) {
    driver.execute(
      identifier = 1503906032,
      sql = """
          |UPDATE RecordEntity SET
          |  deleted = ?,
          |  lastModified = ?
          |WHERE id = ?
        """.trimMargin(),
      parameters = 3,
      binders = {
        var parameterIndex = 0
        bindBoolean(parameterIndex++, deleted)
        bindLong(parameterIndex++, lastModified)
        bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
      },
    )
    notifyQueries(1503906032) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
  }

  public fun insertRecord(entity: RecordEntity) {
    driver.execute(
      identifier = 1171685797,
      sql = """
          |INSERT OR REPLACE INTO RecordEntity(
          |    id,
          |    recordType,
          |    patientId,
          |    establishmentId,
          |    responsibleId,
          |    orgId,
          |    recordStart,
          |    recordEnd,
          |    refCode,
          |    dataUploadTimestamp,
          |    dataUrl,
          |    dataHash,
          |    deleted,
          |    lastModified,
          |    serverLastSyncTime,
          |    syncError,
          |    metadata,
          |    recordExtraData
          |)
          |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(),
      parameters = 18,
      binders = {
        var parameterIndex = 0
        bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(entity.id))
        bindLong(parameterIndex++,
            RecordEntityAdapter.recordTypeAdapter.encode(entity.recordType))
        bindString(parameterIndex++,
            entity.patientId?.let { RecordEntityAdapter.patientIdAdapter.encode(it) })
        bindString(parameterIndex++,
            entity.establishmentId?.let { RecordEntityAdapter.establishmentIdAdapter.encode(it) })
        bindString(parameterIndex++,
            entity.responsibleId?.let { RecordEntityAdapter.responsibleIdAdapter.encode(it) })
        bindString(parameterIndex++,
            entity.orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
        bindLong(parameterIndex++, entity.recordStart)
        bindLong(parameterIndex++, entity.recordEnd)
        bindString(parameterIndex++, entity.refCode)
        bindLong(parameterIndex++, entity.dataUploadTimestamp)
        bindString(parameterIndex++, entity.dataUrl)
        bindString(parameterIndex++, entity.dataHash)
        bindBoolean(parameterIndex++, entity.deleted)
        bindLong(parameterIndex++, entity.lastModified)
        bindLong(parameterIndex++, entity.serverLastSyncTime)
        bindString(parameterIndex++, entity.syncError)
        bindString(parameterIndex++, entity.metadata)
        bindString(parameterIndex++, entity.recordExtraData)
      },
    )
    notifyQueries(528277102) { emit ->
      emit("RecordEntity")
    }
  }

  public fun updateRecord(
    recordType: RecordType,
    refCode: String,
    patientId: Uuid?,
    establishmentId: Uuid?,
    responsibleId: Uuid?,
    orgId: Uuid?,
    recordStart: Long,
    recordEnd: Long?,
    dataUploadTimestamp: Long?,
    dataUrl: String,
    dataHash: String,
    deleted: Boolean,
    lastModified: Long,
    serverLastSyncTime: Long,
    syncError: String,
    metadata: String,
    recordExtraData: String,
    id: Uuid,
  ) {
    driver.execute(
      identifier = (-82633830),
      sql = """
          |UPDATE RecordEntity SET
          |  recordType = ?,
          |  refCode = ?,
          |  patientId = ?,
          |  establishmentId = ?,
          |  responsibleId = ?,
          |  orgId = ?,
          |  recordStart = ?,
          |  recordEnd = ?,
          |  dataUploadTimestamp = ?,
          |  dataUrl = ?,
          |  dataHash = ?,
          |  deleted = ?,
          |  lastModified = ?,
          |  serverLastSyncTime = ?,
          |  syncError = ?,
          |  metadata = ?,
          |  recordExtraData = ?
          |WHERE id = ?
        """.trimMargin(),
      parameters = 18,
      binders = {
        var parameterIndex = 0
        bindLong(parameterIndex++,
            RecordEntityAdapter.recordTypeAdapter.encode(recordType))
        bindString(parameterIndex++, refCode)
        bindString(parameterIndex++,
            patientId?.let { RecordEntityAdapter.patientIdAdapter.encode(it) })
        bindString(parameterIndex++,
            establishmentId?.let { RecordEntityAdapter.establishmentIdAdapter.encode(it) })
        bindString(parameterIndex++,
            responsibleId?.let { RecordEntityAdapter.responsibleIdAdapter.encode(it) })
        bindString(parameterIndex++,
            orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
        bindLong(parameterIndex++, recordStart)
        bindLong(parameterIndex++, recordEnd)
        bindLong(parameterIndex++, dataUploadTimestamp)
        bindString(parameterIndex++, dataUrl)
        bindString(parameterIndex++, dataHash)
        bindBoolean(parameterIndex++, deleted)
        bindLong(parameterIndex++, lastModified)
        bindLong(parameterIndex++, serverLastSyncTime)
        bindString(parameterIndex++, syncError)
        bindString(parameterIndex++, metadata)
        bindString(parameterIndex++, recordExtraData)
        bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
      },
    )
    notifyQueries(1503857514) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
  }

  public fun purgeRecord(id: Uuid) {
    driver.execute(
      identifier = (-105481433),
      sql = """
          |DELETE FROM RecordEntity
          |WHERE id = ?
        """.trimMargin(),
      parameters = 1,
      binders = {
        var parameterIndex = 0
        bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
      },
    )
    notifyQueries(1503871663) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
  }

  public fun updateRecordSyncTime(
    serverLastSyncTime: Long,
    id: Uuid,
  ) {
    driver.execute(
      identifier = 1612381748,
      sql = """
          |UPDATE RecordEntity SET
          |  serverLastSyncTime = ?
          |WHERE id = ?
        """.trimMargin(),
      parameters = 2,
      binders = {
        var parameterIndex = 0
        bindLong(parameterIndex++, serverLastSyncTime)
        bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
      },
    )
    notifyQueries(1612381748) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
  }

  public fun updateRecordSyncError(
    syncError: String,
    lastModified: Long,
    id: Uuid,
  ) {
    driver.execute(
      identifier = 1999990455,
      sql = """
          |UPDATE RecordEntity SET
          |  syncError = ?,
          |  lastModified = ?
          |WHERE id = ?
        """.trimMargin(),
      parameters = 3,
      binders = {
        var parameterIndex = 0
        bindString(parameterIndex++, syncError)
        bindLong(parameterIndex++, lastModified)
        bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
      },
    )
    notifyQueries(1999990455) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
  }
}
