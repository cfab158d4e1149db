/*
 * Exposes the LoadTelemedicineReportRequestsWithError constructor as a typed function value that
 * takes a result row's twenty-one column values in order.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType
import vet.inpulse.core.models.model.TelemedicineReportRequestState

/**
 * Parameters bind to the constructor by position, so their order and types must match it. Here
 * syncError is a non-null String, while TelemedicineReportRequestEntity declares it nullable.
 */
internal val SynchronizableQueriesLoadTelemedicineReportRequestsWithErrorClosure: (
    id: Uuid,
    recordType: RecordType,
    recordId: Uuid?,
    orgId: Uuid,
    telemedicineCenterId: Uuid,
    requestState: TelemedicineReportRequestState,
    requestDate: Long,
    telemedicineCenterName: String,
    isUrgent: Boolean,
    analystId: Uuid?,
    analystName: String?,
    cancelReason: Int?,
    cancelComment: String?,
    cancelDate: Long?,
    reportUrl: String?,
    reportComment: String?,
    reportConclusion: String?,
    reportDate: Long?,
    reportChatRoomUrl: String?,
    serverSyncTime: Long,
    syncError: String,
) -> LoadTelemedicineReportRequestsWithError = ::LoadTelemedicineReportRequestsWithError
