/*
 * Reads the stored database version number for one DbVersionType and returns it inside a Result.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.models.model.DbVersionType

internal class StaticDataDBConnectorImplLoadDbVersionOrNullClosure(
    private val impl: StaticDataDBConnectorImpl,
    private val type: DbVersionType,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Int?> =
        try {
            // Success(null) means no version is recorded for this type; query errors come back as
            // failures.
            Result.success(this.impl.queries.loadDbVersion(this.type).executeAsOneOrNull())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
}
