package vet.inpulse.core.client.database.application.impl

import kotlin.time.Clock
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import vet.inpulse.core.client.database.DatabaseInpulse
import vet.inpulse.core.client.database.GeneralQueries
import vet.inpulse.core.client.database.OrganizationUser
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.client.database.application.ApplicationDBConnector
import vet.inpulse.core.client.database.getDatabaseLogModule
import vet.inpulse.core.client.database.utils.ClientDatabase
import vet.inpulse.core.models.model.Establishment
import vet.inpulse.core.models.repository.StringsRepository
import vet.inpulse.shared.log.LoggerInterface

@OptIn(ExperimentalUuidApi::class, ExperimentalCoroutinesApi::class)
internal class ApplicationDBConnectorImpl(
    val db: DatabaseInpulse,
    val r: StringsRepository
): ApplicationDBConnector {

    private val dispatcher: CoroutineDispatcher
        get() = ClientDatabase.dispatcher

    internal val logger: LoggerInterface = getDatabaseLogModule().getLogger("ClientDatabaseConnector")
    internal val dbGeneral: GeneralQueries = db.generalQueries
    internal val dbEntities: SynchronizableQueries = db.synchronizableQueries

    companion object {
        var clock: Clock = Clock.System
    }

    override val currentOrgId = MutableStateFlow<Uuid?>(null)

    // Each operation runs its closure on the database dispatcher
    override suspend fun changeOrganization(orgId: Uuid?): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure(orgId, this))

    override suspend fun loadUserByAccountIdOrNull(accountId: String): Result<OrganizationUser?> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure34(this, accountId))

    override suspend fun saveUser(user: OrganizationUser): Result<OrganizationUser> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure46(this, user))

    override suspend fun moveAllDataFromOneOrganizationToCurrent(fromOrg: Uuid?): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure37(this, fromOrg))

    override suspend fun loadAllOrganizationIds(): Result<List<Uuid>> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure11(this))

    override suspend fun saveOrganization(orgId: Uuid): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure45(this, orgId))

    override fun observeEstablishments(): Flow<List<Establishment>> = onChangeOrg<List<Establishment>> { orgId ->
        observeEstablishmentsLambda0(this, orgId)
    }

}
