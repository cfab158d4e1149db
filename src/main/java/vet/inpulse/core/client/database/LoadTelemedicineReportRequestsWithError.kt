/*
 * Result row with every TelemedicineReportRequestEntity column, already typed: the ids as Uuid,
 * recordType as RecordType, requestState as TelemedicineReportRequestState and isUrgent as
 * Boolean.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType
import vet.inpulse.core.models.model.TelemedicineReportRequestState

/**
 * syncError is a non-null String here, although its table column allows NULL, so every row of this
 * shape carries an error text. The optional analyst, cancel and report fields stay nullable.
 */
public data class LoadTelemedicineReportRequestsWithError(
  public val id: Uuid,
  public val recordType: RecordType,
  public val recordId: Uuid?,
  public val orgId: Uuid,
  public val telemedicineCenterId: Uuid,
  public val requestState: TelemedicineReportRequestState,
  public val requestDate: Long,
  public val telemedicineCenterName: String,
  public val isUrgent: Boolean,
  public val analystId: Uuid?,
  public val analystName: String?,
  public val cancelReason: Int?,
  public val cancelComment: String?,
  public val cancelDate: Long?,
  public val reportUrl: String?,
  public val reportComment: String?,
  public val reportConclusion: String?,
  public val reportDate: Long?,
  public val reportChatRoomUrl: String?,
  public val serverSyncTime: Long,
  public val syncError: String,
)
