/*
 * Transaction body that writes each map entry as an OrgConfigurationEntity keyed by the
 * organization and the configuration name.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.TransactionWithoutReturn
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.OrgConfigurationEntity
import vet.inpulse.core.models.model.OrgConfiguration

class ApplicationDBConnectorImplSaveOrgConfigurationsTransaction(
    private val impl: ApplicationDBConnectorImpl,
    private val userConfigurations: Map<OrgConfiguration, String>,
    private val orgId: Uuid,
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        // An empty map writes nothing; entries are saved in the map's iteration order, and the
        // first exception stops the loop.
        for ((configuration, value) in userConfigurations) {
            impl.dbGeneral.saveOrgConfiguration(OrgConfigurationEntity(orgId, configuration.name, value))
        }
    }
}
