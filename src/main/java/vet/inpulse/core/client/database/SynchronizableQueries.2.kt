package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import kotlin.jvm.functions.FunctionN
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType

/*
 * Query factories for veterinarians, records, anesthetic records, NIBP records and ECG records.
 * Each factory builds a Query from its parameters and a row mapper, or uses a default mapper
 * when none is given.
 */
@OptIn(ExperimentalStdlibApi::class, ExperimentalUuidApi::class)
class SynchronizableQueries(
    driver: SqlDriver
) : TransacterImpl(driver) {
  fun loadVeterinariansToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<VeterinarianEntity> = loadVeterinariansToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadVeterinariansToBeUploadedClosure2)

  fun <T : Any> loadVeterinarianMaxServerLastSyncTime(orgId: Uuid?, mapper: (Long?) -> T): Query<T>
      = LoadVeterinarianMaxServerLastSyncTimeQuery(orgId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  fun loadVeterinarianMaxServerLastSyncTime(orgId: Uuid?): Query<LoadVeterinarianMaxServerLastSyncTime>
      = loadVeterinarianMaxServerLastSyncTime(orgId,
      SynchronizableQueriesLoadVeterinarianMaxServerLastSyncTimeClosure2)

  fun listVeterinarianIdsWithServerSyncTime(orgId: Uuid?, serverLastSyncTime: Long): Query<Uuid>
      = ListVeterinarianIdsWithServerSyncTimeQuery(orgId, serverLastSyncTime) { cursor ->
    cursor.getString(0)!!.let{uuidOf(it)}
  }

  fun loadFailedVeterinarianIds(orgId: Uuid?): Query<Uuid>
      = LoadFailedVeterinarianIdsQuery(orgId) { cursor ->
    cursor.getString(0)!!.let{uuidOf(it)}
  }

  fun <T : Any> listAllNonDeletedVeterinariansFromUser(userId: Uuid?, mapper: (
    id: Uuid,
    firstName: String,
    lastName: String,
    organization_id: Uuid,
    organization_qrcode: Long?,
    organization_store_images: Boolean?,
    organization_policies_url: String?,
    last_sync_time: Long?,
    display_name: String?,
    first_name: String,
    last_name: String,
    title: String?,
    gender: String?,
    speciality_terms_id: Uuid?,
  ) -> T): Query<T> = ListAllNonDeletedVeterinariansFromUserQuery(userId) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!.let{uuidOf(it)},
      cursor.getLong(4),
      cursor.getLong(5)?.let{it == 1L},
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getString(8),
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)?.let{uuidOf(it)},
    )
  }

  fun listAllNonDeletedVeterinariansFromUser(userId: Uuid?): Query<VeterinarianEntity>
      = listAllNonDeletedVeterinariansFromUser(userId,
      SynchronizableQueriesListAllNonDeletedVeterinariansFromUserClosure2)

  fun <T : Any> loadRecord(id: Uuid, mapper: (
    id: Uuid,
    type: RecordType,
    veterinarian_id: Uuid,
    user_id: Uuid,
    device_id: Uuid,
    organization_id: Uuid,
    tracking_id: Long?,
    password: Long?,
    file_uuid: String,
    last_sync_time: Long?,
    server_last_sync_time: String?,
    pull_last_sync_time: String?,
    deleted: Boolean?,
    created_date: Long?,
    modified_date: Long?,
    modified_by: String?,
    printed_by: String?,
    species_ids: String?,
  ) -> T): Query<T> = LoadRecordQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)!!.let{p_type_adapter.decode(it)},
      cursor.getString(2)!!.let{uuidOf(it)},
      cursor.getString(3)!!.let{uuidOf(it)},
      cursor.getString(4)!!.let{uuidOf(it)},
      cursor.getString(5)!!.let{uuidOf(it)},
      cursor.getLong(6),
      cursor.getLong(7),
      cursor.getString(8)!!,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getLong(12)?.let{it == 1L},
      cursor.getLong(13),
      cursor.getLong(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17),
    )
  }

  fun loadRecord(id: Uuid): Query<RecordEntity> = loadRecord(id,
      SynchronizableQueriesLoadRecordClosure2)

  fun loadRecordStart(id: Uuid): Query<Long> = LoadRecordStartQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  fun <T : Any> loadRecordItem(id: Uuid, mapper: FunctionN<T>): Query<T> = LoadRecordItemQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)?.let{uuidOf(it)},
      cursor.getString(2),
      cursor.getString(3),
      cursor.getDouble(4),
      cursor.getLong(5),
      cursor.getLong(6)!!.let{it == 1L},
      cursor.getString(7)!!.let{uuidOf(it)},
    )
  }

  fun loadRecordItem(id: Uuid): Query<RecordEntityItem> = loadRecordItem(id,
      SynchronizableQueriesLoadRecordItemClosure2)

  fun <T : Any> listAllNonDeletedRecords(recordOrgId: Uuid?, mapper: FunctionN<T>): Query<T>
      = ListAllNonDeletedRecordsQuery(recordOrgId) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)?.let{uuidOf(it)},
      cursor.getString(2),
      cursor.getString(3),
      cursor.getDouble(4),
      cursor.getLong(5),
      cursor.getLong(6)!!.let{it == 1L},
      cursor.getString(7)!!.let{uuidOf(it)},
    )
  }

  fun listAllNonDeletedRecords(recordOrgId: Uuid?): Query<RecordEntityItem>
      = listAllNonDeletedRecords(recordOrgId, SynchronizableQueriesListAllNonDeletedRecordsClosure2)

  fun <T : Any> listAllNonDeletedRecordsFromPatient(patientId: Uuid?, mapper: FunctionN<T>): Query<T>
      = ListAllNonDeletedRecordsFromPatientQuery(patientId) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)?.let{uuidOf(it)},
      cursor.getString(2),
      cursor.getString(3),
      cursor.getDouble(4),
      cursor.getLong(5),
      cursor.getLong(6)!!.let{it == 1L},
      cursor.getString(7)!!.let{uuidOf(it)},
    )
  }

  fun listAllNonDeletedRecordsFromPatient(patientId: Uuid?): Query<RecordEntityItem>
      = listAllNonDeletedRecordsFromPatient(patientId,
      SynchronizableQueriesListAllNonDeletedRecordsFromPatientClosure2)

  fun <T : Any> loadRecordMaxServerLastSyncTime(
    orgId: Uuid?,
    recordType: RecordType,
    mapper: (Long?) -> T,
  ): Query<T> = LoadRecordMaxServerLastSyncTimeQuery(orgId, recordType) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  fun loadRecordMaxServerLastSyncTime(orgId: Uuid?, recordType: RecordType):
      Query<LoadRecordMaxServerLastSyncTime> = loadRecordMaxServerLastSyncTime(orgId, recordType,
      SynchronizableQueriesLoadRecordMaxServerLastSyncTimeClosure2)

  fun listRecordIdsWithServerSyncTime(
    orgId: Uuid?,
    recordType: RecordType,
    serverLastSyncTime: Long,
  ): Query<Uuid> = ListRecordIdsWithServerSyncTimeQuery(orgId, recordType, serverLastSyncTime) {
      cursor ->
    cursor.getString(0)!!.let{uuidOf(it)}
  }

  fun loadFailedRecordIds(orgId: Uuid?, recordType: RecordType): Query<Uuid>
      = LoadFailedRecordIdsQuery(orgId, recordType) { cursor ->
    cursor.getString(0)!!.let{uuidOf(it)}
  }

  fun <T : Any> listRecordsThatShouldBeUploaded(orgId: Uuid?, mapper: (
    id: Uuid,
    type: RecordType,
    veterinarian_id: Uuid,
    user_id: Uuid,
    device_id: Uuid,
    organization_id: Uuid,
    tracking_id: Long?,
    password: Long?,
    file_uuid: String,
    last_sync_time: Long?,
    server_last_sync_time: String?,
    pull_last_sync_time: String?,
    deleted: Boolean?,
    created_date: Long?,
    modified_date: Long?,
    modified_by: String?,
    printed_by: String?,
    species_ids: String?,
  ) -> T): Query<T> = ListRecordsThatShouldBeUploadedQuery(orgId) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)!!.let{p_type_adapter.decode(it)},
      cursor.getString(2)!!.let{uuidOf(it)},
      cursor.getString(3)!!.let{uuidOf(it)},
      cursor.getString(4)!!.let{uuidOf(it)},
      cursor.getString(5)!!.let{uuidOf(it)},
      cursor.getLong(6),
      cursor.getLong(7),
      cursor.getString(8)!!,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getLong(12)?.let{it == 1L},
      cursor.getLong(13),
      cursor.getLong(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17),
    )
  }

  fun listRecordsThatShouldBeUploaded(orgId: Uuid?): Query<ListRecordsThatShouldBeUploaded>
      = listRecordsThatShouldBeUploaded(orgId, SynchronizableQueriesListRecordsThatShouldBeUploadedClosure2)

  fun <T : Any> loadRecordMetadata(id: Uuid, mapper: (String) -> T): Query<T>
      = LoadRecordMetadataQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!
    )
  }

  fun loadRecordMetadata(id: Uuid): Query<LoadRecordMetadata> = loadRecordMetadata(id,
      SynchronizableQueriesLoadRecordMetadataClosure2)

  fun <T : Any> loadAnestheticRecord(id: Uuid, mapper: FunctionN<T>): Query<T>
      = LoadAnestheticRecordQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)?.let{uuidOf(it)},
      cursor.getString(2)?.let{uuidOf(it)},
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
    )
  }

  fun loadAnestheticRecord(id: Uuid): Query<AnestheticRecordEntityView>
      = loadAnestheticRecord(id, SynchronizableQueriesLoadAnestheticRecordClosure2)

  fun <T : Any> loadAnestheticRecords(id: Collection<Uuid>, mapper: FunctionN<T>): Query<T>
      = LoadAnestheticRecordsQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)?.let{uuidOf(it)},
      cursor.getString(2)?.let{uuidOf(it)},
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
    )
  }

  fun loadAnestheticRecords(id: Collection<Uuid>): Query<AnestheticRecordEntityView>
      = loadAnestheticRecords(id, SynchronizableQueriesLoadAnestheticRecordsClosure2)

  fun <T : Any> loadAllAnestheticRecords(orgId: Uuid?, mapper: FunctionN<T>): Query<T>
      = LoadAllAnestheticRecordsQuery(orgId) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)?.let{uuidOf(it)},
      cursor.getString(2)?.let{uuidOf(it)},
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
    )
  }

  fun loadAllAnestheticRecords(orgId: Uuid?): Query<AnestheticRecordEntityView>
      = loadAllAnestheticRecords(orgId, SynchronizableQueriesLoadAllAnestheticRecordsClosure2)

  fun anestheticRecordExists(id: Uuid): Query<Long> = AnestheticRecordExistsQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  fun <T : Any> loadAnestheticRecordsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value: Long,
    mapper: FunctionN<T>,
  ): Query<T> = LoadAnestheticRecordsToBeUploadedQuery(orgId, id, value) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)?.let{uuidOf(it)},
      cursor.getString(2)?.let{uuidOf(it)},
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
    )
  }

  fun loadAnestheticRecordsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<AnestheticRecordEntityView> = loadAnestheticRecordsToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadAnestheticRecordsToBeUploadedClosure2)

  fun <T : Any> loadNibpRecord(id: Uuid, mapper: FunctionN<T>): Query<T> = LoadNibpRecordQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)?.let{uuidOf(it)},
      cursor.getString(2)?.let{uuidOf(it)},
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
    )
  }

  fun loadNibpRecord(id: Uuid): Query<NibpRecordEntityView> = loadNibpRecord(id,
      SynchronizableQueriesLoadNibpRecordClosure2)

  fun <T : Any> loadNibpRecords(id: Collection<Uuid>, mapper: FunctionN<T>): Query<T>
      = LoadNibpRecordsQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)?.let{uuidOf(it)},
      cursor.getString(2)?.let{uuidOf(it)},
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
    )
  }

  fun loadNibpRecords(id: Collection<Uuid>): Query<NibpRecordEntityView> = loadNibpRecords(id,
      SynchronizableQueriesLoadNibpRecordsClosure2)

  fun <T : Any> loadAllNibpRecords(orgId: Uuid?, mapper: FunctionN<T>): Query<T>
      = LoadAllNibpRecordsQuery(orgId) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)?.let{uuidOf(it)},
      cursor.getString(2)?.let{uuidOf(it)},
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
    )
  }

  fun loadAllNibpRecords(orgId: Uuid?): Query<NibpRecordEntityView> = loadAllNibpRecords(orgId,
      SynchronizableQueriesLoadAllNibpRecordsClosure2)

  fun nibpRecordExists(id: Uuid): Query<Long> = NibpRecordExistsQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  fun <T : Any> loadNibpRecordsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value: Long,
    mapper: FunctionN<T>,
  ): Query<T> = LoadNibpRecordsToBeUploadedQuery(orgId, id, value) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)?.let{uuidOf(it)},
      cursor.getString(2)?.let{uuidOf(it)},
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
    )
  }

  fun loadNibpRecordsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<NibpRecordEntityView> = loadNibpRecordsToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadNibpRecordsToBeUploadedClosure2)

  fun <T : Any> loadEcgRecord(id: Uuid, mapper: (
    id1: Uuid,
    original: String,
    filtered: String,
    record_id: Uuid?,
    id_: String?,
    type: RecordType?,
    veterinarian_id: Uuid?,
    user_id: Uuid?,
    device_id: Uuid?,
    organization_id: Uuid?,
    tracking_id: Long?,
    password: Long?,
    file_uuid: String?,
    last_sync_time: Long?,
    server_last_sync_time: String?,
    pull_last_sync_time: String?,
    deleted: Boolean?,
    created_date: Long?,
    modified_date: Long?,
    modified_by: String?,
    printed_by: String?,
    species_ids: String?,
  ) -> T): Query<T> = LoadEcgRecordQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)?.let{uuidOf(it)},
      cursor.getString(4),
      cursor.getString(5)?.let{p_type_adapter.decode(it)},
      cursor.getString(6)?.let{uuidOf(it)},
      cursor.getString(7)?.let{uuidOf(it)},
      cursor.getString(8)?.let{uuidOf(it)},
      cursor.getString(9)?.let{uuidOf(it)},
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)?.let{it == 1L},
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
    )
  }

  fun loadEcgRecord(id: Uuid): Query<EcgRecordEntityView> = loadEcgRecord(id,
      SynchronizableQueriesLoadEcgRecordClosure2)

  fun <T : Any> loadEcgRecords(id: Collection<Uuid>, mapper: (
    id1: Uuid,
    original: String,
    filtered: String,
    record_id: Uuid?,
    id_: String?,
    type: RecordType?,
    veterinarian_id: Uuid?,
    user_id: Uuid?,
    device_id: Uuid?,
    organization_id: Uuid?,
    tracking_id: Long?,
    password: Long?,
    file_uuid: String?,
    last_sync_time: Long?,
    server_last_sync_time: String?,
    pull_last_sync_time: String?,
    deleted: Boolean?,
    created_date: Long?,
    modified_date: Long?,
    modified_by: String?,
    printed_by: String?,
    species_ids: String?,
  ) -> T): Query<T> = LoadEcgRecordsQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)?.let{uuidOf(it)},
      cursor.getString(4),
      cursor.getString(5)?.let{p_type_adapter.decode(it)},
      cursor.getString(6)?.let{uuidOf(it)},
      cursor.getString(7)?.let{uuidOf(it)},
      cursor.getString(8)?.let{uuidOf(it)},
      cursor.getString(9)?.let{uuidOf(it)},
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)?.let{it == 1L},
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
    )
  }

  fun loadEcgRecords(id: Collection<Uuid>): Query<EcgRecordEntityView> = loadEcgRecords(id,
      SynchronizableQueriesLoadEcgRecordsClosure2)

  fun <T : Any> loadAllEcgRecords(orgId: Uuid?, mapper: (
    id: Uuid,
    original: String,
    filtered: String,
    record_id: Uuid?,
    id_: String?,
    type: RecordType?,
    veterinarian_id: Uuid?,
    user_id: Uuid?,
    device_id: Uuid?,
    organization_id: Uuid?,
    tracking_id: Long?,
    password: Long?,
    file_uuid: String?,
    last_sync_time: Long?,
    server_last_sync_time: String?,
    pull_last_sync_time: String?,
    deleted: Boolean?,
    created_date: Long?,
    modified_date: Long?,
    modified_by: String?,
    printed_by: String?,
    species_ids: String?,
  ) -> T): Query<T> = LoadAllEcgRecordsQuery(orgId) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)?.let{uuidOf(it)},
      cursor.getString(4),
      cursor.getString(5)?.let{p_type_adapter.decode(it)},
      cursor.getString(6)?.let{uuidOf(it)},
      cursor.getString(7)?.let{uuidOf(it)},
      cursor.getString(8)?.let{uuidOf(it)},
      cursor.getString(9)?.let{uuidOf(it)},
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)?.let{it == 1L},
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
    )
  }

  fun loadAllEcgRecords(orgId: Uuid?): Query<EcgRecordEntityView> = loadAllEcgRecords(orgId,
      SynchronizableQueriesLoadAllEcgRecordsClosure2)

  fun ecgRecordExists(id: Uuid): Query<Long> = EcgRecordExistsQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  fun <T : Any> loadEcgRecordsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      original: String,
      filtered: String,
      record_id: Uuid?,
      id_: String?,
      type: RecordType?,
      veterinarian_id: Uuid?,
      user_id: Uuid?,
      device_id: Uuid?,
      organization_id: Uuid?,
      tracking_id: Long?,
      password: Long?,
      file_uuid: String?,
      last_sync_time: Long?,
      server_last_sync_time: String?,
      pull_last_sync_time: String?,
      deleted: Boolean?,
      created_date: Long?,
      modified_date: Long?,
      modified_by: String?,
      printed_by: String?,
      species_ids: String?,
    ) -> T,
  ): Query<T> = LoadEcgRecordsToBeUploadedQuery(orgId, id, value) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)?.let{uuidOf(it)},
      cursor.getString(4),
      cursor.getString(5)?.let{p_type_adapter.decode(it)},
      cursor.getString(6)?.let{uuidOf(it)},
      cursor.getString(7)?.let{uuidOf(it)},
      cursor.getString(8)?.let{uuidOf(it)},
      cursor.getString(9)?.let{uuidOf(it)},
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)?.let{it == 1L},
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
    )
  }

  fun loadEcgRecordsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<EcgRecordEntityView> = loadEcgRecordsToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadEcgRecordsToBeUploadedClosure2)
}
