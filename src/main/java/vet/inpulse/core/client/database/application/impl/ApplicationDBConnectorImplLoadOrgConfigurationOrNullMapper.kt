/*
 * Converts a nullable configuration value to String, throwing NullPointerException on null.
 */
package vet.inpulse.core.client.database.application.impl

object ApplicationDBConnectorImplLoadOrgConfigurationOrNullMapper : (String?) -> String {
    override fun invoke(value_: String?): String = value_!!
}
