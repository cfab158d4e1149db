package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid

/**
 * Queries over synchronizable records. Holds the cursor mappers that turn a row of the
 * anesthetic record query into its column values and that read whether an anesthetic
 * record exists.
 */
public class SynchronizableQueries(
  driver: SqlDriver,
  private val RecordEntityAdapter: RecordEntity.Adapter,
  private val AnestheticRecordEntityAdapter: AnestheticRecordEntity.Adapter,
) : TransacterImpl(driver) {
  private fun <T : Any> mapLoadAllAnestheticRecords(mapper: (
    recordId: Uuid,
    version: String?,
    asaClassification: Int?,
    auxiliary1Id: Uuid?,
    auxiliary2Id: Uuid?,
    cardiacFrequency: Int?,
    crt: Float?,
    hoursInFasting: Int?,
    hydrationLevel: Int?,
    painScale: Int?,
    auxiliaryStaff1: String?,
    auxiliaryStaff2: String?,
    crm: String?,
    crn: String?,
    estateCrm: String?,
    estateCrn: String?,
    stateText: String?,
    respiratoryFrequency: Int?,
    state: Int?,
    surgeonId: Uuid?,
    temperature: Float?,
    ventilation: Int?,
    v: String?,
    record_type: RecordType,
    patientId: Uuid?,
    establishmentId: Uuid?,
    responsibleId: Uuid?,
    orgId: Uuid?,
    record_id: Long,
    order: Long?,
    measuredBy: String?,
    measuredAt: Long?,
    microchipNumber: String?,
    specie: String?,
    isRegisteredInRga: Boolean,
    updatedAt: Long,
    createdAt: Long,
    patientName: String?,
    organInsuficiency: String?,
    diagnosis: String?,
  ) -> T): (SqlCursor) -> T = { cursor ->
    val _id = AnestheticRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
    mapper(
      _id,
      cursor.getString(1),
      cursor.getLong(2)?.let {
          AnestheticRecordEntityAdapter.asaClassificationAdapter.decode(it)
          .toInt()
        },
      cursor.getString(3)?.let { AnestheticRecordEntityAdapter.auxiliary1IdAdapter.decode(it) }
            ,
      cursor.getString(4)?.let { AnestheticRecordEntityAdapter.auxiliary2IdAdapter.decode(it) }
            ,
      cursor.getLong(5)?.let {
          AnestheticRecordEntityAdapter.cardiacFrequencyAdapter.decode(it)
          .toInt()
        },
      cursor.getDouble(6)?.let {
          AnestheticRecordEntityAdapter.crtAdapter.decode(it)
          .toFloat()
        },
      cursor.getLong(7)?.let {
          AnestheticRecordEntityAdapter.hoursInFastingAdapter.decode(it)
          .toInt()
        },
      cursor.getLong(8)?.let {
          AnestheticRecordEntityAdapter.hydrationLevelAdapter.decode(it)
          .toInt()
        },
      cursor.getLong(9)?.let {
          AnestheticRecordEntityAdapter.painScaleAdapter.decode(it)
          .toInt()
        },
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getLong(17)?.let {
          AnestheticRecordEntityAdapter.respiratoryFrequencyAdapter.decode(it)
          .toInt()
        },
      cursor.getLong(18)?.let {
          AnestheticRecordEntityAdapter.stateAdapter.decode(it)
          .toInt()
        },
      cursor.getString(19)?.let { AnestheticRecordEntityAdapter.surgeonIdAdapter.decode(it) }
            ,
      cursor.getDouble(20)?.let {
          AnestheticRecordEntityAdapter.temperatureAdapter.decode(it)
          .toFloat()
        },
      cursor.getLong(21)?.let {
          AnestheticRecordEntityAdapter.ventilationAdapter.decode(it)
          .toInt()
        },
      cursor.getString(22),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(23)!!),
      cursor.getString(24)?.let { RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(25)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(26)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(27)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(28)!!,
      cursor.getLong(29),
      cursor.getString(30),
      cursor.getLong(31),
      cursor.getString(32),
      cursor.getString(33),
      cursor.getBoolean(34)!!,
      cursor.getLong(35)!!,
      cursor.getLong(36)!!,
      cursor.getString(37),
      cursor.getString(38),
      cursor.getString(39)
    )
  }

  private fun readAnestheticRecordExists(cursor: SqlCursor): Long = cursor.getLong(0)!!
}
