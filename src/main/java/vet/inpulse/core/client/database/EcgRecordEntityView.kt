/*
 * Read-only row of the EcgRecordEntityView join. It combines an ECG detail row with its
 * RecordEntity header, and it has no Adapter class of its own.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType

/**
 * Fields follow the view's SELECT order: the EcgRecordEntity columns, then RecordEntity's. deleted
 * is present because the view keeps deleted records, and recordType arrives as a RecordType
 * instead of the stored INTEGER.
 */
public data class EcgRecordEntityView(
  public val id: Uuid,
  public val drugs: String?,
  public val comments: String?,
  public val requestorId: Uuid?,
  public val extraData: String?,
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
)
