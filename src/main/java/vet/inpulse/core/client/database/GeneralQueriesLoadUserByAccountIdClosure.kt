/*
 * Singleton function object that builds an OrganizationUser from an account id string and an org
 * Uuid, passed through unchanged in that order.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid

internal object GeneralQueriesLoadUserByAccountIdClosure
    : (
    @ParameterName("accountId") String,
    @ParameterName("orgId") Uuid,
) -> OrganizationUser {
    override fun invoke(
        accountId: String,
        orgId: Uuid,
    ): OrganizationUser = OrganizationUser(accountId, orgId)
}
