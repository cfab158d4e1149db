package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function14
import kotlin.jvm.functions.Function17
import kotlin.jvm.functions.Function19
import kotlin.uuid.Uuid

class SynchronizableQueries(
  driver: SqlDriver,
  private val PatientEntityAdapter: PatientEntity.Adapter,
  private val OwnerEntityAdapter: OwnerEntity.Adapter,
) : TransacterImpl(driver) {

  // Each helper reads one cursor row, decodes the adapted columns and passes them to the mapper.
  private fun mapListAllNonDeletedPatients(
    mapper: Function19<Uuid, String, Uuid?, String?, String?, Uuid?, Int?, Int?, String?, String?,
        String?, String?, String?, String?, String?, String?, String?, String?, Long, Any?>,
    queries: SynchronizableQueries,
    cursor: SqlCursor
  ) = mapper(
    queries.PatientEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1)!!,
    cursor.getString(2)?.let { queries.PatientEntityAdapter.ownerIdAdapter.decode(it) },
    cursor.getString(3),
    cursor.getString(4),
    cursor.getString(5)?.let { queries.PatientEntityAdapter.orgIdAdapter.decode(it) },
    cursor.getLong(6)?.let { queries.PatientEntityAdapter.speciesIdAdapter.decode(it) },
    cursor.getLong(7)?.let { queries.PatientEntityAdapter.breedIdAdapter.decode(it) },
    cursor.getString(8),
    cursor.getString(9),
    cursor.getString(10),
    cursor.getString(11),
    cursor.getString(12),
    cursor.getString(13),
    cursor.getString(14),
    cursor.getString(15),
    cursor.getString(16),
    cursor.getString(17),
    cursor.getLong(18)!!
  )

  private fun mapLoadPatientItem(
    mapper: Function19<Uuid, String, Uuid?, String?, String?, Uuid?, Int?, Int?, String?, String?,
        String?, String?, String?, String?, String?, String?, String?, String?, Long, Any?>,
    queries: SynchronizableQueries,
    cursor: SqlCursor
  ) = mapper(
    queries.PatientEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1)!!,
    cursor.getString(2)?.let { queries.PatientEntityAdapter.ownerIdAdapter.decode(it) },
    cursor.getString(3),
    cursor.getString(4),
    cursor.getString(5)?.let { queries.PatientEntityAdapter.orgIdAdapter.decode(it) },
    cursor.getLong(6)?.let { queries.PatientEntityAdapter.speciesIdAdapter.decode(it) },
    cursor.getLong(7)?.let { queries.PatientEntityAdapter.breedIdAdapter.decode(it) },
    cursor.getString(8),
    cursor.getString(9),
    cursor.getString(10),
    cursor.getString(11),
    cursor.getString(12),
    cursor.getString(13),
    cursor.getString(14),
    cursor.getString(15),
    cursor.getString(16),
    cursor.getString(17),
    cursor.getLong(18)!!
  )

  private fun mapLoadPatientsFromOwner(
    mapper: Function19<Uuid, String, Uuid?, String?, String?, Uuid?, Int?, Int?, String?, String?,
        String?, String?, String?, String?, String?, String?, String?, String?, Long, Any?>,
    queries: SynchronizableQueries,
    cursor: SqlCursor
  ) = mapper(
    queries.PatientEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1)!!,
    cursor.getString(2)?.let { queries.PatientEntityAdapter.ownerIdAdapter.decode(it) },
    cursor.getString(3),
    cursor.getString(4),
    cursor.getString(5)?.let { queries.PatientEntityAdapter.orgIdAdapter.decode(it) },
    cursor.getLong(6)?.let { queries.PatientEntityAdapter.speciesIdAdapter.decode(it) },
    cursor.getLong(7)?.let { queries.PatientEntityAdapter.breedIdAdapter.decode(it) },
    cursor.getString(8),
    cursor.getString(9),
    cursor.getString(10),
    cursor.getString(11),
    cursor.getString(12),
    cursor.getString(13),
    cursor.getString(14),
    cursor.getString(15),
    cursor.getString(16),
    cursor.getString(17),
    cursor.getLong(18)!!
  )

  private fun mapLoadPatientsToBeUploaded(
    mapper: Function17<Uuid, String, String?, Int?, Int?, Int?, Long?, Float?, Uuid?, Long,
        Boolean, String?, String?, Uuid?, Long, String?, String?, Any?>,
    queries: SynchronizableQueries,
    cursor: SqlCursor
  ) = mapper(
    queries.PatientEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1)!!,
    cursor.getString(2),
    cursor.getLong(3)?.let { queries.PatientEntityAdapter.genderAdapter.decode(it) },
    cursor.getLong(4)?.let { queries.PatientEntityAdapter.speciesIdAdapter.decode(it) },
    cursor.getLong(5)?.let { queries.PatientEntityAdapter.breedIdAdapter.decode(it) },
    cursor.getLong(6),
    cursor.getDouble(7)?.let { queries.PatientEntityAdapter.weightAdapter.decode(it) },
    cursor.getString(8)?.let { queries.PatientEntityAdapter.orgIdAdapter.decode(it) },
    cursor.getLong(9)!!,
    cursor.getBoolean(10)!!,
    cursor.getString(11),
    cursor.getString(12),
    cursor.getString(13)?.let { queries.PatientEntityAdapter.ownerIdAdapter.decode(it) },
    cursor.getLong(14)!!,
    cursor.getString(15),
    cursor.getString(16)
  )

  private fun mapLoadPatientMaxServerLastSyncTime(mapper: Function1<Long?, Any?>,
      cursor: SqlCursor) = mapper(
    cursor.getLong(0)
  )

  private fun mapListPatientIdsWithServerSyncTime(queries: SynchronizableQueries, cursor: SqlCursor)
      = queries.PatientEntityAdapter.idAdapter.decode(cursor.getString(0)!!)

  private fun mapLoadFailedPatientIds(queries: SynchronizableQueries, cursor: SqlCursor) =
      queries.PatientEntityAdapter.idAdapter.decode(cursor.getString(0)!!)

  private fun mapLoadOwner(
    mapper: Function14<Uuid, String, Int?, String?, String?, Uuid?, Long, Boolean, Long, String?,
        String?, String?, String?, String?, Any?>,
    queries: SynchronizableQueries,
    cursor: SqlCursor
  ) = mapper(
    queries.OwnerEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1)!!,
    cursor.getLong(2)?.let { queries.OwnerEntityAdapter.genderAdapter.decode(it) },
    cursor.getString(3),
    cursor.getString(4),
    cursor.getString(5)?.let { queries.OwnerEntityAdapter.orgIdAdapter.decode(it) },
    cursor.getLong(6)!!,
    cursor.getBoolean(7)!!,
    cursor.getLong(8)!!,
    cursor.getString(9),
    cursor.getString(10),
    cursor.getString(11),
    cursor.getString(12),
    cursor.getString(13)
  )

  private fun mapListAllNonDeletedOwners(
    mapper: Function14<Uuid, String, Int?, String?, String?, Uuid?, Long, Boolean, Long, String?,
        String?, String?, String?, String?, Any?>,
    queries: SynchronizableQueries,
    cursor: SqlCursor
  ) = mapper(
    queries.OwnerEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1)!!,
    cursor.getLong(2)?.let { queries.OwnerEntityAdapter.genderAdapter.decode(it) },
    cursor.getString(3),
    cursor.getString(4),
    cursor.getString(5)?.let { queries.OwnerEntityAdapter.orgIdAdapter.decode(it) },
    cursor.getLong(6)!!,
    cursor.getBoolean(7)!!,
    cursor.getLong(8)!!,
    cursor.getString(9),
    cursor.getString(10),
    cursor.getString(11),
    cursor.getString(12),
    cursor.getString(13)
  )
}
