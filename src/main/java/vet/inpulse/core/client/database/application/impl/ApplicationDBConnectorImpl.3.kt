package vet.inpulse.core.client.database.application.impl

import kotlin.time.Clock
import kotlin.uuid.Uuid
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.client.database.application.ApplicationDBConnector
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.client.database.utils.upsertOwner
import vet.inpulse.core.client.database.utils.upsertVeterinarian
import vet.inpulse.core.models.model.Owner
import vet.inpulse.core.models.model.Veterinarian

// @formatter:off

class ApplicationDBConnectorImpl(
    internal val dbEntities: SynchronizableQueries,
) : ApplicationDBConnector {

    companion object {
        var clock: Clock = Clock.System
    }

    override suspend fun deletePatient(id: Uuid): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure8(this, id))

    override suspend fun updateOwnerFromPatient(
        patientId: Uuid,
        newOwnerId: Uuid
    ): Result<Unit> =  withContext(
        dispatcher,
        ApplicationDBConnectorImplClosure47(this, newOwnerId, patientId)
    )

    /* ---------- Owner ---------- */

    override fun observeOwners(): Flow<List<Owner>> =
        onChangeOrg { orgId -> observeOwnersFor(orgId) }

    override suspend fun loadOwner(id: Uuid): Result<Owner?> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure29(this, id))

    override suspend fun saveOwner(owner: Owner): Result<Owner> {
        val toBeSaved = owner.copy(updatedAt = clock.now().toEpochMilliseconds())
        val entity = toBeSaved.toDbEntity(currentOrgId.value)
        return dbEntities.upsertOwner(entity, dispatcher).map { toBeSaved }
    }

    override suspend fun deleteOwner(id: Uuid): Result<Unit> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure7(this, id))

    override fun observeVeterinarians(): Flow<List<Veterinarian>> =
        onChangeOrg { orgId -> observeVeterinariansFor(orgId) }

    override suspend fun loadVeterinarian(id: Uuid): Result<Veterinarian?> =
        withContext(dispatcher, ApplicationDBConnectorImplClosure35(this, id))

    override suspend fun saveVeterinarian(
        veterinarian: Veterinarian
    ): Result<Veterinarian> {
        val toEpochMilliseconds = clock.now().toEpochMilliseconds()
        val toBeSaved: Veterinarian = veterinarian.copy(
            id = veterinarian.id,
            updatedAt = toEpochMilliseconds
        )
        val entity = toBeSaved.toDbEntity(currentOrgId.value)
        return dbEntities.upsertVeterinarian(entity, dispatcher).map { toBeSaved }
    }

}
// @formatter:on
