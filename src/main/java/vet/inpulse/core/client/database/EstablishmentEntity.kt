/*
 * Row of EstablishmentEntity, carrying name, address, registration and phone text plus the shared
 * soft-delete and sync columns.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

public data class EstablishmentEntity(
  public val id: Uuid,
  public val name: String,
  public val address: String?,
  public val legalName: String?,
  public val orgId: Uuid?,
  public val lastModified: Long,
  public val deleted: Boolean,
  public val logoUrl: String?,
  public val serverLastSyncTime: Long,
  public val syncError: String?,
  public val registrationType: String?,
  public val registrationValue: String?,
  public val phoneNumbers: String?,
  public val extraData: String?,
) {
  /**
   * Only the two Uuid columns need an adapter. Strings, Long times and the deleted Boolean take
   * none, and orgId stays nullable to match its column.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<Uuid, String>,
    public val orgIdAdapter: ColumnAdapter<Uuid, String>,
  )
}
