package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/** An ECG record: the base record's columns, then the ECG ones. */
data class EcgRecord(
    val id: Uuid,
    val patientId: Uuid? = null,
    val establishmentId: Uuid? = null,
    val responsibleId: Uuid? = null,
    val recordStart: Long,
    val recordEnd: Long? = null,
    val refCode: String? = null,
    val dataUploadTimestamp: Long? = null,
    val dataUrl: String? = null,
    val dataHash: String? = null,
    val deleted: Boolean = false,
    val updatedAt: Long = 0L,
    val metadata: String? = null,
    val recordExtraData: String? = null,
    val drugs: String? = null,
    val comments: String? = null,
    val requestorId: Uuid? = null,
    val extraData: String? = null,
)
