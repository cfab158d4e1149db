/*
 * Lists a record's NIBP results through loadNonDeletedFromRecord and converts each
 * NibpResultEntity with toModel.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.NibpResultEntity
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.NibpResultElement

class ApplicationDBConnectorImplLoadNibpResultsClosure(
    private val connector: ApplicationDBConnectorImpl,
    private val nibpRecordId: Uuid
) : suspend (CoroutineScope) -> Result<List<NibpResultElement>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<NibpResultElement>> {
        return try {
            // The query takes the NIBP record id, not a result id. When no results match, the call
            // gives success with an empty list.
            val res = connector.db.nibpResultQueries
                .loadNonDeletedFromRecord(nibpRecordId)
                .executeAsList()
            Result.success(
                res.map(NibpResultEntity::toModel)
            )
        } catch (ex: Exception) {
            // Any failure, whether from the query or from converting any row, discards the whole
            // list.
            Result.failure(ex)
        }
    }
}
