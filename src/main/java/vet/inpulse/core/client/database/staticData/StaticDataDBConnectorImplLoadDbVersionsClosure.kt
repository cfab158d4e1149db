/*
 * Collects all recorded database versions into a map keyed by DbVersionType, wrapped in a Result.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.models.model.DbVersionType

internal class StaticDataDBConnectorImplLoadDbVersionsClosure(
    private val impl: StaticDataDBConnectorImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Map<DbVersionType, Int>> =
        try {
            // The mapper yields one pair per row for toMap; if a type repeats, its last row wins.
            Result.success(this.impl.queries.loadAllDbVersions(StaticDataDBConnectorImplLoadDbVersionsMapper)
                .executeAsList().toMap())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
}
