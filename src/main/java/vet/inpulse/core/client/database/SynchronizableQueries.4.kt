package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.uuid.Uuid

import vet.inpulse.core.models.model.RecordType

@Suppress("RemoveRedundantQualifierName")
internal class SynchronizableQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  fun updateDeleteStatusFromOwner(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-1352872674, """UPDATE OwnerEntity SET deleted = ?, lastModified = ? WHERE id = ?""", 3) {
          this.bindBoolean(0, deleted)
          this.bindLong(1, lastModified)
          this.bindString(2, id.toString())
    }
    notifyQueries(-1352872674) { emit ->
      emit("OwnerEntity")
    }
    return result
  }

  fun updateOwnerSyncTime(serverLastSyncTime: Long, id: Uuid): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(2141381325, """UPDATE OwnerEntity SET serverLastSyncTime=?, syncError=NULL WHERE id=?""", 2) {
          this.bindLong(0, serverLastSyncTime)
          this.bindString(1, id.toString())
    }
    notifyQueries(2141381325) { emit ->
      emit("OwnerEntity")
    }
    return result
  }

  fun updateOwnerSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(1944732168, """UPDATE OwnerEntity SET syncError=?, lastModified=? WHERE id=?""", 3) {
          this.bindString(0, syncError)
          this.bindLong(1, lastModified)
          this.bindString(2, id.toString())
    }
    notifyQueries(1944732168) { emit ->
      emit("OwnerEntity")
    }
    return result
  }

  fun insertVeterinarian(VeterinarianEntity: VeterinarianEntity): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-2057853972, """INSERT INTO VeterinarianEntity (id, name, email, orgId, lastModified, deleted, signatureUrl, serverLastSyncTime, syncError, registrationType, registrationValue, phoneNumbers, extraData, userId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 14) {
          this.bindString(0, VeterinarianEntity.id.toString())
          this.bindString(1, VeterinarianEntity.name)
          this.bindString(2, VeterinarianEntity.email)
          this.bindString(3, VeterinarianEntity.orgId?.toString())
          this.bindLong(4, VeterinarianEntity.lastModified)
          this.bindBoolean(5, VeterinarianEntity.deleted)
          this.bindString(6, VeterinarianEntity.signatureUrl)
          this.bindLong(7, VeterinarianEntity.serverLastSyncTime)
          this.bindString(8, VeterinarianEntity.syncError)
          this.bindString(9, VeterinarianEntity.registrationType)
          this.bindString(10, VeterinarianEntity.registrationValue)
          this.bindString(11, VeterinarianEntity.phoneNumbers)
          this.bindString(12, VeterinarianEntity.extraData)
          this.bindString(13, VeterinarianEntity.userId?.toString())
    }
    notifyQueries(-2057853972) { emit ->
      emit("VeterinarianEntity")
    }
    return result
  }

  fun updateVeterinarian(
    name: String,
    registrationType: String?,
    registrationValue: String?,
    email: String?,
    orgId: Uuid?,
    phoneNumbers: String?,
    lastModified: Long,
    deleted: Boolean,
    signatureUrl: String?,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    userId: Uuid?,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-2003402244, """
        |UPDATE VeterinarianEntity SET name=?, registrationType=?, registrationValue=?, email=?, orgId=?, phoneNumbers=?,
        |lastModified=?, deleted=?, signatureUrl=?, serverLastSyncTime=?, syncError=?, extraData=?, userId=? WHERE id=?
        """.trimMargin(), 14) {
          this.bindString(0, name)
          this.bindString(1, registrationType)
          this.bindString(2, registrationValue)
          this.bindString(3, email)
          this.bindString(4, orgId?.toString())
          this.bindString(5, phoneNumbers)
          this.bindLong(6, lastModified)
          this.bindBoolean(7, deleted)
          this.bindString(8, signatureUrl)
          this.bindLong(9, serverLastSyncTime)
          this.bindString(10, syncError)
          this.bindString(11, extraData)
          this.bindString(12, userId?.toString())
          this.bindString(13, id.toString())
    }
    notifyQueries(-2003402244) { emit ->
      emit("VeterinarianEntity")
    }
    return result
  }

  fun updateDeleteStatusFromVeterinarian(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-106618269, """UPDATE VeterinarianEntity SET deleted = ?, lastModified = ? WHERE id = ?""", 3) {
          this.bindBoolean(0, deleted)
          this.bindLong(1, lastModified)
          this.bindString(2, id.toString())
    }
    notifyQueries(-106618269) { emit ->
      emit("VeterinarianEntity")
    }
    return result
  }

  fun updateVeterinarianSyncTime(serverLastSyncTime: Long, id: Uuid): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(1913013796, """UPDATE VeterinarianEntity SET serverLastSyncTime=?, syncError=NULL WHERE id=?""", 2) {
          this.bindLong(0, serverLastSyncTime)
          this.bindString(1, id.toString())
    }
    notifyQueries(1913013796) { emit ->
      emit("VeterinarianEntity")
    }
    return result
  }

  fun updateVeterinarianSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-839693935, """UPDATE VeterinarianEntity SET syncError=?, lastModified=? WHERE id=?""", 3) {
          this.bindString(0, syncError)
          this.bindLong(1, lastModified)
          this.bindString(2, id.toString())
    }
    notifyQueries(-839693935) { emit ->
      emit("VeterinarianEntity")
    }
    return result
  }

  fun updateDeleteStatusFromRecord(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(1079566150, """UPDATE RecordEntity SET deleted = ?, lastModified = ? WHERE id = ?""", 3) {
          this.bindBoolean(0, deleted)
          this.bindLong(1, lastModified)
          this.bindString(2, id.toString())
    }
    notifyQueries(1079566150) { emit ->
      emit("RecordEntity")
    }
    return result
  }

  fun insertRecord(RecordEntity: RecordEntity): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-1639351409, """INSERT INTO RecordEntity (id, recordType, patientId, establishmentId, responsibleId, orgId, recordStart, recordEnd, refCode, dataUploadTimestamp, dataUrl, dataHash, deleted, lastModified, serverLastSyncTime, syncError, metadata, recordExtraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 18) {
          this.bindString(0, RecordEntity.id.toString())
          this.bindString(1, RecordEntity.recordType.name)
          this.bindString(2, RecordEntity.patientId?.toString())
          this.bindString(3, RecordEntity.establishmentId?.toString())
          this.bindString(4, RecordEntity.responsibleId?.toString())
          this.bindString(5, RecordEntity.orgId?.toString())
          this.bindLong(6, RecordEntity.recordStart)
          this.bindLong(7, RecordEntity.recordEnd)
          this.bindString(8, RecordEntity.refCode)
          this.bindLong(9, RecordEntity.dataUploadTimestamp)
          this.bindString(10, RecordEntity.dataUrl)
          this.bindString(11, RecordEntity.dataHash)
          this.bindBoolean(12, RecordEntity.deleted)
          this.bindLong(13, RecordEntity.lastModified)
          this.bindLong(14, RecordEntity.serverLastSyncTime)
          this.bindString(15, RecordEntity.syncError)
          this.bindString(16, RecordEntity.metadata)
          this.bindString(17, RecordEntity.recordExtraData)
    }
    notifyQueries(-1639351409) { emit ->
      emit("RecordEntity")
    }
    return result
  }

  fun updateRecord(
    recordType: RecordType,
    refCode: String?,
    patientId: Uuid?,
    establishmentId: Uuid?,
    responsibleId: Uuid?,
    orgId: Uuid?,
    recordStart: Long,
    recordEnd: Long?,
    dataUploadTimestamp: Long?,
    dataUrl: String?,
    dataHash: String?,
    deleted: Boolean,
    lastModified: Long,
    serverLastSyncTime: Long,
    syncError: String?,
    metadata: String?,
    recordExtraData: String?,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(961291679, """
        |UPDATE RecordEntity SET recordType=?, refCode=?, patientId=?, establishmentId=?, responsibleId=?, orgId=?,
        |recordStart=?, recordEnd=?, dataUploadTimestamp=?, dataUrl=?, dataHash=?, deleted=?, lastModified=?,
        |serverLastSyncTime=?, syncError=?, metadata=?, recordExtraData=? WHERE id=?
        """.trimMargin(), 18) {
          this.bindString(0, recordType.name)
          this.bindString(1, refCode)
          this.bindString(2, patientId?.toString())
          this.bindString(3, establishmentId?.toString())
          this.bindString(4, responsibleId?.toString())
          this.bindString(5, orgId?.toString())
          this.bindLong(6, recordStart)
          this.bindLong(7, recordEnd)
          this.bindLong(8, dataUploadTimestamp)
          this.bindString(9, dataUrl)
          this.bindString(10, dataHash)
          this.bindBoolean(11, deleted)
          this.bindLong(12, lastModified)
          this.bindLong(13, serverLastSyncTime)
          this.bindString(14, syncError)
          this.bindString(15, metadata)
          this.bindString(16, recordExtraData)
          this.bindString(17, id.toString())
    }
    notifyQueries(961291679) { emit ->
      emit("RecordEntity")
    }
    return result
  }

  fun purgeRecord(id: Uuid): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-9759465, """DELETE FROM RecordEntity WHERE id = ?""", 1) {
          this.bindString(0, id.toString())
    }
    notifyQueries(-9759465) { emit ->
      emit("RecordEntity")
    }
    return result
  }

  fun updateRecordSyncTime(serverLastSyncTime: Long, id: Uuid): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-1745119545, """UPDATE RecordEntity SET serverLastSyncTime=?, syncError=NULL WHERE id=?""", 2) {
          this.bindLong(0, serverLastSyncTime)
          this.bindString(1, id.toString())
    }
    notifyQueries(-1745119545) { emit ->
      emit("RecordEntity")
    }
    return result
  }

  fun updateRecordSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(1722289486, """UPDATE RecordEntity SET syncError=?, lastModified=? WHERE id=?""", 3) {
          this.bindString(0, syncError)
          this.bindLong(1, lastModified)
          this.bindString(2, id.toString())
    }
    notifyQueries(1722289486) { emit ->
      emit("RecordEntity")
    }
    return result
  }

  fun updateRecordAfterDataIsUploaded(
    dataUrl: String?,
    dataHash: String?,
    dataUploadTimestamp: Long?,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(281611729, """UPDATE RecordEntity SET dataUrl=?, dataHash=?, dataUploadTimestamp=?, lastModified=?, serverLastSyncTime=0 WHERE id=?""", 5) {
          this.bindString(0, dataUrl)
          this.bindString(1, dataHash)
          this.bindLong(2, dataUploadTimestamp)
          this.bindLong(3, lastModified)
          this.bindString(4, id.toString())
    }
    notifyQueries(281611729) { emit ->
      emit("RecordEntity")
    }
    return result
  }

  fun updateRecordEnd(
    recordEnd: Long?,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-1001450820, """UPDATE RecordEntity SET recordEnd = ?, lastModified = ? WHERE id = ?""", 3) {
          this.bindLong(0, recordEnd)
          this.bindLong(1, lastModified)
          this.bindString(2, id.toString())
    }
    notifyQueries(-1001450820) { emit ->
      emit("RecordEntity")
    }
    return result
  }

  fun insertAnestheticRecord(AnestheticRecordEntity: AnestheticRecordEntity): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(1702621191, """INSERT INTO AnestheticRecordEntity (id, anestheticInductionMedication, asaClassification, auxiliary1Id, auxiliary2Id, cardiacFrequency, crt, hoursInFasting, hydrationLevel, painScale, postAnestheticComments, postAnestheticMedication, preEvalDrugs, preEvalExams, preanestheticMedication, procedureDescription, regionalBlock, respiratoryFrequency, state, surgeonId, temperature, ventilation, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 23) {
          this.bindString(0, AnestheticRecordEntity.id.toString())
          this.bindString(1, AnestheticRecordEntity.anestheticInductionMedication)
          this.bindLong(2, AnestheticRecordEntity.asaClassification?.toLong())
          this.bindString(3, AnestheticRecordEntity.auxiliary1Id?.toString())
          this.bindString(4, AnestheticRecordEntity.auxiliary2Id?.toString())
          this.bindLong(5, AnestheticRecordEntity.cardiacFrequency?.toLong())
          this.bindDouble(6, AnestheticRecordEntity.crt?.toDouble())
          this.bindLong(7, AnestheticRecordEntity.hoursInFasting?.toLong())
          this.bindLong(8, AnestheticRecordEntity.hydrationLevel?.toLong())
          this.bindLong(9, AnestheticRecordEntity.painScale?.toLong())
          this.bindString(10, AnestheticRecordEntity.postAnestheticComments)
          this.bindString(11, AnestheticRecordEntity.postAnestheticMedication)
          this.bindString(12, AnestheticRecordEntity.preEvalDrugs)
          this.bindString(13, AnestheticRecordEntity.preEvalExams)
          this.bindString(14, AnestheticRecordEntity.preanestheticMedication)
          this.bindString(15, AnestheticRecordEntity.procedureDescription)
          this.bindString(16, AnestheticRecordEntity.regionalBlock)
          this.bindLong(17, AnestheticRecordEntity.respiratoryFrequency?.toLong())
          this.bindLong(18, AnestheticRecordEntity.state?.toLong())
          this.bindString(19, AnestheticRecordEntity.surgeonId?.toString())
          this.bindDouble(20, AnestheticRecordEntity.temperature?.toDouble())
          this.bindLong(21, AnestheticRecordEntity.ventilation?.toLong())
          this.bindString(22, AnestheticRecordEntity.extraData)
    }
    notifyQueries(1702621191) { emit ->
      emit("AnestheticRecordEntity")
    }
    return result
  }

  fun updateAnestheticRecord(
    anestheticInductionMedication: String?,
    asaClassification: Int?,
    auxiliary1Id: Uuid?,
    auxiliary2Id: Uuid?,
    cardiacFrequency: Int?,
    crt: Float?,
    hoursInFasting: Int?,
    hydrationLevel: Int?,
    painScale: Int?,
    postAnestheticComments: String?,
    postAnestheticMedication: String?,
    preEvalDrugs: String?,
    preEvalExams: String?,
    preanestheticMedication: String?,
    procedureDescription: String?,
    regionalBlock: String?,
    respiratoryFrequency: Int?,
    state: Int?,
    surgeonId: Uuid?,
    temperature: Float?,
    ventilation: Int?,
    extraData: String?,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-755153385, """
        |UPDATE AnestheticRecordEntity SET anestheticInductionMedication=?, asaClassification=?, auxiliary1Id=?,
        |auxiliary2Id=?, cardiacFrequency=?, crt=?, hoursInFasting=?, hydrationLevel=?, painScale=?, postAnestheticComments=?,
        |postAnestheticMedication=?, preEvalDrugs=?, preEvalExams=?, preanestheticMedication=?, procedureDescription=?,
        |regionalBlock=?, respiratoryFrequency=?, state=?, surgeonId=?, temperature=?, ventilation=?, extraData=? WHERE id=?
        """.trimMargin(), 23) {
          this.bindString(0, anestheticInductionMedication)
          this.bindLong(1, asaClassification?.toLong())
          this.bindString(2, auxiliary1Id?.toString())
          this.bindString(3, auxiliary2Id?.toString())
          this.bindLong(4, cardiacFrequency?.toLong())
          this.bindDouble(5, crt?.toDouble())
          this.bindLong(6, hoursInFasting?.toLong())
          this.bindLong(7, hydrationLevel?.toLong())
          this.bindLong(8, painScale?.toLong())
          this.bindString(9, postAnestheticComments)
          this.bindString(10, postAnestheticMedication)
          this.bindString(11, preEvalDrugs)
          this.bindString(12, preEvalExams)
          this.bindString(13, preanestheticMedication)
          this.bindString(14, procedureDescription)
          this.bindString(15, regionalBlock)
          this.bindLong(16, respiratoryFrequency?.toLong())
          this.bindLong(17, state?.toLong())
          this.bindString(18, surgeonId?.toString())
          this.bindDouble(19, temperature?.toDouble())
          this.bindLong(20, ventilation?.toLong())
          this.bindString(21, extraData)
          this.bindString(22, id.toString())
    }
    notifyQueries(-755153385) { emit ->
      emit("AnestheticRecordEntity")
    }
    return result
  }

  fun insertNibpRecord(NibpRecordEntity: NibpRecordEntity): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(897963320, """INSERT INTO NibpRecordEntity (id, drugsInCourse, comments, conclusion, systolicPressureResult, meanPressureResult, diastolicPressureResult, presentedResult, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""", 9) {
          this.bindString(0, NibpRecordEntity.id.toString())
          this.bindString(1, NibpRecordEntity.drugsInCourse)
          this.bindString(2, NibpRecordEntity.comments)
          this.bindString(3, NibpRecordEntity.conclusion)
          this.bindString(4, NibpRecordEntity.systolicPressureResult)
          this.bindString(5, NibpRecordEntity.meanPressureResult)
          this.bindString(6, NibpRecordEntity.diastolicPressureResult)
          this.bindLong(7, NibpRecordEntity.presentedResult)
          this.bindString(8, NibpRecordEntity.extraData)
    }
    notifyQueries(897963320) { emit ->
      emit("NibpRecordEntity")
    }
    return result
  }

  fun updateNibpRecord(
    drugsInCourse: String?,
    comments: String?,
    conclusion: String?,
    systolicPressureResult: String?,
    meanPressureResult: String?,
    diastolicPressureResult: String?,
    presentedResult: Long?,
    extraData: String?,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-603654328, """
        |UPDATE NibpRecordEntity SET drugsInCourse=?, comments=?, conclusion=?, systolicPressureResult=?,
        |meanPressureResult=?, diastolicPressureResult=?, presentedResult=?, extraData=? WHERE id=?
        """.trimMargin(), 9) {
          this.bindString(0, drugsInCourse)
          this.bindString(1, comments)
          this.bindString(2, conclusion)
          this.bindString(3, systolicPressureResult)
          this.bindString(4, meanPressureResult)
          this.bindString(5, diastolicPressureResult)
          this.bindLong(6, presentedResult)
          this.bindString(7, extraData)
          this.bindString(8, id.toString())
    }
    notifyQueries(-603654328) { emit ->
      emit("NibpRecordEntity")
    }
    return result
  }

  fun updateNibpRecordFavoriteMeasurement(presentedResult: Long?, id: Uuid): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-1195533288, """UPDATE NibpRecordEntity SET presentedResult=? WHERE id=?""", 2) {
          this.bindLong(0, presentedResult)
          this.bindString(1, id.toString())
    }
    notifyQueries(-1195533288) { emit ->
      emit("NibpRecordEntity")
    }
    return result
  }

  fun insertEcgRecord(EcgRecordEntity: EcgRecordEntity): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(1399592252, """INSERT INTO EcgRecordEntity (id, drugs, comments, requestorId, extraData) VALUES (?, ?, ?, ?, ?)""", 5) {
          this.bindString(0, EcgRecordEntity.id.toString())
          this.bindString(1, EcgRecordEntity.drugs)
          this.bindString(2, EcgRecordEntity.comments)
          this.bindString(3, EcgRecordEntity.requestorId?.toString())
          this.bindString(4, EcgRecordEntity.extraData)
    }
    notifyQueries(1399592252) { emit ->
      emit("EcgRecordEntity")
    }
    return result
  }

  fun updateEcgRecord(
    drugs: String?,
    comments: String?,
    requestorId: Uuid?,
    extraData: String?,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(242774316, """UPDATE EcgRecordEntity SET drugs=?, comments=?, requestorId=?, extraData=? WHERE id=?""", 5) {
          this.bindString(0, drugs)
          this.bindString(1, comments)
          this.bindString(2, requestorId?.toString())
          this.bindString(3, extraData)
          this.bindString(4, id.toString())
    }
    notifyQueries(242774316) { emit ->
      emit("EcgRecordEntity")
    }
    return result
  }

  fun updateDeleteStatusFromEcgReport(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(1884744456, """UPDATE EcgReportEntity SET deleted = ?, lastModified = ? WHERE id = ?""", 3) {
          this.bindBoolean(0, deleted)
          this.bindLong(1, lastModified)
          this.bindString(2, id.toString())
    }
    notifyQueries(1884744456) { emit ->
      emit("EcgReportEntity")
    }
    return result
  }

  fun insertEcgReport(EcgReportEntity: EcgReportEntity): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(1399979551, """INSERT INTO EcgReportEntity (id, examId, orgId, reportDate, cardiologistId, conclusion, comments, analysisUrl, lastModified, deleted, serverLastSyncTime, syncError, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 13) {
          this.bindString(0, EcgReportEntity.id.toString())
          this.bindString(1, EcgReportEntity.examId?.toString())
          this.bindString(2, EcgReportEntity.orgId?.toString())
          this.bindLong(3, EcgReportEntity.reportDate)
          this.bindString(4, EcgReportEntity.cardiologistId?.toString())
          this.bindString(5, EcgReportEntity.conclusion)
          this.bindString(6, EcgReportEntity.comments)
          this.bindString(7, EcgReportEntity.analysisUrl)
          this.bindLong(8, EcgReportEntity.lastModified)
          this.bindBoolean(9, EcgReportEntity.deleted)
          this.bindLong(10, EcgReportEntity.serverLastSyncTime)
          this.bindString(11, EcgReportEntity.syncError)
          this.bindString(12, EcgReportEntity.extraData)
    }
    notifyQueries(1399979551) { emit ->
      emit("EcgReportEntity")
    }
    return result
  }

  fun updateEcgReport(
    reportDate: Long,
    cardiologistId: Uuid?,
    conclusion: String,
    comments: String,
    analysisUrl: String?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(243161615, """
        |UPDATE EcgReportEntity SET reportDate=?, cardiologistId=?, conclusion=?, comments=?, analysisUrl=?,
        |lastModified=?, deleted=?, serverLastSyncTime=?, syncError=?, extraData=? WHERE id=?
        """.trimMargin(), 11) {
          this.bindLong(0, reportDate)
          this.bindString(1, cardiologistId?.toString())
          this.bindString(2, conclusion)
          this.bindString(3, comments)
          this.bindString(4, analysisUrl)
          this.bindLong(5, lastModified)
          this.bindBoolean(6, deleted)
          this.bindLong(7, serverLastSyncTime)
          this.bindString(8, syncError)
          this.bindString(9, extraData)
          this.bindString(10, id.toString())
    }
    notifyQueries(243161615) { emit ->
      emit("EcgReportEntity")
    }
    return result
  }

}
