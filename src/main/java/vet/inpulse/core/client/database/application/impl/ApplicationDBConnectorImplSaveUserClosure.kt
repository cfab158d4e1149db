/*
 * Saves an organization user through dbGeneral.saveUser and returns that user in a Result, or the
 * caught exception as a failure.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.OrganizationUser

class ApplicationDBConnectorImplSaveUserClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val user: OrganizationUser,
) : suspend (CoroutineScope) -> Result<OrganizationUser> {
    override suspend fun invoke(scope: CoroutineScope): Result<OrganizationUser> {
        return try {
            impl.dbGeneral.saveUser(user)
            // The returned user is the object passed in, not a copy read back from the database.
            Result.success(user)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
