package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.coroutines.asFlow
import kotlin.Result
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.uuid.Uuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import vet.inpulse.core.client.database.EcgReportEntity
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.client.database.application.ApplicationDBConnector
import vet.inpulse.core.client.database.utils.upsertEcgReport
import vet.inpulse.core.models.model.EcgRecord
import vet.inpulse.core.models.model.EcgReportItem
import vet.inpulse.core.models.model.NibpResultElement
import vet.inpulse.core.models.model.TelemedicineReportRequest

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTime::class)
class ApplicationDBConnectorImpl(
    internal val dbEntities: SynchronizableQueries,
) : ApplicationDBConnector {

    companion object {
        var clock: Clock = Clock.System
    }

    // ECG samples

    override suspend fun loadEcgRecords(ids: Collection<Uuid>?): Result<Collection<EcgRecord>> =
        withContext(Dispatchers.IO) {
            runCatching {
                val filterExams = ids != null
                val records = if (filterExams) {
                    ids.flatMap { examId ->
                        dbEntities.getNonDeletedRecordsFromExam(examId).executeAsList()
                    }
                } else {
                    dbEntities.getAllRecords().executeAsList()
                }

                records.map { ecg ->
                    EcgRecord(
                        id = ecg.id,
                        userId = ecg.userId,
                        examId = ecg.examId,
                        dateRecorded = ecg.dateRecorded,
                        values = ecg.values,
                        size = ecg.size,
                        isLocalRecording = ecg.isLocalRecording,
                    )
                }
            }
        }

    override fun observeEcgReportsFromRecord(recordId: Uuid): Flow<List<EcgReportItem>> {
        return dbEntities.listNonDeletedEcgReportsFromExam(recordId).asFlow().map { query ->
            val list = query.executeAsList()
            list.groupBy {
                if (it.reportId == null) {
                    ReportGroup.Local(Uuid.random())
                } else {
                    ReportGroup.Remote(it.reportId!!)
                }
            }.map { (group, items) ->
                when (group) {
                    is ReportGroup.Local -> {
                        val (id, _, content) = items.first()
                        EcgReportItem.EcgReportItemLocal(
                            id = id,
                            userId = Uuid.NIL,
                            examId = recordId,
                            content = content,
                        )
                    }
                    is ReportGroup.Remote -> EcgReportItem.EcgReportItemRemote(
                        reportId = group.reportId,
                        userId = Uuid.NIL,
                        requestId = items.first().requestId!!,
                        examId = items.first().examId,
                        status = items.first().remoteStatus!!,
                        contents = items.map { item ->
                            ReportContentSummary(
                                id = item.id,
                                userId = Uuid.NIL,
                                content = item.content,
                            )
                        },
                    )
                }
            }
        }.flowOn(getDispatcher())
    }

    // Support file (reports)

    override suspend fun saveEcgReportEntity(report: EcgReportEntity): Result<EcgReportEntity> {
        val toBeSaved = report.copy(
            timestamp = clock.now().toEpochMilliseconds(),
        )
        return upsertEcgReport(dbEntities, toBeSaved, getDispatcher())
            .map { toBeSaved }
    }

    override suspend fun loadEcgReportEntity(reportId: Uuid): Result<EcgReportEntity> =
        withContext(Dispatchers.IO) {
            runCatching {
                dbEntities.getEcgReport(reportId).executeAsOneOrNull()
                    ?: throw ItemNotFoundException("No report found with id=$reportId")
            }
        }

    override suspend fun deleteEcgReport(reportId: Uuid): Result<Unit> =
        withContext(getDispatcher()) {
            runCatching {
                dbEntities.markReportAsDeleted(reportId, clock.now().toEpochMilliseconds())
            }.map { }
        }

    // Telemedicine

    override fun observeEcgRemoteReportsFromExam(examId: Uuid): Flow<List<TelemedicineReportRequest>> {
        return dbEntities.loadTelemedicineReportRequestsFromRecord(examId)
            .asFlow()
            .map { query ->
                query.executeAsList().map {
                    TelemedicineReportRequest(
                        id = it.requestId,
                        examId = it.examId,
                        status = ActionStatus.valueOf(it.status),
                        report = it.report,
                    )
                }
            }
    }

    override suspend fun saveEcgRemoteReport(remoteReport: TelemedicineReportRequest): Result<TelemedicineReportRequest> =
        withContext(getDispatcher()) {
            runCatching {
                dbEntities.insertOrUpdateTelemedicineReportRequest(
                    id = remoteReport.id,
                    examId = remoteReport.examId,
                    status = remoteReport.status.name,
                    report = remoteReport.report,
                    lastUpdatedAt = clock.now().toEpochMilliseconds(),
                )
            }.map { remoteReport }
        }

    override suspend fun saveNibpResult(
        nibpResult: NibpResultElement,
        recordId: Uuid,
    ): Result<NibpResultElement> =
        withContext(getDispatcher()) {
            runCatching {
                dbEntities.insertNibpResult(
                    id = nibpResult.id,
                    examId = nibpResult.examId,
                    systolic = nibpResult.valueSys.toLong(),
                    diastolic = nibpResult.valueDia.toLong(),
                    mean = nibpResult.valueMean.toLong(),
                    recordedAt = nibpResult.dateRecorded,
                    cuffSize = nibpResult.cuffSize,
                    attached_ecg = recordId,
                )
            }.map { nibpResult }
        }

}
