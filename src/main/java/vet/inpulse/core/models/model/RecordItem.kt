package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/** A record as listed, with its patient (if any), establishment and responsible veterinarian. */
data class RecordItem(
    val id: Uuid,
    val recordType: RecordType,
    val recordStart: Long,
    val recordEnd: Long?,
    val establishmentId: Uuid?,
    val establishmentName: String?,
    val refCode: String?,
    val dataUrl: String?,
    val dataUploadTimestamp: Long?,
    val dataHash: String?,
    val syncError: String?,
    val lastModified: Long,
    val patient: PatientItem?,
    val responsibleId: Uuid?,
    val responsibleName: String?,
    val numTelemedReports: Long,
    val numEcgReports: Long,
)
