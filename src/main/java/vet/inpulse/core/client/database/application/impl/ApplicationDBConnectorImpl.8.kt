package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.coroutines.asFlow
import kotlin.Result
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import vet.inpulse.core.client.database.DatabaseInpulse
import vet.inpulse.core.client.database.application.ApplicationDBConnector
import vet.inpulse.core.models.model.DrugInfusionElement
import vet.inpulse.core.models.model.NibpResultElement

/**
 * Implements the application database connector. The suspending and
 * flow-based accessors for NIBP results and drug infusions run on the
 * connector's dispatcher.
 */
class ApplicationDBConnectorImpl(
    private val db: DatabaseInpulse
) : ApplicationDBConnector {

    override suspend fun loadNibpResult(
        entityId: Uuid
    ): Result<NibpResultElement?> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure26(this, entityId))

    override suspend fun loadNibpResult(
        recordId: Uuid,
        timestamp: Long
    ): Result<NibpResultElement?> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure25(this, recordId, timestamp))

    override suspend fun loadNibpResults(
        recordId: Uuid
    ): Result<List<NibpResultElement>> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure27(this, recordId))

    override fun observeNibpResults(recordId: Uuid): Flow<List<NibpResultElement>> =
        ApplicationDBConnectorImplObserveNibpResultsInlinedMapClosure(
            db.nibpResultQueries
                .loadNonDeletedFromRecord(recordId)
                .asFlow()
        ).flowOn(dispatcher)

    override suspend fun deleteNibpResult(
        nibpResultId: Uuid
    ): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure6(this, nibpResultId))

    override suspend fun saveDrugInfusion(
        infusion: DrugInfusionElement,
        recordId: Uuid
    ): Result<DrugInfusionElement> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure38(this, infusion, recordId))

    override suspend fun loadDrugInfusions(
        recordId: Uuid
    ): Result<List<DrugInfusionElement>> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure16(this, recordId))

    override suspend fun loadDrugInfusion(infusionId: Uuid): Result<DrugInfusionElement?> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure15(this, infusionId))

}
