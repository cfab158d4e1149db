package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/** An NIBP record: the base record's columns, then the NIBP ones. */
data class NibpRecord(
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
    val drugsInCourse: String? = null,
    val comments: String? = null,
    val conclusion: String? = null,
    val systolicPressureResult: String? = null,
    val meanPressureResult: String? = null,
    val diastolicPressureResult: String? = null,
    val presentedResult: Long? = null,
    val extraData: String? = null,
)
