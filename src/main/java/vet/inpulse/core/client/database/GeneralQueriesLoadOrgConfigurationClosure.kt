/*
 * Singleton function object that wraps one nullable string, null included, unchanged into a
 * LoadOrgConfiguration.
 */
package vet.inpulse.core.client.database

internal object GeneralQueriesLoadOrgConfigurationClosure
    : (@ParameterName("value_") String?) -> LoadOrgConfiguration {
    override fun invoke(
        value_: String?,
    ): LoadOrgConfiguration = LoadOrgConfiguration(value_)
}
