package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType
import vet.inpulse.core.models.model.TelemedicineReportRequestState

public class SynchronizableQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> loadEcgReport(id: Uuid, mapper: (
    id: Uuid,
    examId: Uuid,
    orgId: Uuid,
    createdAt: Long,
    ecgSessionId: Uuid,
    url: String,
    analysisJson: String?,
    diagnosticsJson: String?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
  ) -> T): Query<T> = LoadEcgReportQuery(id) { cursor ->
    loadEcgReportLambda0(mapper, cursor)
  }

  public fun loadEcgReport(id: Uuid): Query<EcgReportEntity> = loadEcgReport(id,
      SynchronizableQueriesLoadEcgReportClosure2)

  public fun <T : Any> listNonDeletedEcgReportsFromExam(examId: Uuid?, mapper: (
    id: Uuid,
    examId: Uuid,
    orgId: Uuid,
    createdAt: Long,
    ecgSessionId: Uuid,
    url: String,
    analysisJson: String?,
    diagnosticsJson: String?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    examType: String?,
  ) -> T): Query<T> = ListNonDeletedEcgReportsFromExamQuery(examId) { cursor ->
    listNonDeletedEcgReportsFromExamLambda0(mapper, cursor)
  }

  public fun listNonDeletedEcgReportsFromExam(examId: Uuid?):
      Query<ListNonDeletedEcgReportsFromExam> = listNonDeletedEcgReportsFromExam(examId,
      SynchronizableQueriesListNonDeletedEcgReportsFromExamClosure2)

  public fun <T : Any> loadEcgReportsToBeUploaded(
    orgId: Uuid,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      examId: Uuid,
      orgId: Uuid,
      createdAt: Long,
      ecgSessionId: Uuid,
      url: String,
      analysisJson: String?,
      diagnosticsJson: String?,
      lastModified: Long,
      deleted: Boolean,
      serverLastSyncTime: Long,
      syncError: String?,
      extraData: String?,
    ) -> T,
  ): Query<T> = LoadEcgReportsToBeUploadedQuery(orgId, id, value) { cursor ->
    loadEcgReportsToBeUploadedLambda0(mapper, cursor)
  }

  public fun loadEcgReportsToBeUploaded(
    orgId: Uuid,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<EcgReportEntity> = loadEcgReportsToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadEcgReportsToBeUploadedClosure2)

  public fun <T : Any> loadEcgReportMaxServerLastSyncTime(orgId: Uuid, mapper: (timestamp: Long?) ->
      T): Query<T> = LoadEcgReportMaxServerLastSyncTimeQuery(orgId) { cursor ->
    loadEcgReportMaxServerLastSyncTimeLambda0(mapper, cursor)
  }

  public fun loadEcgReportMaxServerLastSyncTime(orgId: Uuid):
      Query<LoadEcgReportMaxServerLastSyncTime> = loadEcgReportMaxServerLastSyncTime(orgId,
      SynchronizableQueriesLoadEcgReportMaxServerLastSyncTimeClosure2)

  public fun listEcgReportIdsWithServerLastSyncTime(orgId: Uuid, serverLastSyncTime: Long):
      Query<Uuid> = ListEcgReportIdsWithServerLastSyncTimeQuery(orgId, serverLastSyncTime) { cursor
      ->
    listEcgReportIdsWithServerLastSyncTimeLambda0(cursor)
  }

  public fun loadFailedEcgReportIds(orgId: Uuid): Query<Uuid> = LoadFailedEcgReportIdsQuery(orgId) {
      cursor ->
    loadFailedEcgReportIdsLambda0(cursor)
  }

  public fun <T : Any> loadEcgReportsWithAnalysisToBeUploaded(orgId: Uuid, mapper: (
    id: Uuid,
    examId: Uuid,
    orgId: Uuid,
    createdAt: Long,
    ecgSessionId: Uuid,
    url: String,
    analysisJson: String?,
    diagnosticsJson: String?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
  ) -> T): Query<T> = LoadEcgReportsWithAnalysisToBeUploadedQuery(orgId) { cursor ->
    loadEcgReportsWithAnalysisToBeUploadedLambda0(mapper, cursor)
  }

  public fun loadEcgReportsWithAnalysisToBeUploaded(orgId: Uuid): Query<EcgReportEntity> =
      loadEcgReportsWithAnalysisToBeUploaded(orgId,
      SynchronizableQueriesLoadEcgReportsWithAnalysisToBeUploadedClosure2)

  public fun <T : Any> loadTelemedicineReportRequestsFromRecord(recordId: Uuid?, mapper: (
    id: Uuid,
    recordType: RecordType,
    recordId: Uuid,
    requesterId: Uuid,
    requesterOrganizationId: Uuid,
    state: TelemedicineReportRequestState,
    lastModified: Long,
    lastModifiedReason: String,
    isRead: Boolean,
    importedReportId: Uuid,
    reportUrl: String,
    failureCount: Int,
    error: String,
    serverLastSyncTime: Long,
    syncError: String,
    availabilitiesJson: String,
    declineReasonTypeValue: String,
    declineReasonOtherMessage: Long,
    state1: String,
    serverResponseReferenceId: Long,
    extraData: String,
  ) -> T): Query<T> = LoadTelemedicineReportRequestsFromRecordQuery(recordId) { cursor ->
    loadTelemedicineReportRequestsFromRecordLambda0(mapper, cursor)
  }

  public fun loadTelemedicineReportRequestsFromRecord(recordId: Uuid?):
      Query<TelemedicineReportRequestEntity> = loadTelemedicineReportRequestsFromRecord(recordId,
      SynchronizableQueriesLoadTelemedicineReportRequestsFromRecordClosure2)

  public fun <T : Any> loadTelemedicineReportRequestMaxServerSyncTime(orgId: Uuid, mapper: (
    timestamp: Long?,
  ) -> T): Query<T> = LoadTelemedicineReportRequestMaxServerSyncTimeQuery(orgId) { cursor ->
    loadTelemedicineReportRequestMaxServerSyncTimeLambda0(mapper, cursor)
  }

  public fun loadTelemedicineReportRequestMaxServerSyncTime(orgId: Uuid):
      Query<LoadTelemedicineReportRequestMaxServerSyncTime> =
      loadTelemedicineReportRequestMaxServerSyncTime(orgId,
      SynchronizableQueriesLoadTelemedicineReportRequestMaxServerSyncTimeClosure2)

  public fun <T : Any> loadTelemedicineReportRequestsWithError(orgId: Uuid, mapper: (
    id: Uuid,
    recordType: RecordType,
    recordId: Uuid,
    requesterId: Uuid,
    requesterOrganizationId: Uuid,
    state: TelemedicineReportRequestState,
    lastModified: Long,
    lastModifiedReason: String,
    isRead: Boolean,
    importedReportId: Uuid,
    reportUrl: String,
    failureCount: Int,
    error: String,
    serverLastSyncTime: Long,
    syncError: String,
    availabilitiesJson: String,
    declineReasonTypeValue: String,
    declineReasonOtherMessage: Long,
    state1: String,
    serverResponseReferenceId: Long,
    extraData: String,
  ) -> T): Query<T> = LoadTelemedicineReportRequestsWithErrorQuery(orgId) { cursor ->
    loadTelemedicineReportRequestsWithErrorLambda0(mapper, cursor)
  }

  public fun loadTelemedicineReportRequestsWithError(orgId: Uuid):
      Query<LoadTelemedicineReportRequestsWithError> =
      loadTelemedicineReportRequestsWithError(orgId,
      SynchronizableQueriesLoadTelemedicineReportRequestsWithErrorClosure2)

  public fun <T : Any> loadTelemedicineReportRequest(id: Uuid, mapper: (
    id: Uuid,
    recordType: RecordType,
    recordId: Uuid,
    requesterId: Uuid,
    requesterOrganizationId: Uuid,
    state: TelemedicineReportRequestState,
    lastModified: Long,
    lastModifiedReason: String,
    isRead: Boolean,
    importedReportId: Uuid,
    reportUrl: String,
    failureCount: Int,
    error: String,
    serverLastSyncTime: Long,
    syncError: String,
    availabilitiesJson: String,
    declineReasonTypeValue: String,
    declineReasonOtherMessage: Long,
    state1: String,
    serverResponseReferenceId: Long,
    extraData: String,
  ) -> T): Query<T> = LoadTelemedicineReportRequestQuery(id) { cursor ->
    loadTelemedicineReportRequestLambda0(mapper, cursor)
  }

  public fun loadTelemedicineReportRequest(id: Uuid): Query<TelemedicineReportRequestEntity> =
      loadTelemedicineReportRequest(id, SynchronizableQueriesLoadTelemedicineReportRequestClosure2)

  public fun insertEstablishment(EstablishmentEntity: EstablishmentEntity): QueryResult<Long> {
    val result = driver.execute(-226_209_511,
        """INSERT INTO EstablishmentEntity (id, name, address, legalName, orgId, lastModified, deleted, logoUrl, serverLastSyncTime, syncError, registrationType, registrationValue, phoneNumbers, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        14) {
          bindUuid(0, EstablishmentEntity.id)
          bindString(1, EstablishmentEntity.name)
          bindString(2, EstablishmentEntity.address)
          bindString(3, EstablishmentEntity.legalName)
          bindUuid(4, EstablishmentEntity.orgId)
          bindLong(5, EstablishmentEntity.lastModified)
          bindBoolean(6, EstablishmentEntity.deleted)
          bindString(7, EstablishmentEntity.logoUrl)
          bindLong(8, EstablishmentEntity.serverLastSyncTime)
          bindString(9, EstablishmentEntity.syncError)
          bindString(10, EstablishmentEntity.registrationType)
          bindString(11, EstablishmentEntity.registrationValue)
          bindString(12, EstablishmentEntity.phoneNumbers)
          bindString(13, EstablishmentEntity.extraData)
        }
    notifyQueries(-226_209_511) { emit ->
      emit("EstablishmentEntity")
    }
    return result
  }

  public fun updateEstablishment(
    name: String,
    address: String?,
    registrationType: String?,
    registrationValue: String?,
    legalName: String?,
    orgId: Uuid?,
    phoneNumbers: String?,
    lastModified: Long,
    deleted: Boolean,
    logoUrl: String?,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(1_461_794_057, """
        |UPDATE EstablishmentEntity SET name=?, address=?, registrationType=?, registrationValue=?, legalName=?, orgId=?,
        |phoneNumbers=?, lastModified=?, deleted=?, logoUrl=?, serverLastSyncTime=?, syncError=?, extraData=? WHERE id=?
        """.trimMargin(), 14) {
          bindString(0, name)
          bindString(1, address)
          bindString(2, registrationType)
          bindString(3, registrationValue)
          bindString(4, legalName)
          bindUuid(5, orgId)
          bindString(6, phoneNumbers)
          bindLong(7, lastModified)
          bindBoolean(8, deleted)
          bindString(9, logoUrl)
          bindLong(10, serverLastSyncTime)
          bindString(11, syncError)
          bindString(12, extraData)
          bindUuid(13, id)
        }
    notifyQueries(1_461_794_057) { emit ->
      emit("EstablishmentEntity")
    }
    return result
  }

  public fun updateDeleteStatusFromEstablishment(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(132_555_138,
        """UPDATE EstablishmentEntity SET deleted=?, lastModified=? WHERE id=?""", 3) {
          bindBoolean(0, deleted)
          bindLong(1, lastModified)
          bindUuid(2, id)
        }
    notifyQueries(132_555_138) { emit ->
      emit("EstablishmentEntity")
    }
    return result
  }

  public fun updateEstablishmentSyncTime(serverLastSyncTime: Long, id: Uuid): QueryResult<Long> {
    val result = driver.execute(2_007_473_201,
        """UPDATE EstablishmentEntity SET serverLastSyncTime=?, syncError=NULL WHERE id=?""", 2) {
          bindLong(0, serverLastSyncTime)
          bindUuid(1, id)
        }
    notifyQueries(2_007_473_201) { emit ->
      emit("EstablishmentEntity")
    }
    return result
  }

  public fun updateEstablishmentSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(2_088_547_620,
        """UPDATE EstablishmentEntity SET syncError=?, lastModified=? WHERE id=?""", 3) {
          bindString(0, syncError)
          bindLong(1, lastModified)
          bindUuid(2, id)
        }
    notifyQueries(2_088_547_620) { emit ->
      emit("EstablishmentEntity")
    }
    return result
  }

  public fun insertPatient(PatientEntity: PatientEntity): QueryResult<Long> {
    val result = driver.execute(-1_154_301_049,
        """INSERT INTO PatientEntity (id, name, ownerName, gender, speciesId, breedId, birthDate, weight, orgId, lastModified, deleted, customSpecies, customBreed, ownerId, serverLastSyncTime, syncError, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        17) {
          bindUuid(0, PatientEntity.id)
          bindString(1, PatientEntity.name)
          bindString(2, PatientEntity.ownerName)
          bindLong(3, PatientEntity.gender?.toLong())
          bindLong(4, PatientEntity.speciesId?.toLong())
          bindLong(5, PatientEntity.breedId?.toLong())
          bindLong(6, PatientEntity.birthDate)
          bindDouble(7, PatientEntity.weight?.toDouble())
          bindUuid(8, PatientEntity.orgId)
          bindLong(9, PatientEntity.lastModified)
          bindBoolean(10, PatientEntity.deleted)
          bindString(11, PatientEntity.customSpecies)
          bindString(12, PatientEntity.customBreed)
          bindUuid(13, PatientEntity.ownerId)
          bindLong(14, PatientEntity.serverLastSyncTime)
          bindString(15, PatientEntity.syncError)
          bindString(16, PatientEntity.extraData)
        }
    notifyQueries(-1_154_301_049) { emit ->
      emit("PatientEntity")
    }
    return result
  }

  public fun updatePatient(
    name: String,
    ownerName: String?,
    ownerId: Uuid?,
    gender: Int?,
    speciesId: Int?,
    customSpecies: String?,
    breedId: Int?,
    customBreed: String?,
    birthDate: Long?,
    weight: Float?,
    orgId: Uuid?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(-2_138_743_945, """
        |UPDATE PatientEntity SET name=?, ownerName=?, ownerId=?, gender=?, speciesId=?, customSpecies=?,
        |breedId=?, customBreed=?, birthDate=?, weight=?, orgId=?, lastModified=?, deleted=?, serverLastSyncTime=?,
        |syncError=?, extraData=? WHERE id=?
        """.trimMargin(), 17) {
          bindString(0, name)
          bindString(1, ownerName)
          bindUuid(2, ownerId)
          bindLong(3, gender?.toLong())
          bindLong(4, speciesId?.toLong())
          bindString(5, customSpecies)
          bindLong(6, breedId?.toLong())
          bindString(7, customBreed)
          bindLong(8, birthDate)
          bindDouble(9, weight?.toDouble())
          bindUuid(10, orgId)
          bindLong(11, lastModified)
          bindBoolean(12, deleted)
          bindLong(13, serverLastSyncTime)
          bindString(14, syncError)
          bindString(15, extraData)
          bindUuid(16, id)
        }
    notifyQueries(-2_138_743_945) { emit ->
      emit("PatientEntity")
    }
    return result
  }

  public fun updateOwnerFromPatient(
    ownerId: Uuid?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(-1_328_652_522,
        """UPDATE PatientEntity SET ownerId=?, lastModified=? WHERE id=?""", 3) {
          bindUuid(0, ownerId)
          bindLong(1, lastModified)
          bindUuid(2, id)
        }
    notifyQueries(-1_328_652_522) { emit ->
      emit("PatientEntity")
    }
    return result
  }

  public fun updateDeleteStatusFromPatient(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(1_527_764_656,
        """UPDATE PatientEntity SET deleted=?, lastModified=? WHERE id=?""", 3) {
          bindBoolean(0, deleted)
          bindLong(1, lastModified)
          bindUuid(2, id)
        }
    notifyQueries(1_527_764_656) { emit ->
      emit("PatientEntity")
    }
    return result
  }

  public fun updatePatientSyncTime(serverLastSyncTime: Long, id: Uuid): QueryResult<Long> {
    val result = driver.execute(-621_972_321,
        """UPDATE PatientEntity SET serverLastSyncTime=?, syncError=NULL WHERE id=?""", 2) {
          bindLong(0, serverLastSyncTime)
          bindUuid(1, id)
        }
    notifyQueries(-621_972_321) { emit ->
      emit("PatientEntity")
    }
    return result
  }

  public fun updatePatientSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(-2_114_852_234,
        """UPDATE PatientEntity SET syncError=?, lastModified=?  WHERE id=?""", 3) {
          bindString(0, syncError)
          bindLong(1, lastModified)
          bindUuid(2, id)
        }
    notifyQueries(-2_114_852_234) { emit ->
      emit("PatientEntity")
    }
    return result
  }

  public fun insertOwner(OwnerEntity: OwnerEntity): QueryResult<Long> {
    val result = driver.execute(-332_201_035,
        """INSERT INTO OwnerEntity (id, name, gender, email, address, orgId, lastModified, deleted, serverLastSyncTime, syncError, registrationType, registrationValue, phoneNumbers, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        14) {
          bindUuid(0, OwnerEntity.id)
          bindString(1, OwnerEntity.name)
          bindLong(2, OwnerEntity.gender?.toLong())
          bindString(3, OwnerEntity.email)
          bindString(4, OwnerEntity.address)
          bindUuid(5, OwnerEntity.orgId)
          bindLong(6, OwnerEntity.lastModified)
          bindBoolean(7, OwnerEntity.deleted)
          bindLong(8, OwnerEntity.serverLastSyncTime)
          bindString(9, OwnerEntity.syncError)
          bindString(10, OwnerEntity.registrationType)
          bindString(11, OwnerEntity.registrationValue)
          bindString(12, OwnerEntity.phoneNumbers)
          bindString(13, OwnerEntity.extraData)
        }
    notifyQueries(-332_201_035) { emit ->
      emit("OwnerEntity")
    }
    return result
  }

  public fun updateOwner(
    name: String,
    gender: Int?,
    registrationType: String?,
    registrationValue: String?,
    phoneNumbers: String?,
    email: String?,
    address: String?,
    orgId: Uuid?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(-802_498_651, """
        |UPDATE OwnerEntity SET name=?, gender=?, registrationType=?, registrationValue=?, phoneNumbers=?,
        |email=?, address=?, orgId=?, lastModified=?, deleted=?, serverLastSyncTime=?, syncError=?, extraData=? WHERE id=?
        """.trimMargin(), 14) {
          bindString(0, name)
          bindLong(1, gender?.toLong())
          bindString(2, registrationType)
          bindString(3, registrationValue)
          bindString(4, phoneNumbers)
          bindString(5, email)
          bindString(6, address)
          bindUuid(7, orgId)
          bindLong(8, lastModified)
          bindBoolean(9, deleted)
          bindLong(10, serverLastSyncTime)
          bindString(11, syncError)
          bindString(12, extraData)
          bindUuid(13, id)
        }
    notifyQueries(-802_498_651) { emit ->
      emit("OwnerEntity")
    }
    return result
  }
}
