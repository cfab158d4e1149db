package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.db.QueryResult
import kotlin.time.Clock
import kotlin.uuid.Uuid
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import vet.inpulse.core.client.database.DatabaseInpulse
import vet.inpulse.core.client.database.GeneralQueries
import vet.inpulse.core.client.database.Organization
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.client.database.application.ApplicationDBConnector
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.models.model.DrugInfusionElement
import vet.inpulse.core.models.model.MonitorEventElement
import vet.inpulse.core.models.model.NibpResultElement
import vet.inpulse.core.models.model.OrgConfiguration
import vet.inpulse.core.models.model.RecordDataElement
import vet.inpulse.core.models.model.RecordDataType

class ApplicationDBConnectorImpl(
    private val db: DatabaseInpulse
) : ApplicationDBConnector {

    internal val dbGeneral: GeneralQueries = db.generalQueries
    internal val dbEntities: SynchronizableQueries = db.synchronizableQueries

    companion object {
        var clock: Clock = Clock.System
    }

    override suspend fun loadOrgConfigurationOrNull(
        orgId: Uuid,
        config: OrgConfiguration
    ): Result<String> = withContext(dispatcher, ApplicationDBConnectorImplClosure28(this, config, orgId))

    override suspend fun saveOrgConfiguration(
        orgId: Uuid,
        configuration: OrgConfiguration,
        value: String
    ): Result<Unit> = withContext(dispatcher, ApplicationDBConnectorImplClosure43(this, orgId, configuration, value))

    override suspend fun saveOrgConfigurations(
        orgId: Uuid,
        userConfigurations: Map<OrgConfiguration, String>
    ): Result<Unit> = withContext(dispatcher, ApplicationDBConnectorImplClosure44(this, userConfigurations, orgId))

    /* ******************************* DBConnector needed funs ******************************* */

    private fun <T: Any> Query<T>.firstOrNull(): T? {
        return execute { cursor -> if (!cursor.next().value) QueryResult.Value(null) else QueryResult.Value(mapper(cursor)) }.value
    }

    private fun <R> onChangeOrg(op: (Uuid) -> Flow<R>) =
        currentOrgId
            .transformLatest(ApplicationDBConnectorImplOnChangeOrgClosure(op))
            .flowOn(dispatcher)

    internal fun insertOrgIfNotExist(orgId: Uuid) {
        if (dbGeneral.loadOrganization(orgId).executeAsOneOrNull() == null) {
            dbGeneral.insertOrganization(Organization(orgId))
        }
    }

    /* ******************************* DB ******************************* */

    private fun observeEstablishmentsFlow(orgId: Uuid) = ApplicationDBConnectorImplObserveEstablishmentsLambdaInlinedMapClosure0x1(
        dbEntities
            .listAllNonDeletedEstablishments(orgId)
            .asFlow()
    )

    private fun observePatientsFlow(orgId: Uuid) = ApplicationDBConnectorImplObservePatientsLambdaInlinedMapClosure0x1(
        dbEntities
            .listAllNonDeletedPatients(orgId)
            .asFlow(),
        this
    )

    private fun observeOwnersFlow(orgId: Uuid) = ApplicationDBConnectorImplObserveOwnersLambdaInlinedMapClosure0x1(
        dbEntities
            .listAllNonDeletedOwners(orgId)
            .asFlow()
    )

    private fun observeVeterinariansFlow(orgId: Uuid) = ApplicationDBConnectorImplObserveVeterinariansLambdaInlinedMapClosure0x1(
        dbEntities
            .listAllNonDeletedVeterinarians(orgId)
            .asFlow()
    )

    private fun observeRecordsFlow(orgId: Uuid) = ApplicationDBConnectorImplObserveRecordsLambdaInlinedMapClosure0x1(
        dbEntities
            .listAllNonDeletedRecords(orgId)
            .asFlow(),
        this
    )

    /* ******************************* Record data ******************************* */

    private fun clearAllDataFromRecord(type: RecordDataType, dbRecordId: Uuid) {
        when (type) {
            RecordDataType.NIBP_RESULT -> db.nibpResultQueries.deleteAllFromRecord(dbRecordId)
            RecordDataType.MONITOR_EVENT -> db.monitorEventQueries.deleteAllFromRecord(dbRecordId)
            RecordDataType.DRUG_INFUSION -> db.drugInfusionsQueries.deleteAllFromRecord(dbRecordId)
            RecordDataType.UNKNOWN -> throw IllegalArgumentException("$type is not a valid record data type to be updated")
        }
    }

    private fun <T: RecordDataElement> saveAllNewData(dataElements: Collection<T>, dbRecordId: Uuid, dbOrgId: Uuid) {
        if (dataElements.isEmpty()) return // no elements to save

        val currentTimestamp = clock.now().toEpochMilliseconds()
        for (dataElement in dataElements) {
            when (dataElement) {
                is NibpResultElement -> db.nibpResultQueries.insertOrReplace(dataElement.toDbEntity(dbRecordId, currentTimestamp, dbOrgId))
                is MonitorEventElement -> db.monitorEventQueries.insertOrReplace(dataElement.toDbEntity(dbRecordId, currentTimestamp, dbOrgId))
                is DrugInfusionElement -> db.drugInfusionsQueries.insertOrReplace(dataElement.toDbEntity(dbRecordId, currentTimestamp, dbOrgId))
            }
        }
    }

}
