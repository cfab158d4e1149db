/*
 * Stores one NIBP measurement row: three pressure values with their timestamp, the sample indexes
 * where each was found, trim bounds, pulse, cuff and algorithm details, plus deleted flag and sync
 * state. The nested Adapter supplies a ColumnAdapter for every unsigned field to a Long column and
 * for each Uuid to a String column. RecordDataConverters fills recordId, orgId and lastModified
 * when saving a NibpResultElement.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

/**
 * Every unsigned field is non-null, so each row must hold all three values and all eight indexes;
 * pulsePerMinute is the only nullable numeric field.
 */
public data class NibpResultEntity(
  public val id: Uuid,
  public val recordId: Uuid?,
  public val orgId: Uuid,
  public val systolicValue: UShort,
  public val meanValue: UShort,
  public val diastolicValue: UShort,
  public val timestamp: Long,
  public val systolicIndex: UInt,
  public val meanIndex: UInt,
  public val diastolicIndex: UInt,
  public val leftTrimIndex: UInt,
  public val rightTrimIndex: UInt,
  public val calculatedSystolicIndex: UInt,
  public val calculatedMeanIndex: UInt,
  public val calculatedDiastolicIndex: UInt,
  public val pulsePerMinute: Int?,
  public val lastModified: Long,
  public val deleted: Boolean,
  public val serverLastSyncTime: Long,
  public val syncError: String?,
  public val cuffSize: String?,
  public val request: String?,
  public val algorithmVersion: String?,
) {
  /**
   * Long can hold every UInt value, up to 4294967295, without wrapping to a negative number, which
   * an Int column could not.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<Uuid, String>,
    public val recordIdAdapter: ColumnAdapter<Uuid, String>,
    public val orgIdAdapter: ColumnAdapter<Uuid, String>,
    public val systolicValueAdapter: ColumnAdapter<UShort, Long>,
    public val meanValueAdapter: ColumnAdapter<UShort, Long>,
    public val diastolicValueAdapter: ColumnAdapter<UShort, Long>,
    public val systolicIndexAdapter: ColumnAdapter<UInt, Long>,
    public val meanIndexAdapter: ColumnAdapter<UInt, Long>,
    public val diastolicIndexAdapter: ColumnAdapter<UInt, Long>,
    public val leftTrimIndexAdapter: ColumnAdapter<UInt, Long>,
    public val rightTrimIndexAdapter: ColumnAdapter<UInt, Long>,
    public val calculatedSystolicIndexAdapter: ColumnAdapter<UInt, Long>,
    public val calculatedMeanIndexAdapter: ColumnAdapter<UInt, Long>,
    public val calculatedDiastolicIndexAdapter: ColumnAdapter<UInt, Long>,
    public val pulsePerMinuteAdapter: ColumnAdapter<Int, Long>,
  )
}
