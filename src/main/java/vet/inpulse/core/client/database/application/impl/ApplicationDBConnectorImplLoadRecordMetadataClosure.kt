/*
 * Reads the JSON metadata of one record, parses it with RecordMetadata.fromJson and wraps the
 * result in a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordMetadata

class ApplicationDBConnectorImplLoadRecordMetadataClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val recordId: Uuid
) : suspend (CoroutineScope) -> Result<RecordMetadata?> {
    override suspend fun invoke(scope: CoroutineScope): Result<RecordMetadata?> = try {
        // A missing row and a null metadata value both give success(null). An exception thrown
        // while parsing becomes a failure.
        Result.success(
            impl.dbEntities.loadRecordMetadata(recordId)
                .executeAsOneOrNull()?.metadata
                ?.let { RecordMetadata.fromJson(it) }
        )
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
