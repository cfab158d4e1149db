package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/** A request for a telemedicine center to report on a record. */
data class TelemedicineReportRequest(
    val id: Uuid,
    val recordType: RecordType,
    val recordId: Uuid?,
    val telemedicineCenterId: Uuid,
    val requestState: TelemedicineReportRequestState,
    val requestDate: Long,
    val telemedicineCenterName: String,
    val isUrgent: Boolean = false,
    val analystId: Uuid? = null,
    val analystName: String? = null,
    val cancelReason: Int? = null,
    val cancelComment: String? = null,
    val cancelDate: Long? = null,
    val reportUrl: String? = null,
    val reportComment: String? = null,
    val reportConclusion: String? = null,
    val reportDate: Long? = null,
    val reportChatRoomUrl: String? = null,
)
