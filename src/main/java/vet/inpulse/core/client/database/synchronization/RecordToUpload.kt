package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType

/**
 * Identifies a record to upload by id and type, with its last-modified time; refCode and dataUrl
 * may be null.
 */
data class RecordToUpload(
    val id: Uuid,
    val refCode: String?,
    val recordType: RecordType,
    val lastModified: Long,
    val dataUrl: String?,
)
