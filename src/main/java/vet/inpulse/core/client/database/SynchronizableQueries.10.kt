package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.jvm.functions.FunctionN
import kotlin.uuid.Uuid

class SynchronizableQueries(
    driver: SqlDriver,
    private val RecordEntityAdapter: RecordEntity.Adapter,
    private val AnestheticRecordEntityAdapter: AnestheticRecordEntity.Adapter,
) : TransacterImpl(driver) {

    // Decodes one row of the anesthetic record query and passes its 40 columns to the mapper.
    private fun <T : Any> mapAnestheticRecordRow(
        mapper: FunctionN<T>,
        cursor: SqlCursor,
    ): T = mapper(
        cursor.getString(0)!!.let { AnestheticRecordEntityAdapter.idAdapter.decode(it) },
        cursor.getString(1),
        cursor.getLong(2)?.let { AnestheticRecordEntityAdapter.asaClassificationAdapter.decode(it) },
        cursor.getString(3)?.let { AnestheticRecordEntityAdapter.auxiliary1IdAdapter.decode(it) },
        cursor.getString(4)?.let { AnestheticRecordEntityAdapter.auxiliary2IdAdapter.decode(it) },
        cursor.getLong(5)?.let {
            AnestheticRecordEntityAdapter.cardiacFrequencyAdapter.decode(it)
        },
        cursor.getDouble(6)?.let { AnestheticRecordEntityAdapter.crtAdapter.decode(it) },
        cursor.getLong(7)?.let {
            AnestheticRecordEntityAdapter.hoursInFastingAdapter.decode(it)
        },
        cursor.getLong(8)?.let {
            AnestheticRecordEntityAdapter.hydrationLevelAdapter.decode(it)
        },
        cursor.getLong(9)?.let { AnestheticRecordEntityAdapter.painScaleAdapter.decode(it) },
        cursor.getString(10),
        cursor.getString(11),
        cursor.getString(12),
        cursor.getString(13),
        cursor.getString(14),
        cursor.getString(15),
        cursor.getString(16),
        cursor.getLong(17)?.let {
            AnestheticRecordEntityAdapter.respiratoryFrequencyAdapter.decode(it)
        },
        cursor.getLong(18)
            ?.let { AnestheticRecordEntityAdapter.stateAdapter.decode(it) },
        cursor.getString(19)?.let { AnestheticRecordEntityAdapter.surgeonIdAdapter.decode(it) },
        cursor.getDouble(20)
            ?.let { AnestheticRecordEntityAdapter.temperatureAdapter.decode(it) },
        cursor.getLong(21)?.let {
            AnestheticRecordEntityAdapter.ventilationAdapter.decode(it)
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
        cursor.getString(39),
    )
}
