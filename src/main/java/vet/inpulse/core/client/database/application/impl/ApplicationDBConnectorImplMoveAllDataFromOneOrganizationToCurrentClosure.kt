/*
 * Runs ApplicationDBConnectorImplMoveAllDataFromOneOrganizationToCurrentTransaction, built from
 * the connector and fromOrg, as a dbGeneral transaction and reports the outcome as a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid

class ApplicationDBConnectorImplMoveAllDataFromOneOrganizationToCurrentClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val fromOrg: Uuid?
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = try {
        // If the body throws, SQLDelight rolls the transaction back and rethrows. The catch below
        // then returns a failure, and none of the body's changes are committed.
        impl.dbGeneral.transaction(
            body = ApplicationDBConnectorImplMoveAllDataFromOneOrganizationToCurrentTransaction(
                impl, fromOrg
            )
        )
        Result.success(Unit)
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
