package vet.inpulse.core.client.database.application.impl

object ApplicationDBConnectorImplLoadOrgConfigurationOrNullClosure2x1 : (String?) -> String {
    override fun invoke(value_: String?): String = value_!!
}
