/*
 * Maps telemedicine report requests between the stored entity and the domain model, copying the
 * report fields by name in both directions. toDbEntity also needs the caller's organization id,
 * which the model does not carry, and resets the sync bookkeeping. toModel leaves out orgId,
 * serverSyncTime and syncError, so an entity that goes through the model and back loses its sync
 * time and error.
 */
package vet.inpulse.core.client.database.application.converters

import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.TelemedicineReportRequestEntity
import vet.inpulse.core.models.model.TelemedicineReportRequest

/**
 * Arguments are named, so a reordered entity constructor cannot swap values here.
 */
fun TelemedicineReportRequestEntity.toModel(): TelemedicineReportRequest = TelemedicineReportRequest(
    id = id,
    recordType = recordType,
    recordId = recordId,
    telemedicineCenterId = telemedicineCenterId,
    requestState = requestState,
    requestDate = requestDate,
    telemedicineCenterName = telemedicineCenterName,
    isUrgent = isUrgent,
    analystId = analystId,
    analystName = analystName,
    cancelReason = cancelReason,
    cancelComment = cancelComment,
    cancelDate = cancelDate,
    reportUrl = reportUrl,
    reportComment = reportComment,
    reportConclusion = reportConclusion,
    reportDate = reportDate,
    reportChatRoomUrl = reportChatRoomUrl,
)

// A saved request is due for upload: no server sync time, no sync error
fun TelemedicineReportRequest.toDbEntity(orgId: Uuid): TelemedicineReportRequestEntity = TelemedicineReportRequestEntity(
    id = id,
    recordType = recordType,
    recordId = recordId,
    orgId = orgId,
    telemedicineCenterId = telemedicineCenterId,
    requestState = requestState,
    requestDate = requestDate,
    telemedicineCenterName = telemedicineCenterName,
    isUrgent = isUrgent,
    analystId = analystId,
    analystName = analystName,
    cancelReason = cancelReason,
    cancelComment = cancelComment,
    cancelDate = cancelDate,
    reportUrl = reportUrl,
    reportComment = reportComment,
    reportConclusion = reportConclusion,
    reportDate = reportDate,
    reportChatRoomUrl = reportChatRoomUrl,
    serverSyncTime = 0,
    syncError = null,
)
