package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid

class ApplicationDBConnectorImplChangeOrganizationClosure(
    private val orgId: Uuid?,
    private val impl: ApplicationDBConnectorImpl
) : suspend (CoroutineScope) -> Result<Unit> {
    // The organization is stored if it is new, then becomes the current one.
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = try {
        // Storing the organization first means a failed insert throws before currentOrgId changes.
        // A null orgId skips the insert and only clears the selection.
        if (orgId != null) impl.insertOrgIfNotExist(orgId)
        impl.currentOrgId.value = orgId
        Result.success(Unit)
    } catch (ex: Exception) {
        // Any exception from the insert or the assignment is returned as a failure instead of
        // being thrown.
        Result.failure(ex)
    }
}
