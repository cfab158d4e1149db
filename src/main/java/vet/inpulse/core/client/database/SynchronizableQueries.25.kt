package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType

class SynchronizableQueries(
  driver: SqlDriver,
  private val PatientEntityAdapter: PatientEntity.Adapter,
  private val RecordEntityAdapter: RecordEntity.Adapter,
) : TransacterImpl(driver) {
  private inner class LoadRecordItemQuery<out T : Any>(
    val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", "PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
          "TelemedicineReportRequestEntity", "EcgReportEntity", "EstablishmentEntity", "VeterinarianEntity",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", "PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
          "TelemedicineReportRequestEntity", "EcgReportEntity", "EstablishmentEntity", "VeterinarianEntity",
          listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = 2_101_337_711,
      sql = "SELECT RecordEntityItem.id, RecordEntityItem.recordType, RecordEntityItem.recordStart, RecordEntityItem.recordEnd, RecordEntityItem.establishmentId, RecordEntityItem.recordOrgId, RecordEntityItem.refCode, RecordEntityItem.dataUrl, RecordEntityItem.dataUploadTimestamp, RecordEntityItem.dataHash, RecordEntityItem.recordSyncError, RecordEntityItem.recordLastModified, RecordEntityItem.patientId, RecordEntityItem.patientName, RecordEntityItem.ownerId, RecordEntityItem.ownerName, RecordEntityItem.ownerNameFromPatient, RecordEntityItem.orgId, RecordEntityItem.speciesId, RecordEntityItem.breedId, RecordEntityItem.customSpecies, RecordEntityItem.customBreed, RecordEntityItem.breedPt, RecordEntityItem.breedEn, RecordEntityItem.breedEs, RecordEntityItem.breedVariants, RecordEntityItem.speciesPt, RecordEntityItem.speciesEn, RecordEntityItem.speciesEs, RecordEntityItem.patientSyncError, RecordEntityItem.patientLastModified, RecordEntityItem.numTelemedReports, RecordEntityItem.numEcgReports, RecordEntityItem.establishmentName, RecordEntityItem.responsibleId, RecordEntityItem.responsibleName FROM RecordEntityItem WHERE id = ?",
      mapper = mapper,
      parameters = 1,
      binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
      },
    )

    override fun toString(): String = "Synchronizable.sq:loadRecordItem"
  }

  private inner class ListAllNonDeletedRecordsQuery<out T : Any>(
    val recordOrgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", "PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
          "TelemedicineReportRequestEntity", "EcgReportEntity", "EstablishmentEntity", "VeterinarianEntity",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", "PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
          "TelemedicineReportRequestEntity", "EcgReportEntity", "EstablishmentEntity", "VeterinarianEntity",
          listener = listener)
    }

    // A null parameter needs "IS" instead of "=" to match NULL rows.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = null,
      sql = "SELECT RecordEntityItem.id, RecordEntityItem.recordType, RecordEntityItem.recordStart, RecordEntityItem.recordEnd, RecordEntityItem.establishmentId, RecordEntityItem.recordOrgId, RecordEntityItem.refCode, RecordEntityItem.dataUrl, RecordEntityItem.dataUploadTimestamp, RecordEntityItem.dataHash, RecordEntityItem.recordSyncError, RecordEntityItem.recordLastModified, RecordEntityItem.patientId, RecordEntityItem.patientName, RecordEntityItem.ownerId, RecordEntityItem.ownerName, RecordEntityItem.ownerNameFromPatient, RecordEntityItem.orgId, RecordEntityItem.speciesId, RecordEntityItem.breedId, RecordEntityItem.customSpecies, RecordEntityItem.customBreed, RecordEntityItem.breedPt, RecordEntityItem.breedEn, RecordEntityItem.breedEs, RecordEntityItem.breedVariants, RecordEntityItem.speciesPt, RecordEntityItem.speciesEn, RecordEntityItem.speciesEs, RecordEntityItem.patientSyncError, RecordEntityItem.patientLastModified, RecordEntityItem.numTelemedReports, RecordEntityItem.numEcgReports, RecordEntityItem.establishmentName, RecordEntityItem.responsibleId, RecordEntityItem.responsibleName FROM RecordEntityItem WHERE recordOrgId ${ if (recordOrgId == null) "IS" else "=" } ?",
      mapper = mapper,
      parameters = 1,
      binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, recordOrgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
      },
    )

    override fun toString(): String = "Synchronizable.sq:listAllNonDeletedRecords"
  }

  private inner class ListAllNonDeletedRecordsFromPatientQuery<out T : Any>(
    val patientId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", "PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
          "TelemedicineReportRequestEntity", "EcgReportEntity", "EstablishmentEntity", "VeterinarianEntity",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", "PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
          "TelemedicineReportRequestEntity", "EcgReportEntity", "EstablishmentEntity", "VeterinarianEntity",
          listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = null,
      sql = "SELECT RecordEntityItem.id, RecordEntityItem.recordType, RecordEntityItem.recordStart, RecordEntityItem.recordEnd, RecordEntityItem.establishmentId, RecordEntityItem.recordOrgId, RecordEntityItem.refCode, RecordEntityItem.dataUrl, RecordEntityItem.dataUploadTimestamp, RecordEntityItem.dataHash, RecordEntityItem.recordSyncError, RecordEntityItem.recordLastModified, RecordEntityItem.patientId, RecordEntityItem.patientName, RecordEntityItem.ownerId, RecordEntityItem.ownerName, RecordEntityItem.ownerNameFromPatient, RecordEntityItem.orgId, RecordEntityItem.speciesId, RecordEntityItem.breedId, RecordEntityItem.customSpecies, RecordEntityItem.customBreed, RecordEntityItem.breedPt, RecordEntityItem.breedEn, RecordEntityItem.breedEs, RecordEntityItem.breedVariants, RecordEntityItem.speciesPt, RecordEntityItem.speciesEn, RecordEntityItem.speciesEs, RecordEntityItem.patientSyncError, RecordEntityItem.patientLastModified, RecordEntityItem.numTelemedReports, RecordEntityItem.numEcgReports, RecordEntityItem.establishmentName, RecordEntityItem.responsibleId, RecordEntityItem.responsibleName FROM RecordEntityItem WHERE patientId ${ if (patientId == null) "IS" else "=" } ?",
      mapper = mapper,
      parameters = 1,
      binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, patientId?.let { PatientEntityAdapter.idAdapter.encode(it) })
      },
    )

    override fun toString(): String = "Synchronizable.sq:listAllNonDeletedRecordsFromPatient"
  }

  private inner class LoadRecordMaxServerLastSyncTimeQuery<out T : Any>(
    val orgId: Uuid?,
    val recordType: RecordType,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = null,
      sql = "SELECT MAX(serverLastSyncTime) FROM RecordEntity WHERE orgId${if (orgId == null) " IS " else "=" }? AND recordType=?",
      mapper = mapper,
      parameters = 2,
      binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
          bindLong(parameterIndex++, RecordEntityAdapter.recordTypeAdapter.encode(recordType))
      },
    )

    override fun toString(): String = "Synchronizable.sq:loadRecordMaxServerLastSyncTime"
  }

  private inner class ListRecordIdsWithServerSyncTimeQuery<out T : Any>(
    val orgId: Uuid?,
    val recordType: RecordType,
    val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = null,
      sql = "SELECT id FROM RecordEntity WHERE orgId${if (orgId == null) " IS " else "=" }? AND recordType=? AND serverLastSyncTime=?",
      mapper = mapper,
      parameters = 3,
      binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
          bindLong(parameterIndex++, RecordEntityAdapter.recordTypeAdapter.encode(recordType))
          bindLong(parameterIndex++, serverLastSyncTime)
      },
    )

    override fun toString(): String = "Synchronizable.sq:listRecordIdsWithServerSyncTime"
  }
}
