package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/** An ECG report of an exam, with its cardiologist's name. */
data class EcgReportItem(
    val id: Uuid,
    val examId: Uuid?,
    val reportDate: Long,
    val cardiologistId: Uuid?,
    val cardiologistName: String?,
    val conclusion: String,
    val comments: String,
    val analysisUrl: String?,
    val lastModified: Long,
    val extraData: String?,
)
