/*
 * Row of EcgRecordEntity. Both id and the optional requestorId go between Uuid and TEXT through
 * their adapters.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

public data class EcgRecordEntity(
  public val id: Uuid,
  public val drugs: String?,
  public val comments: String?,
  public val requestorId: Uuid?,
  public val extraData: String?,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Uuid, String>,
    public val requestorIdAdapter: ColumnAdapter<Uuid, String>,
  )
}
