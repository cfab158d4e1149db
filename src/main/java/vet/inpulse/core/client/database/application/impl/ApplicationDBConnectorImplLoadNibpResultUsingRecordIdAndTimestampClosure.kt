/*
 * Finds the NIBP result of one record taken at an exact timestamp and converts it to an
 * NibpResultElement, or returns null when none matches.
 */
package vet.inpulse.core.client.database.application.impl

import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.NibpResultElement

class ApplicationDBConnectorImplLoadNibpResultUsingRecordIdAndTimestampClosure(
    private val connector: ApplicationDBConnectorImpl,
    private val recordId: Uuid,
    private val timestamp: Long
) : suspend (CoroutineScope) -> Result<NibpResultElement?> {

    override suspend fun invoke(scope: CoroutineScope): Result<NibpResultElement?> {
        return try {
            // If two results share the record id and timestamp, executeAsOneOrNull throws, and a
            // failure is returned rather than either row.
            val res = connector.db.nibpResultQueries
                .loadUsingRecordIdAndTimestamp(recordId, timestamp)
                .executeAsOneOrNull()
            Result.success(
                res?.toModel()
            )
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
