/*
 * Represents one stored monitor event row: its description, type, timestamp, deleted flag and sync
 * state, tied to an organization and optionally to a record.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

public data class MonitorEventEntity(
  public val id: Uuid,
  public val recordId: Uuid?,
  public val orgId: Uuid,
  public val eventDescription: String?,
  public val timestamp: Long,
  public val eventType: Int?,
  public val deleted: Boolean,
  public val lastModified: Long,
  public val serverLastSyncTime: Long,
  public val syncError: String?,
) {
  /**
   * Each adapter turns a Uuid into a String column, or the Int event type into a Long column, and
   * back again when the row is read.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<Uuid, String>,
    public val recordIdAdapter: ColumnAdapter<Uuid, String>,
    public val orgIdAdapter: ColumnAdapter<Uuid, String>,
    public val eventTypeAdapter: ColumnAdapter<Int, Long>,
  )
}
