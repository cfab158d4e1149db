/*
 * Row of DrugEntity in column order. classificationAdapter turns the TEXT column into a List<Int>,
 * idAdapter narrows Long to Int, and active comes from a 0/1 INTEGER.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter

public data class DrugEntity(
  public val id: Int,
  public val pt: String?,
  public val variantsPt: String?,
  public val en: String?,
  public val variantsEn: String?,
  public val es: String?,
  public val variantsEs: String?,
  public val active: Boolean,
  public val classification: List<Int>,
  public val suggestedDosageUnit: String,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Int, Long>,
    public val classificationAdapter: ColumnAdapter<List<Int>, String>,
  )
}
