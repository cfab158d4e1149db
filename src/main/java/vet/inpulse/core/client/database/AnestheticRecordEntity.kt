/*
 * Kotlin row type for the AnestheticRecordEntity table, one property per column in column order,
 * with a nested class holding the adapters for the columns whose Kotlin type differs from what
 * SQLite returns.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

/**
 * Every field except id is nullable, matching the table, where only id is NOT NULL. id is also the
 * id of the owning RecordEntity row.
 */
public data class AnestheticRecordEntity(
  public val id: Uuid,
  public val anestheticInductionMedication: String?,
  public val asaClassification: Int?,
  public val auxiliary1Id: Uuid?,
  public val auxiliary2Id: Uuid?,
  public val cardiacFrequency: Int?,
  public val crt: Float?,
  public val hoursInFasting: Int?,
  public val hydrationLevel: Int?,
  public val painScale: Int?,
  public val postAnestheticComments: String?,
  public val postAnestheticMedication: String?,
  public val preEvalDrugs: String?,
  public val preEvalExams: String?,
  public val preanestheticMedication: String?,
  public val procedureDescription: String?,
  public val regionalBlock: String?,
  public val respiratoryFrequency: Int?,
  public val state: Int?,
  public val surgeonId: Uuid?,
  public val temperature: Float?,
  public val ventilation: Int?,
  public val extraData: String?,
) {
  /**
   * Only the Uuid, Int and Float columns get an adapter: Uuid goes to and from TEXT, Int is read
   * from INTEGER as Long, and Float is read from REAL as Double. String columns pass through
   * unchanged.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<Uuid, String>,
    public val asaClassificationAdapter: ColumnAdapter<Int, Long>,
    public val auxiliary1IdAdapter: ColumnAdapter<Uuid, String>,
    public val auxiliary2IdAdapter: ColumnAdapter<Uuid, String>,
    public val cardiacFrequencyAdapter: ColumnAdapter<Int, Long>,
    public val crtAdapter: ColumnAdapter<Float, Double>,
    public val hoursInFastingAdapter: ColumnAdapter<Int, Long>,
    public val hydrationLevelAdapter: ColumnAdapter<Int, Long>,
    public val painScaleAdapter: ColumnAdapter<Int, Long>,
    public val respiratoryFrequencyAdapter: ColumnAdapter<Int, Long>,
    public val stateAdapter: ColumnAdapter<Int, Long>,
    public val surgeonIdAdapter: ColumnAdapter<Uuid, String>,
    public val temperatureAdapter: ColumnAdapter<Float, Double>,
    public val ventilationAdapter: ColumnAdapter<Int, Long>,
  )
}
