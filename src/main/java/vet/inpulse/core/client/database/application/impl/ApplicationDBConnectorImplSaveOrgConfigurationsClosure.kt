/*
 * Saves a whole map of configuration values for one organization in a single dbGeneral
 * transaction, whose body is the matching transaction class, and reports the outcome as a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.OrgConfiguration

@OptIn(ExperimentalUuidApi::class)
class ApplicationDBConnectorImplSaveOrgConfigurationsClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val userConfigurations: Map<OrgConfiguration, String>,
    private val orgId: Uuid,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            // Because every entry is written inside one transaction, an exception from any entry
            // rolls back the entries already written.
            impl.dbGeneral.transaction(
                body = ApplicationDBConnectorImplSaveOrgConfigurationsTransaction(impl, userConfigurations, orgId)
            )
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
