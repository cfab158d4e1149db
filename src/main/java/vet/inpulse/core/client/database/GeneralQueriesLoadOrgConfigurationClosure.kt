package vet.inpulse.core.client.database

internal object GeneralQueriesLoadOrgConfigurationClosure
    : (@ParameterName("serviceLabel") String?) -> LoadOrgConfiguration {
    override fun invoke(
        serviceLabel: String?,
    ): LoadOrgConfiguration = LoadOrgConfiguration(serviceLabel)
}
