/*
 * Holds one species with its pt, en and es names and an active flag; the Int id is stored as Long.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter

public data class SpeciesEntity(
  public val id: Int,
  public val pt: String,
  public val en: String,
  public val es: String,
  public val active: Boolean,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Int, Long>,
  )
}
