/*
 * Reads the stored string value of one configuration entry for one organization, keyed by
 * config.name, and returns it as a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.models.model.OrgConfiguration

class ApplicationDBConnectorImplLoadOrgConfigurationOrNullClosure(
    private val connector: ApplicationDBConnectorImpl,
    private val config: OrgConfiguration,
    private val orgId: Uuid
) : suspend (CoroutineScope) -> Result<String?> {

    override suspend fun invoke(scope: CoroutineScope): Result<String?> = try {
        // No row gives success(null). A row whose value is null makes the mapper's !! throw, which
        // is caught as a failure.
        Result.success(
            connector.dbGeneral.loadOrgConfiguration(
                configuration = config.name,
                organizationId = orgId,
                mapper = ApplicationDBConnectorImplLoadOrgConfigurationOrNullMapper
            ).executeAsOneOrNull()
        )
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
