package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid

public class SynchronizableQueries(
    driver: SqlDriver,
    private val RecordEntityAdapter: RecordEntity.Adapter,
    private val AnestheticRecordEntityAdapter: AnestheticRecordEntity.Adapter,
) : TransacterImpl(driver) {
    public fun updateRecordAfterDataIsUploaded(
        dataUrl: String?,
        dataHash: String?,
        dataUploadTimestamp: Long?,
        lastModified: Long,
        id: Uuid,
    ) {
    driver.execute(-1_507_486_112,
            """
    |UPDATE RecordEntity
    |SET dataUrl = ?, dataHash = ?, dataUploadTimestamp = ?, lastModified = ?
    |WHERE id = ?
    """.trimMargin(), 5) {
    var parameterIndex = 0
    bindString(parameterIndex++, dataUrl)
    bindString(parameterIndex++, dataHash)
    bindLong(parameterIndex++, dataUploadTimestamp)
    bindLong(parameterIndex++, lastModified)
    bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(-1_507_486_112) { emit ->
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

  public fun updateRecordEnd(
    recordEnd: Long?,
    lastModified: Long,
    id: Uuid,
  ) {
    driver.execute(1_163_874_290,
            """
    |UPDATE RecordEntity
    |SET recordEnd = ?, lastModified = ?
    |WHERE id = ?
    """.trimMargin(), 3) {
    var parameterIndex = 0
    bindLong(parameterIndex++, recordEnd)
    bindLong(parameterIndex++, lastModified)
    bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(1_163_874_290) { emit ->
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

  public fun insertAnestheticRecord(anestheticRecordEntity: AnestheticRecordEntity) {
    driver.execute(41_371_660,
        """
    |INSERT OR REPLACE INTO AnestheticRecordEntity (
    |    id,
    |    anestheticInductionMedication,
    |    asaClassification,
    |    auxiliary1Id,
    |    auxiliary2Id,
    |    cardiacFrequency,
    |    crt,
    |    hoursInFasting,
    |    hydrationLevel,
    |    painScale,
    |    postAnestheticComments,
    |    postAnestheticMedication,
    |    preEvalDrugs,
    |    preEvalExams,
    |    preanestheticMedication,
    |    procedureDescription,
    |    regionalBlock,
    |    respiratoryFrequency,
    |    state,
    |    surgeonId,
    |    temperature,
    |    ventilation,
    |    extraData
    |)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 23) {
    var parameterIndex = 0
    bindString(parameterIndex++, AnestheticRecordEntityAdapter.idAdapter.encode(anestheticRecordEntity.id))
    bindString(parameterIndex++, anestheticRecordEntity.anestheticInductionMedication)
    bindLong(parameterIndex++, anestheticRecordEntity.asaClassification?.let { AnestheticRecordEntityAdapter.asaClassificationAdapter.encode(it) })
    bindString(parameterIndex++, anestheticRecordEntity.auxiliary1Id?.let { AnestheticRecordEntityAdapter.auxiliary1IdAdapter.encode(it) })
    bindString(parameterIndex++, anestheticRecordEntity.auxiliary2Id?.let { AnestheticRecordEntityAdapter.auxiliary2IdAdapter.encode(it) })
    bindLong(parameterIndex++, anestheticRecordEntity.cardiacFrequency?.let { AnestheticRecordEntityAdapter.cardiacFrequencyAdapter.encode(it) })
    bindDouble(parameterIndex++, anestheticRecordEntity.crt?.let { AnestheticRecordEntityAdapter.crtAdapter.encode(it) })
    bindLong(parameterIndex++, anestheticRecordEntity.hoursInFasting?.let { AnestheticRecordEntityAdapter.hoursInFastingAdapter.encode(it) })
    bindLong(parameterIndex++, anestheticRecordEntity.hydrationLevel?.let { AnestheticRecordEntityAdapter.hydrationLevelAdapter.encode(it) })
    bindLong(parameterIndex++, anestheticRecordEntity.painScale?.let { AnestheticRecordEntityAdapter.painScaleAdapter.encode(it) })
    bindString(parameterIndex++, anestheticRecordEntity.postAnestheticComments)
    bindString(parameterIndex++, anestheticRecordEntity.postAnestheticMedication)
    bindString(parameterIndex++, anestheticRecordEntity.preEvalDrugs)
    bindString(parameterIndex++, anestheticRecordEntity.preEvalExams)
    bindString(parameterIndex++, anestheticRecordEntity.preanestheticMedication)
    bindString(parameterIndex++, anestheticRecordEntity.procedureDescription)
    bindString(parameterIndex++, anestheticRecordEntity.regionalBlock)
    bindLong(parameterIndex++, anestheticRecordEntity.respiratoryFrequency?.let { AnestheticRecordEntityAdapter.respiratoryFrequencyAdapter.encode(it) })
    bindLong(parameterIndex++, anestheticRecordEntity.state?.let { AnestheticRecordEntityAdapter.stateAdapter.encode(it) })
    bindString(parameterIndex++, anestheticRecordEntity.surgeonId?.let { AnestheticRecordEntityAdapter.surgeonIdAdapter.encode(it) })
    bindDouble(parameterIndex++, anestheticRecordEntity.temperature?.let { AnestheticRecordEntityAdapter.temperatureAdapter.encode(it) })
    bindLong(parameterIndex++, anestheticRecordEntity.ventilation?.let { AnestheticRecordEntityAdapter.ventilationAdapter.encode(it) })
    bindString(parameterIndex++, anestheticRecordEntity.extraData)
    }
    notifyQueries(41_371_660) { emit ->
      emit("AnestheticRecordEntity")
    }
  }

  public fun updateAnestheticRecord(
    anestheticInductionMedication: String,
    asaClassification: Int?,
    auxiliary1Id: Uuid?,
    auxiliary2Id: Uuid?,
    cardiacFrequency: Int?,
    crt: Float?,
    hoursInFasting: Int?,
    hydrationLevel: Int?,
    painScale: Int?,
    postAnestheticComments: String,
    postAnestheticMedication: String,
    preEvalDrugs: String,
    preEvalExams: String,
    preanestheticMedication: String,
        procedureDescription: String,
    regionalBlock: String,
    respiratoryFrequency: Int?,
    state: Int?,
    surgeonId: Uuid?,
    temperature: Float?,
    ventilation: Int?,
    extraData: String,
    id: Uuid,
  ) {
    driver.execute(374_716_748,
        """
    |UPDATE AnestheticRecordEntity
    |SET anestheticInductionMedication = ?,
    |    asaClassification = ?,
    |    auxiliary1Id = ?,
    |    auxiliary2Id = ?,
    |    cardiacFrequency = ?,
    |    crt = ?,
    |    hoursInFasting = ?,
    |    hydrationLevel = ?,
    |    painScale = ?,
    |    postAnestheticComments = ?,
    |    postAnestheticMedication = ?,
    |    preEvalDrugs = ?,
    |    preEvalExams = ?,
    |    preanestheticMedication = ?,
    |    procedureDescription = ?,
    |    regionalBlock = ?,
    |    respiratoryFrequency = ?,
    |    state = ?,
    |    surgeonId = ?,
    |    temperature = ?,
    |    ventilation = ?,
    |    extraData = ?
    |WHERE id = ?
    """.trimMargin(), 23) {
    var parameterIndex = 0
    bindString(parameterIndex++, anestheticInductionMedication)
    bindLong(parameterIndex++, asaClassification?.let { AnestheticRecordEntityAdapter.asaClassificationAdapter.encode(it) })
    bindString(parameterIndex++, auxiliary1Id?.let { AnestheticRecordEntityAdapter.auxiliary1IdAdapter.encode(it) })
    bindString(parameterIndex++, auxiliary2Id?.let { AnestheticRecordEntityAdapter.auxiliary2IdAdapter.encode(it) })
    bindLong(parameterIndex++, cardiacFrequency?.let { AnestheticRecordEntityAdapter.cardiacFrequencyAdapter.encode(it) })
    bindDouble(parameterIndex++, crt?.let { AnestheticRecordEntityAdapter.crtAdapter.encode(it) })
    bindLong(parameterIndex++, hoursInFasting?.let { AnestheticRecordEntityAdapter.hoursInFastingAdapter.encode(it) })
    bindLong(parameterIndex++, hydrationLevel?.let { AnestheticRecordEntityAdapter.hydrationLevelAdapter.encode(it) })
    bindLong(parameterIndex++, painScale?.let { AnestheticRecordEntityAdapter.painScaleAdapter.encode(it) })
    bindString(parameterIndex++, postAnestheticComments)
    bindString(parameterIndex++, postAnestheticMedication)
    bindString(parameterIndex++, preEvalDrugs)
    bindString(parameterIndex++, preEvalExams)
    bindString(parameterIndex++, preanestheticMedication)
        bindString(parameterIndex++, procedureDescription)
    bindString(parameterIndex++, regionalBlock)
    bindLong(parameterIndex++, respiratoryFrequency?.let { AnestheticRecordEntityAdapter.respiratoryFrequencyAdapter.encode(it) })
    bindLong(parameterIndex++, state?.let { AnestheticRecordEntityAdapter.stateAdapter.encode(it) })
    bindString(parameterIndex++, surgeonId?.let { AnestheticRecordEntityAdapter.surgeonIdAdapter.encode(it) })
    bindDouble(parameterIndex++, temperature?.let { AnestheticRecordEntityAdapter.temperatureAdapter.encode(it) })
    bindLong(parameterIndex++, ventilation?.let { AnestheticRecordEntityAdapter.ventilationAdapter.encode(it) })
    bindString(parameterIndex++, extraData)
    bindString(parameterIndex++, AnestheticRecordEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(374_716_748) { emit ->
      emit("AnestheticRecordEntity")
    }
  }

}
