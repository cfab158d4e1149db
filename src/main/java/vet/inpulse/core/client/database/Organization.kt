/*
 * Holds only an organization id, stored as a String column.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

public data class Organization(
  public val id: Uuid,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Uuid, String>,
  )
}
