/*
 * Row of DbVersion, with adapters turning versionType into TEXT and version into Long and back.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import vet.inpulse.core.models.model.DbVersionType

public data class DbVersion(
  public val versionType: DbVersionType,
  public val version: Int,
) {
  public class Adapter(
    public val versionTypeAdapter: ColumnAdapter<DbVersionType, String>,
    public val versionAdapter: ColumnAdapter<Int, Long>,
  )
}
