package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.async.coroutines.awaitAsOne
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull
import app.cash.sqldelight.coroutines.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.Result
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.DatabaseInpulse
import vet.inpulse.core.client.database.application.ApplicationDBConnector
import vet.inpulse.core.models.model.DrugInfusionElement
import vet.inpulse.core.models.model.MedicamentElement
import vet.inpulse.core.models.model.MonitorEventElement
import vet.inpulse.core.models.model.RecordDataElement
import vet.inpulse.core.models.model.RecordDataType

class ApplicationDBConnectorImpl(
    private val db: DatabaseInpulse
) : ApplicationDBConnector {

    override fun observeDrugInfusions(recordId: Uuid): Flow<List<DrugInfusionElement>> {
        val query = db.drugInfusionsQueries.loadNonDeletedFromRecord(recordId)
        return query.asFlow()
            .map { result ->
                result.awaitAsList().map { it.asDomainModel() }
            }
            .flowOn(getDispatcher())
    }

    override suspend fun deleteDrugInfusion(infusionId: Uuid): Result<Unit> = withContext(getDispatcher()) {
        runCatching {
            val modifiedAt = getCurrentTimestamp()
            val infusion = db.drugInfusionsQueries.loadById(infusionId)
                .awaitAsOneOrNull()
                ?.copy(
                    deleted = 1,
                    updateTime = modifiedAt
                ) ?: error("Could not find drug infusion with id=$infusionId while deletion")
            db.drugInfusionsQueries.save(infusion)
        }
    }

    override suspend fun saveMonitorEvent(event: MonitorEventElement, recordId: Uuid): Result<MonitorEventElement> =
        withContext(getDispatcher()) {
            runCatching {
                val currentTimestamp = getCurrentTimestamp()
                db.monitorEventQueries.save(
                    event.copy(
                        recordId = recordId,
                        createTime = currentTimestamp,
                        updateTime = currentTimestamp
                    ).asLocalEntity()
                )

                db.monitorEventQueries.animalByLastInsertedRowId()
                    .awaitAsOne()
                    .asDomainModel()
            }
        }

    override suspend fun loadMonitorEvents(recordId: Uuid): Result<List<MonitorEventElement>> =
        withContext(getDispatcher()) {
            runCatching {
                db.monitorEventQueries.loadNonDeletedFromRecord(recordId)
                    .awaitAsList()
                    .map {
                        it.asDomainModel()
                    }
            }
        }

    override suspend fun loadMonitorEvent(eventId: Uuid): Result<MonitorEventElement> =
        withContext(getDispatcher()) {
            runCatching {
                db.monitorEventQueries.loadById(eventId)
                    .awaitAsOneOrNull()
                    ?.asDomainModel() ?: error("Could not find monitor event with id=$eventId")
            }
        }

    override fun observeMonitorEvents(recordId: Uuid): Flow<List<MonitorEventElement>> {
        val query = db.monitorEventQueries.loadNonDeletedFromRecord(recordId)
        return query.asFlow()
            .map { result ->
                result.awaitAsList().map { it.asDomainModel() }
            }
            .flowOn(getDispatcher())
    }

    override suspend fun deleteMonitorEvent(eventId: Uuid): Result<Unit> = withContext(getDispatcher()) {
        runCatching {
            val modifiedAt = getCurrentTimestamp()

            val existingEvent = db.monitorEventQueries.loadById(eventId).awaitAsOneOrNull()
                ?: error("Could not find monitor event with id=$eventId")

            db.monitorEventQueries.save(
                existingEvent.copy(
                    deleted = 1,
                    updateTime = modifiedAt
                )
            )
        }
    }

    override suspend fun <T : RecordDataElement> updateRecordData(
        recordId: Uuid,
        type: RecordDataType,
        dataList: Collection<T>,
        lastModified: Long
    ): Result<Unit> = withContext(getDispatcher()) {
        runCatching {
            when (type) {
                RecordDataType.MEDICAMENT -> {
                    db.recordMedicamentQueries.resetSyncStateFor(recordId)
                    dataList.forEach {
                        assert(it is MedicamentElement)
                        db.recordMedicamentQueries.save(
                            (it as MedicamentElement).asLocalEntity(recordId)
                        )
                    }
                    db.recordMedicamentQueries.deleteSynced()
                }

                RecordDataType.INFUSION -> {
                    db.drugInfusionsQueries.resetSyncStateFor(recordId)
                    dataList.forEach {
                        assert(it is DrugInfusionElement)
                        db.drugInfusionsQueries.save(
                            (it as DrugInfusionElement).asLocalEntity(recordId)
                        )
                    }
                    db.drugInfusionsQueries.deleteSynced()
                }

                RecordDataType.EVENT -> {
                    db.monitorEventQueries.resetSyncStateFor(recordId)
                    dataList.forEach {
                        assert(it is MonitorEventElement)
                        db.monitorEventQueries.save(
                            (it as MonitorEventElement).asLocalEntity(recordId)
                        )
                    }
                    db.monitorEventQueries.deleteSynced()
                }
            }
        }
    }
}
