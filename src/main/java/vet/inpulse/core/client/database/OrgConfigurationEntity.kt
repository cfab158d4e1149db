/*
 * Stores one configuration key and its optional value_ for an organization; the nullable
 * organizationId is kept as a String column through the adapter.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

public data class OrgConfigurationEntity(
  public val organizationId: Uuid?,
  public val configuration: String,
  public val value_: String?,
) {
  public class Adapter(
    public val organizationIdAdapter: ColumnAdapter<Uuid, String>,
  )
}
