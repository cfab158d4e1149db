/*
 * Looks up the organization user for an account id in dbGeneral and returns the raw
 * OrganizationUser row, or null.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.OrganizationUser

class ApplicationDBConnectorImplLoadUserByAccountIdOrNullClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val accountId: String
) : suspend (CoroutineScope) -> Result<OrganizationUser?> {
    override suspend fun invoke(scope: CoroutineScope): Result<OrganizationUser?> = try {
        // If more than one user matches the account id, executeAsOneOrNull throws and the call
        // returns a failure.
        Result.success(
            impl.dbGeneral.loadUserByAccountId(accountId)
                .executeAsOneOrNull()
        )
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
