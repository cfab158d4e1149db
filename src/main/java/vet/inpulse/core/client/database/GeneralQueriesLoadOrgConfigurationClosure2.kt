package vet.inpulse.core.client.database

internal object GeneralQueriesLoadOrgConfigurationClosure2
    : (@ParameterName("serviceLabel") String?) -> LoadOrgConfiguration {
    override fun invoke(
        serviceLabel: String?,
    ): LoadOrgConfiguration = LoadOrgConfiguration(serviceLabel)
}
