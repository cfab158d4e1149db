package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid

// Queries over the synchronizable entities (establishments, patients, owners, veterinarians).
public class SynchronizableQueries(
    driver: SqlDriver,
    private val EstablishmentEntityAdapter: EstablishmentEntity.Adapter,
    private val PatientEntityAdapter: PatientEntity.Adapter,
    private val OwnerEntityAdapter: OwnerEntity.Adapter,
    private val VeterinarianEntityAdapter: VeterinarianEntity.Adapter,
    private val RecordEntityAdapter: RecordEntity.Adapter,
    private val AnestheticRecordEntityAdapter: AnestheticRecordEntity.Adapter,
    private val NibpRecordEntityAdapter: NibpRecordEntity.Adapter,
    private val EcgRecordEntityAdapter: EcgRecordEntity.Adapter,
    private val EcgReportEntityAdapter: EcgReportEntity.Adapter,
    private val TelemedicineReportRequestEntityAdapter: TelemedicineReportRequestEntity.Adapter,
    private val OrganizationAdapter: Organization.Adapter,
) : TransacterImpl(driver) {
  public fun <T : Any> loadEstablishment(id: Uuid, mapper: (
    id: Uuid,
    name: String,
    address: String?,
    phone_number: String?,
    organization_id: Uuid?,
    server_last_sync_time: Long?,
    is_just_uploaded: Boolean,
    sync_error: String?,
    last_sync_time: Long?,
    logo: String?,
    _iv: String?,
    last_local_update_time: String?,
    local_update_hash: String?,
    updated_at: String?,
  ) -> T): Query<T> = LoadEstablishmentQuery(id) { cursor ->
    EstablishmentEntityAdapter.loadEstablishmentLambda(mapper, this, cursor)
  }

  public fun loadEstablishment(id: Uuid): Query<EstablishmentEntity> =
      loadEstablishment(id, SynchronizableQueriesLoadEstablishmentClosure2)

  public fun <T : Any> loadEstablishmentMaxServerLastSyncTime(orgId: Uuid?, mapper: (
    server_last_sync_time: Long?,
  ) -> T): Query<T> = LoadEstablishmentMaxServerLastSyncTimeQuery(orgId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  public fun loadEstablishmentMaxServerLastSyncTime(orgId: Uuid?):
      Query<LoadEstablishmentMaxServerLastSyncTime> =
      loadEstablishmentMaxServerLastSyncTime(orgId,
      SynchronizableQueriesLoadEstablishmentMaxServerLastSyncTimeClosure2)

  public fun listEstablishmentIdsWithServerSyncTime(orgId: Uuid?, serverLastSyncTime: Long):
      Query<Uuid> = ListEstablishmentIdsWithServerSyncTimeQuery(orgId, serverLastSyncTime) { cursor ->
    EstablishmentEntityAdapter.listEstablishmentIdsWithServerSyncTimeLambda(this, cursor)
  }

  public fun <T : Any> listAllNonDeletedEstablishments(orgId: Uuid?, mapper: (
    id: Uuid,
    name: String,
    address: String?,
    phone_number: String?,
    organization_id: Uuid?,
    server_last_sync_time: Long?,
    is_just_uploaded: Boolean,
    sync_error: String?,
    last_sync_time: Long?,
    logo: String?,
    _iv: String?,
    last_local_update_time: String?,
    local_update_hash: String?,
    updated_at: String?,
  ) -> T): Query<T> = ListAllNonDeletedEstablishmentsQuery(orgId) { cursor ->
    EstablishmentEntityAdapter.listAllNonDeletedEstablishmentsLambda(mapper, this, cursor)
  }

  public fun listAllNonDeletedEstablishments(orgId: Uuid?): Query<EstablishmentEntity> =
      listAllNonDeletedEstablishments(orgId, SynchronizableQueriesListAllNonDeletedEstablishmentsClosure2)

  public fun <T : Any> loadEstablishmentsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      name: String,
      address: String?,
      phone_number: String?,
      organization_id: Uuid?,
      server_last_sync_time: Long?,
      is_just_uploaded: Boolean,
      sync_error: String?,
      last_sync_time: Long?,
      logo: String?,
      _iv: String?,
      last_local_update_time: String?,
      local_update_hash: String?,
      updated_at: String?,
    ) -> T,
  ): Query<T> = LoadEstablishmentsToBeUploadedQuery(orgId, id, value) { cursor ->
    EstablishmentEntityAdapter.loadEstablishmentsToBeUploadedLambda(mapper, this, cursor)
  }

  public fun loadEstablishmentsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<EstablishmentEntity> = loadEstablishmentsToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadEstablishmentsToBeUploadedClosure2)

  public fun loadFailedEstablishmentIds(orgId: Uuid?): Query<Uuid> = LoadFailedEstablishmentIdsQuery(orgId) { cursor ->
    EstablishmentEntityAdapter.loadFailedEstablishmentIdsLambda(this, cursor)
  }

  public fun <T : Any> loadPatient(id: Uuid, mapper: (
    id: Uuid,
    name: String,
    gender: String?,
    _age_year: Int?,
    _age_month: Int?,
    age_day: Int?,
    date_of_birth: Long?,
    weight: Float?,
    owner_id: Uuid,
    server_last_sync_time: Long?,
    is_just_uploaded: Boolean,
    sync_error: String?,
    chip_number: String?,
    breed_id: Uuid?,
    last_sync_time: Long?,
    last_local_update_time: String?,
    local_update_hash: String?,
  ) -> T): Query<T> = LoadPatientQuery(id) { cursor ->
    PatientEntityAdapter.loadPatientLambda(mapper, this, cursor)
  }

  public fun loadPatient(id: Uuid): Query<PatientEntity> =
      loadPatient(id, SynchronizableQueriesLoadPatientClosure2)

  public fun <T : Any> listAllNonDeletedPatients(orgId: Uuid?, mapper: (
    localId: Uuid?,
    name: String,
    ownerId: Uuid,
    ownerName: String,
    ownerPhoneNumber: String,
    id: Uuid,
    lastSyncTime: Int?,
    weight: Int,
    gender: String,
    dateOfBirth: String?,
    _age_year: String?,
    _age_month: String?,
    age_day: String,
    chipNumber: String?,
    species: String?,
    breed: String?,
    anamnesis: String?,
    patient_last_updated_at: String?,
    server_last_sync_time: Long?,
  ) -> T): Query<T> = ListAllNonDeletedPatientsQuery(orgId) { cursor ->
    PatientEntityAdapter.listAllNonDeletedPatientsLambda(mapper, this, cursor)
  }

  public fun listAllNonDeletedPatients(orgId: Uuid?): Query<PatientEntityItem> =
      listAllNonDeletedPatients(orgId, SynchronizableQueriesListAllNonDeletedPatientsClosure2)

  public fun <T : Any> loadPatientItem(patientId: Uuid, mapper: (
    localId: Uuid?,
    name: String,
    ownerId: Uuid,
    ownerName: String,
    ownerPhoneNumber: String,
    id: Uuid,
    lastSyncTime: Int?,
    weight: Int,
    gender: String,
    dateOfBirth: String?,
    _age_year: String?,
    _age_month: String?,
    age_day: String,
    chipNumber: String?,
    species: String?,
    breed: String?,
    anamnesis: String?,
    patient_last_updated_at: String?,
    server_last_sync_time: Long?,
  ) -> T): Query<T> = LoadPatientItemQuery(patientId) { cursor ->
    PatientEntityAdapter.loadPatientItemLambda(mapper, this, cursor)
  }

  public fun loadPatientItem(patientId: Uuid): Query<PatientEntityItem> =
      loadPatientItem(patientId, SynchronizableQueriesLoadPatientItemClosure2)

  public fun <T : Any> loadPatientsFromOwner(ownerId: Uuid?, mapper: (
    localId: Uuid?,
    name: String,
    ownerId: Uuid,
    ownerName: String,
    ownerPhoneNumber: String,
    id: Uuid,
    lastSyncTime: Int?,
    weight: Int,
    gender: String,
    dateOfBirth: String?,
    _age_year: String?,
    _age_month: String?,
    age_day: String,
    chipNumber: String?,
    species: String?,
    breed: String?,
    anamnesis: String?,
    patient_last_updated_at: String?,
    server_last_sync_time: Long?,
  ) -> T): Query<T> = LoadPatientsFromOwnerQuery(ownerId) { cursor ->
    PatientEntityAdapter.loadPatientsFromOwnerLambda(mapper, this, cursor)
  }

  public fun loadPatientsFromOwner(ownerId: Uuid?): Query<PatientEntityItem> =
      loadPatientsFromOwner(ownerId, SynchronizableQueriesLoadPatientsFromOwnerClosure2)

  public fun <T : Any> loadPatientsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      name: String,
      gender: String?,
      _age_year: Int?,
      _age_month: Int?,
      age_day: Int?,
      date_of_birth: Long?,
      weight: Float?,
      owner_id: Uuid,
      server_last_sync_time: Long?,
      is_just_uploaded: Boolean,
      sync_error: String?,
      chip_number: String?,
      breed_id: Uuid?,
      last_sync_time: Long?,
      last_local_update_time: String?,
      local_update_hash: String?,
    ) -> T,
  ): Query<T> = LoadPatientsToBeUploadedQuery(orgId, id, value) { cursor ->
    PatientEntityAdapter.loadPatientsToBeUploadedLambda(mapper, this, cursor)
  }

  public fun loadPatientsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<PatientEntity> = loadPatientsToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadPatientsToBeUploadedClosure2)

  public fun <T : Any> loadPatientMaxServerLastSyncTime(orgId: Uuid?,
      mapper: (server_last_sync_time: Long?) -> T): Query<T> =
      LoadPatientMaxServerLastSyncTimeQuery(orgId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  public fun loadPatientMaxServerLastSyncTime(orgId: Uuid?):
      Query<LoadPatientMaxServerLastSyncTime> = loadPatientMaxServerLastSyncTime(orgId,
      SynchronizableQueriesLoadPatientMaxServerLastSyncTimeClosure2)

  public fun listPatientIdsWithServerSyncTime(orgId: Uuid?, serverLastSyncTime: Long): Query<Uuid>
      = ListPatientIdsWithServerSyncTimeQuery(orgId, serverLastSyncTime) { cursor ->
    PatientEntityAdapter.listPatientIdsWithServerSyncTimeLambda(this, cursor)
  }

  public fun loadFailedPatientIds(orgId: Uuid?): Query<Uuid> = LoadFailedPatientIdsQuery(orgId) { cursor ->
    PatientEntityAdapter.loadFailedPatientIdsLambda(this, cursor)
  }

  public fun <T : Any> loadOwner(id: Uuid, mapper: (
    id: Uuid,
    name: String,
    age: Int?,
    address: String,
    phone_number: String,
    organization_id: Uuid,
    server_last_sync_time: Long?,
    is_just_uploaded: Boolean,
    last_sync_time: Long?,
    sync_error: String?,
    _iv: String?,
    last_local_update_time: String?,
    local_update_hash: String?,
    updated_at: String?,
  ) -> T): Query<T> = LoadOwnerQuery(id) { cursor ->
    OwnerEntityAdapter.loadOwnerLambda(mapper, this, cursor)
  }

  public fun loadOwner(id: Uuid): Query<OwnerEntity> =
      loadOwner(id, SynchronizableQueriesLoadOwnerClosure2)

  public fun <T : Any> listAllNonDeletedOwners(orgId: Uuid?, mapper: (
    id: Uuid,
    name: String,
    age: Int?,
    address: String,
    phone_number: String,
    organization_id: Uuid,
    server_last_sync_time: Long?,
    is_just_uploaded: Boolean,
    last_sync_time: Long?,
    sync_error: String?,
    _iv: String?,
    last_local_update_time: String?,
    local_update_hash: String?,
    updated_at: String?,
  ) -> T): Query<T> = ListAllNonDeletedOwnersQuery(orgId) { cursor ->
    OwnerEntityAdapter.listAllNonDeletedOwnersLambda(mapper, this, cursor)
  }

  public fun listAllNonDeletedOwners(orgId: Uuid?): Query<OwnerEntity> =
      listAllNonDeletedOwners(orgId, SynchronizableQueriesListAllNonDeletedOwnersClosure2)

  public fun <T : Any> loadOwnersToBeUpload(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      name: String,
      age: Int?,
      address: String,
      phone_number: String,
      organization_id: Uuid,
      server_last_sync_time: Long?,
      is_just_uploaded: Boolean,
      last_sync_time: Long?,
      sync_error: String?,
      _iv: String?,
      last_local_update_time: String?,
      local_update_hash: String?,
      updated_at: String?,
    ) -> T,
  ): Query<T> = LoadOwnersToBeUploadQuery(orgId, id, value) { cursor ->
    OwnerEntityAdapter.loadOwnersToBeUploadLambda(mapper, this, cursor)
  }

  public fun loadOwnersToBeUpload(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<OwnerEntity> = loadOwnersToBeUpload(orgId, id, value_,
      SynchronizableQueriesLoadOwnersToBeUploadClosure2)

  public fun <T : Any> loadOwnerMaxServerLastSyncTime(orgId: Uuid?,
      mapper: (server_last_sync_time: Long?) -> T): Query<T> =
      LoadOwnerMaxServerLastSyncTimeQuery(orgId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  public fun loadOwnerMaxServerLastSyncTime(orgId: Uuid?):
      Query<LoadOwnerMaxServerLastSyncTime> = loadOwnerMaxServerLastSyncTime(orgId,
      SynchronizableQueriesLoadOwnerMaxServerLastSyncTimeClosure2)

  public fun listOwnerIdsWithServerSyncTime(orgId: Uuid?, serverLastSyncTime: Long): Query<Uuid> =
      ListOwnerIdsWithServerSyncTimeQuery(orgId, serverLastSyncTime) { cursor ->
    OwnerEntityAdapter.listOwnerIdsWithServerSyncTimeLambda(this, cursor)
  }

  public fun loadFailedOwnerIds(orgId: Uuid?): Query<Uuid> = LoadFailedOwnerIdsQuery(orgId) { cursor ->
    OwnerEntityAdapter.loadFailedOwnerIdsLambda(this, cursor)
  }

  public fun <T : Any> loadVeterinarian(id: Uuid, mapper: (
    id: Uuid,
    name: String,
    id_username: String,
    establishment_id: Uuid,
    last_sync_time: Long?,
    is_just_uploaded: Boolean,
    sync_error: String?,
    server_last_sync_time: Long?,
    logo: String?,
    _iv: String?,
    last_local_update_time: String?,
    local_update_hash: String?,
    updated_at: String?,
    organization_id: Uuid,
  ) -> T): Query<T> = LoadVeterinarianQuery(id) { cursor ->
    VeterinarianEntityAdapter.loadVeterinarianLambda(mapper, this, cursor)
  }

  public fun loadVeterinarian(id: Uuid): Query<VeterinarianEntity> =
      loadVeterinarian(id, SynchronizableQueriesLoadVeterinarianClosure2)

  public fun <T : Any> listAllNonDeletedVeterinarians(orgId: Uuid?, mapper: (
    id: Uuid,
    name: String,
    id_username: String,
    establishment_id: Uuid,
    last_sync_time: Long?,
    is_just_uploaded: Boolean,
    sync_error: String?,
    server_last_sync_time: Long?,
    logo: String?,
    _iv: String?,
    last_local_update_time: String?,
    local_update_hash: String?,
    updated_at: String?,
    organization_id: Uuid,
  ) -> T): Query<T> = ListAllNonDeletedVeterinariansQuery(orgId) { cursor ->
    VeterinarianEntityAdapter.listAllNonDeletedVeterinariansLambda(mapper, this, cursor)
  }

  public fun listAllNonDeletedVeterinarians(orgId: Uuid?): Query<VeterinarianEntity> =
      listAllNonDeletedVeterinarians(orgId, SynchronizableQueriesListAllNonDeletedVeterinariansClosure2)

  public fun <T : Any> loadVeterinariansToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      name: String,
      id_username: String,
      establishment_id: Uuid,
      last_sync_time: Long?,
      is_just_uploaded: Boolean,
      sync_error: String?,
      server_last_sync_time: Long?,
      logo: String?,
      _iv: String?,
      last_local_update_time: String?,
      local_update_hash: String?,
      updated_at: String?,
      organization_id: Uuid,
    ) -> T,
  ): Query<T> = LoadVeterinariansToBeUploadedQuery(orgId, id, value) { cursor ->
    VeterinarianEntityAdapter.loadVeterinariansToBeUploadedLambda(mapper, this, cursor)
  }

}
