package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType

class SynchronizableQueries(
  driver: SqlDriver,
  private val RecordEntityAdapter: RecordEntity.Adapter,
  private val AnestheticRecordEntityAdapter: AnestheticRecordEntity.Adapter,
) : TransacterImpl(driver) {
  private inner class LoadFailedRecordIdsQuery<out T : Any>(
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

    // A null orgId is compared with IS, since NULL never matches '='.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(null, """
          |SELECT id FROM RecordEntity
          |WHERE orgId${if (orgId == null) " IS " else "="}? AND recordType=? AND syncError IS NOT NULL AND lastModified=0
          """.trimMargin(), mapper,
          2) {
          bindString(0, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
          bindLong(1, RecordEntityAdapter.recordTypeAdapter.encode(recordType))
      }

    override fun toString(): String = "Synchronizable.sq:loadFailedRecordIds"
  }

  private inner class ListRecordsThatShouldBeUploadedQuery<out T : Any>(
    val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(null, """
          |SELECT RecordEntity.id, RecordEntity.recordType, RecordEntity.patientId, RecordEntity.establishmentId, RecordEntity.responsibleId, RecordEntity.orgId, RecordEntity.recordStart, RecordEntity.recordEnd, RecordEntity.refCode, RecordEntity.dataUploadTimestamp, RecordEntity.dataUrl, RecordEntity.dataHash, RecordEntity.deleted, RecordEntity.lastModified, RecordEntity.serverLastSyncTime, RecordEntity.syncError, RecordEntity.metadata, RecordEntity.recordExtraData FROM RecordEntity
          |WHERE orgId${if (orgId == null) " IS " else "="}? AND dataUrl IS NULL AND recordEnd IS NOT NULL
          """.trimMargin(), mapper,
          1) {
          bindString(0, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
      }

    override fun toString(): String = "Synchronizable.sq:listRecordsThatShouldBeUploaded"
  }

  private inner class LoadRecordMetadataQuery<out T : Any>(
    val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(-1553805173, """SELECT metadata FROM RecordEntity WHERE id = ?""", mapper, 1) {
          bindString(0, RecordEntityAdapter.idAdapter.encode(id))
      }

    override fun toString(): String = "Synchronizable.sq:loadRecordMetadata"
  }

  private inner class LoadAnestheticRecordQuery<out T : Any>(
    val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(-801903244, """
      |SELECT AnestheticRecordEntityView.id, AnestheticRecordEntityView.anestheticInductionMedication, AnestheticRecordEntityView.asaClassification, AnestheticRecordEntityView.auxiliary1Id, AnestheticRecordEntityView.auxiliary2Id, AnestheticRecordEntityView.cardiacFrequency, AnestheticRecordEntityView.crt, AnestheticRecordEntityView.hoursInFasting, AnestheticRecordEntityView.hydrationLevel, AnestheticRecordEntityView.painScale, AnestheticRecordEntityView.postAnestheticComments, AnestheticRecordEntityView.postAnestheticMedication, AnestheticRecordEntityView.preEvalDrugs, AnestheticRecordEntityView.preEvalExams, AnestheticRecordEntityView.preanestheticMedication, AnestheticRecordEntityView.procedureDescription, AnestheticRecordEntityView.regionalBlock, AnestheticRecordEntityView.respiratoryFrequency, AnestheticRecordEntityView.state, AnestheticRecordEntityView.surgeonId, AnestheticRecordEntityView.temperature, AnestheticRecordEntityView.ventilation, AnestheticRecordEntityView.extraData, AnestheticRecordEntityView.recordType, AnestheticRecordEntityView.patientId, AnestheticRecordEntityView.establishmentId, AnestheticRecordEntityView.responsibleId, AnestheticRecordEntityView.orgId, AnestheticRecordEntityView.recordStart, AnestheticRecordEntityView.recordEnd, AnestheticRecordEntityView.refCode, AnestheticRecordEntityView.dataUploadTimestamp, AnestheticRecordEntityView.dataUrl, AnestheticRecordEntityView.dataHash, AnestheticRecordEntityView.deleted, AnestheticRecordEntityView.lastModified, AnestheticRecordEntityView.serverLastSyncTime, AnestheticRecordEntityView.syncError, AnestheticRecordEntityView.metadata, AnestheticRecordEntityView.recordExtraData FROM AnestheticRecordEntityView WHERE id = ?
      """.trimMargin(), mapper, 1) {
          bindString(0, AnestheticRecordEntityAdapter.idAdapter.encode(id))
      }

    override fun toString(): String = "Synchronizable.sq:loadAnestheticRecord"
  }

  private inner class LoadAnestheticRecordsQuery<out T : Any>(
    val id: Collection<Uuid>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val idIndexes = createArguments(count = id.size)
      return driver.executeQuery(null, "SELECT AnestheticRecordEntityView.id, AnestheticRecordEntityView.anestheticInductionMedication, AnestheticRecordEntityView.asaClassification, AnestheticRecordEntityView.auxiliary1Id, AnestheticRecordEntityView.auxiliary2Id, AnestheticRecordEntityView.cardiacFrequency, AnestheticRecordEntityView.crt, AnestheticRecordEntityView.hoursInFasting, AnestheticRecordEntityView.hydrationLevel, AnestheticRecordEntityView.painScale, AnestheticRecordEntityView.postAnestheticComments, AnestheticRecordEntityView.postAnestheticMedication, AnestheticRecordEntityView.preEvalDrugs, AnestheticRecordEntityView.preEvalExams, AnestheticRecordEntityView.preanestheticMedication, AnestheticRecordEntityView.procedureDescription, AnestheticRecordEntityView.regionalBlock, AnestheticRecordEntityView.respiratoryFrequency, AnestheticRecordEntityView.state, AnestheticRecordEntityView.surgeonId, AnestheticRecordEntityView.temperature, AnestheticRecordEntityView.ventilation, AnestheticRecordEntityView.extraData, AnestheticRecordEntityView.recordType, AnestheticRecordEntityView.patientId, AnestheticRecordEntityView.establishmentId, AnestheticRecordEntityView.responsibleId, AnestheticRecordEntityView.orgId, AnestheticRecordEntityView.recordStart, AnestheticRecordEntityView.recordEnd, AnestheticRecordEntityView.refCode, AnestheticRecordEntityView.dataUploadTimestamp, AnestheticRecordEntityView.dataUrl, AnestheticRecordEntityView.dataHash, AnestheticRecordEntityView.deleted, AnestheticRecordEntityView.lastModified, AnestheticRecordEntityView.serverLastSyncTime, AnestheticRecordEntityView.syncError, AnestheticRecordEntityView.metadata, AnestheticRecordEntityView.recordExtraData FROM AnestheticRecordEntityView WHERE id IN $idIndexes", mapper, id.size) {
          id.forEachIndexed { index, id_ ->
              bindString(index, AnestheticRecordEntityAdapter.idAdapter.encode(id_))
          }
      }
    }

    override fun toString(): String = "Synchronizable.sq:loadAnestheticRecords"
  }
}
