package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.models.model.DbVersionType

internal class StaticDataDBConnectorImplClosure8(
    private val impl: StaticDataDBConnectorImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Map<DbVersionType, Int>> =
        try {
            Result.success(this.impl.queries.loadAllDbVersions(StaticDataDBConnectorImplLoadDbVersionsClosure2x1)
                .executeAsList().toMap())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
}
