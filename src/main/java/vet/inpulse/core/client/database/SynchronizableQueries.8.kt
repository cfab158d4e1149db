package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.jvm.functions.FunctionN
import kotlin.uuid.Uuid

// Row-mapping helpers that turn cursor rows from the record, patient and veterinarian tables
// into values for the query methods that use them.
class SynchronizableQueries(
  driver: SqlDriver,
  private val PatientEntityAdapter: PatientEntity.Adapter,
  private val VeterinarianEntityAdapter: VeterinarianEntity.Adapter,
  private val RecordEntityAdapter: RecordEntity.Adapter,
) : TransacterImpl(driver) {

  // The record rows have 36 columns, so the mapper takes them all as one argument array.
  private fun <T : Any> SqlCursor.rowToRecordItem(mapper: FunctionN<T>): T = mapper(
    RecordEntityAdapter.idAdapter.decode(getString(0)!!),
    RecordEntityAdapter.recordTypeAdapter.decode(getLong(1)!!),
    getLong(2)!!,
    getLong(3),
    getString(4)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
    getString(5)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
    getString(6),
    getString(7),
    getLong(8),
    getString(9),
    getString(10),
    getLong(11)!!,
    getString(12)?.let { PatientEntityAdapter.idAdapter.decode(it) },
    getString(13),
    getString(14)?.let { PatientEntityAdapter.ownerIdAdapter.decode(it) },
    getString(15),
    getString(16),
    getString(17)?.let { PatientEntityAdapter.orgIdAdapter.decode(it) },
    getLong(18)?.let { PatientEntityAdapter.speciesIdAdapter.decode(it) },
    getLong(19)?.let { PatientEntityAdapter.breedIdAdapter.decode(it) },
    getString(20),
    getString(21),
    getString(22),
    getString(23),
    getString(24),
    getString(25),
    getString(26),
    getString(27),
    getString(28),
    getString(29),
    getLong(30),
    getLong(31)!!,
    getLong(32)!!,
    getString(33),
    getString(34)?.let { VeterinarianEntityAdapter.idAdapter.decode(it) },
    getString(35),
  )

  private fun <T : Any> SqlCursor.rowToRecordListItem(mapper: FunctionN<T>): T = mapper(
    RecordEntityAdapter.idAdapter.decode(getString(0)!!),
    RecordEntityAdapter.recordTypeAdapter.decode(getLong(1)!!),
    getLong(2)!!,
    getLong(3),
    getString(4)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
    getString(5)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
    getString(6),
    getString(7),
    getLong(8),
    getString(9),
    getString(10),
    getLong(11)!!,
    getString(12)?.let { PatientEntityAdapter.idAdapter.decode(it) },
    getString(13),
    getString(14)?.let { PatientEntityAdapter.ownerIdAdapter.decode(it) },
    getString(15),
    getString(16),
    getString(17)?.let { PatientEntityAdapter.orgIdAdapter.decode(it) },
    getLong(18)?.let { PatientEntityAdapter.speciesIdAdapter.decode(it) },
    getLong(19)?.let { PatientEntityAdapter.breedIdAdapter.decode(it) },
    getString(20),
    getString(21),
    getString(22),
    getString(23),
    getString(24),
    getString(25),
    getString(26),
    getString(27),
    getString(28),
    getString(29),
    getLong(30),
    getLong(31)!!,
    getLong(32)!!,
    getString(33),
    getString(34)?.let { VeterinarianEntityAdapter.idAdapter.decode(it) },
    getString(35),
  )

  private fun <T : Any> SqlCursor.rowToRecordListFromPatientItem(mapper: FunctionN<T>): T = mapper(
    RecordEntityAdapter.idAdapter.decode(getString(0)!!),
    RecordEntityAdapter.recordTypeAdapter.decode(getLong(1)!!),
    getLong(2)!!,
    getLong(3),
    getString(4)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
    getString(5)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
    getString(6),
    getString(7),
    getLong(8),
    getString(9),
    getString(10),
    getLong(11)!!,
    getString(12)?.let { PatientEntityAdapter.idAdapter.decode(it) },
    getString(13),
    getString(14)?.let { PatientEntityAdapter.ownerIdAdapter.decode(it) },
    getString(15),
    getString(16),
    getString(17)?.let { PatientEntityAdapter.orgIdAdapter.decode(it) },
    getLong(18)?.let { PatientEntityAdapter.speciesIdAdapter.decode(it) },
    getLong(19)?.let { PatientEntityAdapter.breedIdAdapter.decode(it) },
    getString(20),
    getString(21),
    getString(22),
    getString(23),
    getString(24),
    getString(25),
    getString(26),
    getString(27),
    getString(28),
    getString(29),
    getLong(30),
    getLong(31)!!,
    getLong(32)!!,
    getString(33),
    getString(34)?.let { VeterinarianEntityAdapter.idAdapter.decode(it) },
    getString(35),
  )

  private fun <T : Any> SqlCursor.rowToRecordMaxServerLastSyncTime(
    mapper: (greatestServerLastSyncTime: Long?) -> T,
  ): T {
    return mapper(getLong(0))
  }

  private fun SqlCursor.rowToRecordIdWithServerSyncTime(): Uuid {
    return RecordEntityAdapter.idAdapter.decode(getString(0)!!)
  }

  private fun SqlCursor.rowToFailedRecordId(): Uuid {
    return RecordEntityAdapter.idAdapter.decode(getString(0)!!)
  }
}
