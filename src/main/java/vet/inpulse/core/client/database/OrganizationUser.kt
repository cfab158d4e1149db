/*
 * Links a user account id string to one organization Uuid, which the adapter stores as a String
 * column.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

public data class OrganizationUser(
  public val userAccountId: String,
  public val organizationId: Uuid,
) {
  public class Adapter(
    public val organizationIdAdapter: ColumnAdapter<Uuid, String>,
  )
}
