/*
 * Writes one configuration value for the organization the caller names, not the current one, and
 * wraps any exception in a failed Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.OrgConfigurationEntity
import vet.inpulse.core.models.model.OrgConfiguration

class ApplicationDBConnectorImplSaveOrgConfigurationClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val orgId: Uuid,
    private val configuration: OrgConfiguration,
    private val value: String
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        // The entity is built positionally as orgId, configuration.name and value, so the
        // arguments must stay in the order that OrgConfigurationEntity's constructor expects.
        impl.dbGeneral.saveOrgConfiguration(
            OrgConfigurationEntity(
                orgId,
                configuration.name,
                value
            )
        )
        Unit
    }
}
