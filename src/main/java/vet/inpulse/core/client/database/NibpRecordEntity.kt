/*
 * Holds the NIBP-specific columns of a record, stored under the same id as its base RecordEntity
 * row; the adapter maps that Uuid id to a String column.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

public data class NibpRecordEntity(
  public val id: Uuid,
  public val drugsInCourse: String?,
  public val comments: String?,
  public val conclusion: String?,
  public val systolicPressureResult: String?,
  public val meanPressureResult: String?,
  public val diastolicPressureResult: String?,
  public val presentedResult: Long?,
  public val extraData: String?,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Uuid, String>,
  )
}
