/*
 * Row of EcgReportEntity. examId and cardiologistId are nullable links, while orgId, conclusion
 * and comments are always present, matching their NOT NULL columns.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

public data class EcgReportEntity(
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
) {
  /**
   * Four Uuid adapters convert the id columns to and from TEXT. The Long timestamps, the deleted
   * Boolean and the String columns take no adapter.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<Uuid, String>,
    public val examIdAdapter: ColumnAdapter<Uuid, String>,
    public val orgIdAdapter: ColumnAdapter<Uuid, String>,
    public val cardiologistIdAdapter: ColumnAdapter<Uuid, String>,
  )
}
