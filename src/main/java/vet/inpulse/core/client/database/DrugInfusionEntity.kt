/*
 * Row of DrugInfusionEntity, carrying the record and organization links, the dose fields, and the
 * soft-delete and sync columns that the synchronized tables share.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

public data class DrugInfusionEntity(
  public val id: Uuid,
  public val recordId: Uuid?,
  public val orgId: Uuid,
  public val amount: Float,
  public val continuous: Boolean,
  public val drugId: Int,
  public val finalTime: Long?,
  public val initialTime: Long,
  public val timeUnit: Int?,
  public val dosageUnit: String?,
  public val deleted: Boolean,
  public val lastModified: Long,
  public val serverLastSyncTime: Long,
  public val syncError: String?,
) {
  /**
   * Adapters cover only the Uuid ids and the columns narrowed to Int or Float. The Long times and
   * the Boolean fields continuous and deleted take none. orgId is non-null here, matching its NOT
   * NULL column.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<Uuid, String>,
    public val recordIdAdapter: ColumnAdapter<Uuid, String>,
    public val orgIdAdapter: ColumnAdapter<Uuid, String>,
    public val amountAdapter: ColumnAdapter<Float, Double>,
    public val drugIdAdapter: ColumnAdapter<Int, Long>,
    public val timeUnitAdapter: ColumnAdapter<Int, Long>,
  )
}
