/*
 * Stores one veterinarian row with contact and registration data, an optional signature URL, extra
 * data, a deleted flag and sync state; the adapter maps its three Uuid fields to String columns.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

/**
 * orgId and userId are nullable, so a veterinarian row can exist without an organization or a
 * linked user.
 */
public data class VeterinarianEntity(
  public val id: Uuid,
  public val name: String,
  public val email: String?,
  public val orgId: Uuid?,
  public val lastModified: Long,
  public val deleted: Boolean,
  public val signatureUrl: String?,
  public val serverLastSyncTime: Long,
  public val syncError: String?,
  public val registrationType: String?,
  public val registrationValue: String?,
  public val phoneNumbers: String?,
  public val extraData: String?,
  public val userId: Uuid?,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Uuid, String>,
    public val orgIdAdapter: ColumnAdapter<Uuid, String>,
    public val userIdAdapter: ColumnAdapter<Uuid, String>,
  )
}
