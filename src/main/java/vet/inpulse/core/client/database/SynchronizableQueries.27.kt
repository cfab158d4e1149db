package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid

class SynchronizableQueries internal constructor(
    driver: SqlDriver,
    private val RecordEntityAdapter: RecordEntity.Adapter,
    private val AnestheticRecordEntityAdapter: AnestheticRecordEntity.Adapter,
    private val NibpRecordEntityAdapter: NibpRecordEntity.Adapter,
) : TransacterImpl(driver) {
    private inner class LoadAllAnestheticRecordsQuery<out T : Any>(
        public val orgId: Uuid?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
        }

        // A null orgId has to be matched with IS, since "= NULL" never matches in SQL.
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = null,
                sql = """
                    |SELECT AnestheticRecordEntityView.id, AnestheticRecordEntityView.anestheticInductionMedication, AnestheticRecordEntityView.asaClassification, AnestheticRecordEntityView.auxiliary1Id, AnestheticRecordEntityView.auxiliary2Id, AnestheticRecordEntityView.cardiacFrequency, AnestheticRecordEntityView.crt, AnestheticRecordEntityView.hoursInFasting, AnestheticRecordEntityView.hydrationLevel, AnestheticRecordEntityView.painScale, AnestheticRecordEntityView.postAnestheticComments, AnestheticRecordEntityView.postAnestheticMedication, AnestheticRecordEntityView.preEvalDrugs, AnestheticRecordEntityView.preEvalExams, AnestheticRecordEntityView.preanestheticMedication, AnestheticRecordEntityView.procedureDescription, AnestheticRecordEntityView.regionalBlock, AnestheticRecordEntityView.respiratoryFrequency, AnestheticRecordEntityView.state, AnestheticRecordEntityView.surgeonId, AnestheticRecordEntityView.temperature, AnestheticRecordEntityView.ventilation, AnestheticRecordEntityView.extraData, AnestheticRecordEntityView.recordType, AnestheticRecordEntityView.patientId, AnestheticRecordEntityView.establishmentId, AnestheticRecordEntityView.responsibleId, AnestheticRecordEntityView.orgId, AnestheticRecordEntityView.recordStart, AnestheticRecordEntityView.recordEnd, AnestheticRecordEntityView.refCode, AnestheticRecordEntityView.dataUploadTimestamp, AnestheticRecordEntityView.dataUrl, AnestheticRecordEntityView.dataHash, AnestheticRecordEntityView.deleted, AnestheticRecordEntityView.lastModified, AnestheticRecordEntityView.serverLastSyncTime, AnestheticRecordEntityView.syncError, AnestheticRecordEntityView.metadata, AnestheticRecordEntityView.recordExtraData FROM AnestheticRecordEntityView WHERE orgId ${ if (orgId == null) "IS" else "=" } ?
                    """.trimMargin(),
                mapper = mapper,
                parameters = 1,
            ) {
                var parameterIndex = 0
                bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
            }

        override fun toString(): String = "Synchronizable.sq:loadAllAnestheticRecords"
    }

    private inner class AnestheticRecordExistsQuery<out T : Any>(
        public val id: Uuid,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("AnestheticRecordEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("AnestheticRecordEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = 778223850,
                sql = "SELECT 1 FROM AnestheticRecordEntity WHERE id=?",
                mapper = mapper,
                parameters = 1,
            ) {
                var parameterIndex = 0
                bindString(parameterIndex++, AnestheticRecordEntityAdapter.idAdapter.encode(id))
            }

        override fun toString(): String = "Synchronizable.sq:anestheticRecordExists"
    }

    private inner class LoadAnestheticRecordsToBeUploadedQuery<out T : Any>(
        public val orgId: Uuid?,
        public val id: Collection<Uuid>,
        public val value: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            val idIndexes = createArguments(count = id.size)
            return driver.executeQuery(
                identifier = null,
                sql = """
                    |SELECT AnestheticRecordEntityView.id, AnestheticRecordEntityView.anestheticInductionMedication, AnestheticRecordEntityView.asaClassification, AnestheticRecordEntityView.auxiliary1Id, AnestheticRecordEntityView.auxiliary2Id, AnestheticRecordEntityView.cardiacFrequency, AnestheticRecordEntityView.crt, AnestheticRecordEntityView.hoursInFasting, AnestheticRecordEntityView.hydrationLevel, AnestheticRecordEntityView.painScale, AnestheticRecordEntityView.postAnestheticComments, AnestheticRecordEntityView.postAnestheticMedication, AnestheticRecordEntityView.preEvalDrugs, AnestheticRecordEntityView.preEvalExams, AnestheticRecordEntityView.preanestheticMedication, AnestheticRecordEntityView.procedureDescription, AnestheticRecordEntityView.regionalBlock, AnestheticRecordEntityView.respiratoryFrequency, AnestheticRecordEntityView.state, AnestheticRecordEntityView.surgeonId, AnestheticRecordEntityView.temperature, AnestheticRecordEntityView.ventilation, AnestheticRecordEntityView.extraData, AnestheticRecordEntityView.recordType, AnestheticRecordEntityView.patientId, AnestheticRecordEntityView.establishmentId, AnestheticRecordEntityView.responsibleId, AnestheticRecordEntityView.orgId, AnestheticRecordEntityView.recordStart, AnestheticRecordEntityView.recordEnd, AnestheticRecordEntityView.refCode, AnestheticRecordEntityView.dataUploadTimestamp, AnestheticRecordEntityView.dataUrl, AnestheticRecordEntityView.dataHash, AnestheticRecordEntityView.deleted, AnestheticRecordEntityView.lastModified, AnestheticRecordEntityView.serverLastSyncTime, AnestheticRecordEntityView.syncError, AnestheticRecordEntityView.metadata, AnestheticRecordEntityView.recordExtraData FROM AnestheticRecordEntityView
                    |WHERE orgId${
                    if (orgId == null) {
                      " IS "
                    } else {
                      "="
                    }
                    }? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?
                    """.trimMargin(),
                mapper = mapper,
                parameters = 2 + id.size,
            ) {
                var parameterIndex = 0
                bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
                id.forEach {
                    bindString(parameterIndex++, AnestheticRecordEntityAdapter.idAdapter.encode(it))
                }
                bindLong(parameterIndex++, value)
            }
        }

        override fun toString(): String = "Synchronizable.sq:loadAnestheticRecordsToBeUploaded"
    }

    private inner class LoadNibpRecordQuery<out T : Any>(
        public val id: Uuid,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("NibpRecordEntity", "RecordEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("NibpRecordEntity", "RecordEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = -1817204635,
                sql = """
                    |SELECT NibpRecordEntityView.id, NibpRecordEntityView.drugsInCourse, NibpRecordEntityView.comments, NibpRecordEntityView.conclusion, NibpRecordEntityView.systolicPressureResult, NibpRecordEntityView.meanPressureResult, NibpRecordEntityView.diastolicPressureResult, NibpRecordEntityView.presentedResult, NibpRecordEntityView.extraData, NibpRecordEntityView.recordType, NibpRecordEntityView.patientId, NibpRecordEntityView.establishmentId, NibpRecordEntityView.responsibleId, NibpRecordEntityView.orgId, NibpRecordEntityView.recordStart, NibpRecordEntityView.recordEnd, NibpRecordEntityView.refCode, NibpRecordEntityView.dataUploadTimestamp, NibpRecordEntityView.dataUrl, NibpRecordEntityView.dataHash, NibpRecordEntityView.deleted, NibpRecordEntityView.lastModified, NibpRecordEntityView.serverLastSyncTime, NibpRecordEntityView.syncError, NibpRecordEntityView.metadata, NibpRecordEntityView.recordExtraData FROM NibpRecordEntityView WHERE id=?
                    """.trimMargin(),
                mapper = mapper,
                parameters = 1,
            ) {
                var parameterIndex = 0
                bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(id))
            }

        override fun toString(): String = "Synchronizable.sq:loadNibpRecord"
    }

    private inner class LoadNibpRecordsQuery<out T : Any>(
        public val id: Collection<Uuid>,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("NibpRecordEntity", "RecordEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("NibpRecordEntity", "RecordEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            val idIndexes = createArguments(count = id.size)
            return driver.executeQuery(
                identifier = null,
                sql = """
                    |SELECT NibpRecordEntityView.id, NibpRecordEntityView.drugsInCourse, NibpRecordEntityView.comments, NibpRecordEntityView.conclusion, NibpRecordEntityView.systolicPressureResult, NibpRecordEntityView.meanPressureResult, NibpRecordEntityView.diastolicPressureResult, NibpRecordEntityView.presentedResult, NibpRecordEntityView.extraData, NibpRecordEntityView.recordType, NibpRecordEntityView.patientId, NibpRecordEntityView.establishmentId, NibpRecordEntityView.responsibleId, NibpRecordEntityView.orgId, NibpRecordEntityView.recordStart, NibpRecordEntityView.recordEnd, NibpRecordEntityView.refCode, NibpRecordEntityView.dataUploadTimestamp, NibpRecordEntityView.dataUrl, NibpRecordEntityView.dataHash, NibpRecordEntityView.deleted, NibpRecordEntityView.lastModified, NibpRecordEntityView.serverLastSyncTime, NibpRecordEntityView.syncError, NibpRecordEntityView.metadata, NibpRecordEntityView.recordExtraData FROM NibpRecordEntityView WHERE id IN $idIndexes
                    """.trimMargin(),
                mapper = mapper,
                parameters = id.size,
            ) {
                var parameterIndex = 0
                id.forEach {
                    bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(it))
                }
            }
        }

        override fun toString(): String = "Synchronizable.sq:loadNibpRecords"
    }
}
