/*
 * Row of DrugClassificationEntity. Only id needs an adapter, which narrows the stored Long to Int.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter

public data class DrugClassificationEntity(
  public val id: Int,
  public val pt: String?,
  public val en: String?,
  public val es: String?,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Int, Long>,
  )
}
