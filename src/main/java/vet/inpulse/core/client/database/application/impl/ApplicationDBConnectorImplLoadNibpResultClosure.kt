/*
 * Loads one NIBP result by id through nibpResultQueries and converts it to an NibpResultElement,
 * wrapped in a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.NibpResultElement

class ApplicationDBConnectorImplLoadNibpResultClosure(
    private val connector: ApplicationDBConnectorImpl,
    private val id: Uuid
) : suspend (CoroutineScope) -> Result<NibpResultElement?> {

    override suspend fun invoke(scope: CoroutineScope): Result<NibpResultElement?> {
        return try {
            // This closure applies no deletion filter of its own, and a null result means no row
            // matched the id.
            val res = connector.db.nibpResultQueries
                .load(id)
                .executeAsOneOrNull()
            Result.success(
                res?.toModel()
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
