/*
 * Row of DrugCombinationEntity. drugIds is one TEXT column that drugIdsAdapter turns into and from
 * a List<Int>.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter

public data class DrugCombinationEntity(
  public val id: Int,
  public val drugIds: List<Int>,
  public val name: String?,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Int, Long>,
    public val drugIdsAdapter: ColumnAdapter<List<Int>, String>,
  )
}
