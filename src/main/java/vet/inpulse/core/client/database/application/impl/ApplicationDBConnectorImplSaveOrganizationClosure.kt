/*
 * Ensures the given organization exists through insertOrgIfNotExist and reports success, or the
 * caught exception, as a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
class ApplicationDBConnectorImplSaveOrganizationClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val orgId: Uuid,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        // Only Exception subclasses are caught; any other Throwable reaches the caller.
        return try {
            impl.insertOrgIfNotExist(orgId)
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
