/*
 * Every EcgReportEntity column in the same order, followed by a nullable cardiologistName that is
 * absent from the report table itself.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid

public data class ListNonDeletedEcgReportsFromExam(
  public val id: Uuid,
  public val examId: Uuid?,
  public val orgId: Uuid,
  public val reportDate: Long,
  public val cardiologistId: Uuid?,
  public val conclusion: String,
  public val comments: String,
  public val analysisUrl: String?,
  public val lastModified: Long,
  public val deleted: Boolean,
  public val serverLastSyncTime: Long,
  public val syncError: String?,
  public val extraData: String?,
  public val cardiologistName: String?,
)
