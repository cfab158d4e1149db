/*
 * Stores the base row shared by anesthetic, NIBP and ECG records: the RecordType, links to
 * patient, establishment and responsible, start and end times, uploaded data location and hash,
 * and sync state. The kind-specific rows, such as NibpRecordEntity, use the same id.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType

public data class RecordEntity(
  public val id: Uuid,
  public val recordType: RecordType,
  public val patientId: Uuid?,
  public val establishmentId: Uuid?,
  public val responsibleId: Uuid?,
  public val orgId: Uuid?,
  public val recordStart: Long,
  public val recordEnd: Long?,
  public val refCode: String?,
  public val dataUploadTimestamp: Long?,
  public val dataUrl: String?,
  public val dataHash: String?,
  public val deleted: Boolean,
  public val lastModified: Long,
  public val serverLastSyncTime: Long,
  public val syncError: String?,
  public val metadata: String?,
  public val recordExtraData: String?,
) {
  /**
   * recordType is kept in a Long column, so its adapter must map each RecordType to a distinct
   * number and back; a number with no match cannot be read as a RecordType.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<Uuid, String>,
    public val recordTypeAdapter: ColumnAdapter<RecordType, Long>,
    public val patientIdAdapter: ColumnAdapter<Uuid, String>,
    public val establishmentIdAdapter: ColumnAdapter<Uuid, String>,
    public val responsibleIdAdapter: ColumnAdapter<Uuid, String>,
    public val orgIdAdapter: ColumnAdapter<Uuid, String>,
  )
}
