/*
 * Reads every organization id from dbGeneral into a list wrapped in a Result. An empty table gives
 * success with an empty list, not a failure.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

class ApplicationDBConnectorImplLoadAllOrganizationIdsClosure(
    private val impl: ApplicationDBConnectorImpl,
) : suspend (CoroutineScope) -> Result<List<Uuid>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<Uuid>> = try {
        Result.success(impl.dbGeneral.loadAllOrganizations().executeAsList())
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
