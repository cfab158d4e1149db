/*
 * Copies a ListNonDeletedEcgReportsFromExam query row field by field into an EcgReportItem, with
 * no value changed, defaulted or dropped.
 */
package vet.inpulse.core.client.database.application.converters

import vet.inpulse.core.client.database.ListNonDeletedEcgReportsFromExam
import vet.inpulse.core.models.model.EcgReportItem

fun ListNonDeletedEcgReportsFromExam.toModel(): EcgReportItem = EcgReportItem(
    id = id,
    examId = examId,
    reportDate = reportDate,
    cardiologistId = cardiologistId,
    cardiologistName = cardiologistName,
    conclusion = conclusion,
    comments = comments,
    analysisUrl = analysisUrl,
    lastModified = lastModified,
    extraData = extraData,
)
