/*
 * Reads and writes the tables for establishments, patients, owners, veterinarians, records with
 * their anesthetic, NIBP and ECG details, ECG reports and telemedicine requests. Each read has a
 * mapper-taking overload and a default-mapper overload. Both build an inner Query class that binds
 * parameters, runs SQL through the driver and registers listeners on the tables it reads, while
 * private readers decode cursor columns by position through the injected column adapters. Each
 * write runs one statement and then calls notifyQueries with the tables it affects, so listening
 * queries re-run. Sync state lives in serverLastSyncTime, lastModified and syncError, which the
 * upload, failed-id and force-sync statements read and reset.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.functions.FunctionN
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType
import vet.inpulse.core.models.model.TelemedicineReportRequestState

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
  /**
   * Builds a lazy query for establishments whose id equals the argument; no SQL runs until the
   * caller executes it. Each row goes through readLoadEstablishment, which decodes the 14 selected
   * columns in SELECT order (id, name, address, legalName, orgId, lastModified, deleted, logoUrl,
   * serverLastSyncTime, syncError, registrationType, registrationValue, phoneNumbers, extraData)
   * and passes them to mapper by position, so the mapper's parameter names play no part. A NULL in
   * id, name, lastModified, deleted or serverLastSyncTime throws, because those reads use !!.
   */
  public fun <T : Any> loadEstablishment(id: Uuid, mapper: (
    id: Uuid,
    name: String,
    address: String?,
    phone_number: String?,
    organization_id: Uuid?,
    lastModified: Long,
    is_just_uploaded: Boolean,
    sync_error: String?,
    serverLastSyncTime: Long,
    logo: String?,
    _iv: String?,
    last_local_update_time: String?,
    local_update_hash: String?,
    updated_at: String?,
  ) -> T): Query<T> = LoadEstablishmentQuery(id) { cursor ->
    EstablishmentEntityAdapter.readLoadEstablishment(mapper, this, cursor)
  }

  /**
   * Same query as the mapper overload, with SynchronizableQueriesLoadEstablishmentClosure turning
   * each 14-value row into an EstablishmentEntity. A change to the SELECT list has to be matched
   * both in the reader and in that closure.
   */
  public fun loadEstablishment(id: Uuid): Query<EstablishmentEntity> =
      loadEstablishment(id, SynchronizableQueriesLoadEstablishmentClosure)

  /**
   * Returns a single row holding MAX(serverLastSyncTime) for the organisation. When no row
   * matches, MAX still yields one row whose value is NULL, so mapper receives null instead of the
   * query coming back empty. A null orgId makes the WHERE clause use IS, which aggregates the rows
   * that have no organisation. The cast to T holds because the helper returns whatever mapper
   * returned.
   */
  public fun <T : Any> loadEstablishmentMaxServerLastSyncTime(orgId: Uuid?, mapper: (
    server_last_sync_time: Long?,
  ) -> T): Query<T> = LoadEstablishmentMaxServerLastSyncTimeQuery(orgId) { cursor ->
    mapLoadEstablishmentMaxServerLastSyncTime(mapper, cursor) as T
  }

  /**
   * Default-mapper form; wraps the nullable maximum in LoadEstablishmentMaxServerLastSyncTime.
   */
  public fun loadEstablishmentMaxServerLastSyncTime(orgId: Uuid?):
      Query<LoadEstablishmentMaxServerLastSyncTime> =
      loadEstablishmentMaxServerLastSyncTime(orgId,
      SynchronizableQueriesLoadEstablishmentMaxServerLastSyncTimeClosure)

  /**
   * Lists the ids of the organisation's establishments whose serverLastSyncTime equals the
   * argument exactly. Given the value from loadEstablishmentMaxServerLastSyncTime, it returns the
   * rows that carry the newest server stamp: a maximum of 42 returns every id stamped 42 and no
   * others. Ids are decoded with the establishment idAdapter, and a NULL id throws.
   */
  public fun listEstablishmentIdsWithServerSyncTime(orgId: Uuid?, serverLastSyncTime: Long):
      Query<Uuid> = ListEstablishmentIdsWithServerSyncTimeQuery(orgId, serverLastSyncTime) { cursor ->
    EstablishmentEntityAdapter.readListEstablishmentIdsWithServerSyncTime(this, cursor)
  }

  /**
   * Lists the organisation's establishments with deleted = 0. A soft delete through
   * updateDeleteStatusFromEstablishment removes a row from this list, while loadEstablishment can
   * still read it by id. Row decoding matches loadEstablishment column for column.
   */
  public fun <T : Any> listAllNonDeletedEstablishments(orgId: Uuid?, mapper: (
    id: Uuid,
    name: String,
    address: String?,
    phone_number: String?,
    organization_id: Uuid?,
    lastModified: Long,
    is_just_uploaded: Boolean,
    sync_error: String?,
    serverLastSyncTime: Long,
    logo: String?,
    _iv: String?,
    last_local_update_time: String?,
    local_update_hash: String?,
    updated_at: String?,
  ) -> T): Query<T> = ListAllNonDeletedEstablishmentsQuery(orgId) { cursor ->
    EstablishmentEntityAdapter.readListAllNonDeletedEstablishments(mapper, this, cursor)
  }

  /**
   * Default-mapper form producing EstablishmentEntity rows.
   */
  public fun listAllNonDeletedEstablishments(orgId: Uuid?): Query<EstablishmentEntity> =
      listAllNonDeletedEstablishments(orgId, SynchronizableQueriesListAllNonDeletedEstablishmentsClosure)

  /**
   * Selects the next batch to upload: the organisation's rows with serverLastSyncTime = 0 and
   * lastModified > 0, minus every id in id, capped by LIMIT value. Example: orgId set, id = {a,
   * b}, value = 20 binds four parameters in order (orgId, a, b, 20) and returns at most 20 rows.
   * Passing the ids already being uploaded keeps a second call from returning them again. With
   * value 0 the query returns no rows. The deleted flag is not tested, so soft-deleted rows that
   * meet the rule are included.
   */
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
      lastModified: Long,
      is_just_uploaded: Boolean,
      sync_error: String?,
      serverLastSyncTime: Long,
      logo: String?,
      _iv: String?,
      last_local_update_time: String?,
      local_update_hash: String?,
      updated_at: String?,
    ) -> T,
  ): Query<T> = LoadEstablishmentsToBeUploadedQuery(orgId, id, value) { cursor ->
    EstablishmentEntityAdapter.readLoadEstablishmentsToBeUploaded(mapper, this, cursor)
  }

  /**
   * Default-mapper form; value_ is forwarded unchanged as the LIMIT.
   */
  public fun loadEstablishmentsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<EstablishmentEntity> = loadEstablishmentsToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadEstablishmentsToBeUploadedClosure)

  /**
   * Ids whose syncError is set and whose lastModified is exactly 0. updateEstablishmentSyncError
   * writes both columns, so an error stored together with lastModified 0 lands here. The same row
   * then leaves loadEstablishmentsToBeUploaded, because that query needs lastModified > 0.
   */
  public fun loadFailedEstablishmentIds(orgId: Uuid?): Query<Uuid> = LoadFailedEstablishmentIdsQuery(orgId) { cursor ->
    EstablishmentEntityAdapter.readLoadFailedEstablishmentIds(this, cursor)
  }

  /**
   * Loads patients by id from the 17 PatientEntity columns. readLoadPatient passes them by
   * position: id, name, ownerName, gender (a Long through genderAdapter), speciesId and breedId
   * (Longs through their adapters), birthDate, weight (a Double through weightAdapter), orgId,
   * lastModified, deleted, customSpecies, customBreed, ownerId, serverLastSyncTime, syncError,
   * extraData. The mapper's own parameter names do not change that order, so the fourth argument
   * is the decoded gender whatever it is called.
   */
  public fun <T : Any> loadPatient(id: Uuid, mapper: (
    id: Uuid,
    name: String,
    gender: String?,
    _age_year: Int?,
    _age_month: Int?,
    age_day: Int?,
    date_of_birth: Long?,
    weight: Float?,
    orgId: Uuid?,
    lastModified: Long,
    is_just_uploaded: Boolean,
    sync_error: String?,
    chip_number: String?,
    breed_id: Uuid?,
    serverLastSyncTime: Long,
    last_local_update_time: String?,
    local_update_hash: String?,
  ) -> T): Query<T> = LoadPatientQuery(id) { cursor ->
    PatientEntityAdapter.readLoadPatient(mapper, this, cursor)
  }

  /**
   * Default-mapper form producing PatientEntity rows.
   */
  public fun loadPatient(id: Uuid): Query<PatientEntity> =
      loadPatient(id, SynchronizableQueriesLoadPatientClosure)

  /**
   * Reads 19 columns from PatientEntityItem for the organisation, filtered in SQL only by orgId.
   * Each row arrives in SELECT order: patientId, patientName, ownerId, ownerName,
   * ownerNameFromPatient, orgId, speciesId, breedId, customSpecies, customBreed, breedPt, breedEn,
   * breedEs, breedVariants, speciesPt, speciesEn, speciesEs, patientSyncError,
   * patientLastModified. So the seventh argument carries speciesId, whatever the mapper calls it.
   * The query listens on the patient, owner, breed and species tables.
   */
  public fun <T : Any> listAllNonDeletedPatients(orgId: Uuid?, mapper: (
    patientId: Uuid,
    name: String,
    ownerId: Uuid?,
    ownerName: String?,
    ownerNameFromPatient: String?,
    orgId: Uuid?,
    lastSyncTime: Int?,
    breedId: Int?,
    customSpecies: String?,
    dateOfBirth: String?,
    _age_year: String?,
    _age_month: String?,
    breedEs: String?,
    chipNumber: String?,
    species: String?,
    breed: String?,
    anamnesis: String?,
    patient_last_updated_at: String?,
    patientLastModified: Long,
  ) -> T): Query<T> = ListAllNonDeletedPatientsQuery(orgId) { cursor ->
    PatientEntityAdapter.readListAllNonDeletedPatients(mapper, this, cursor)
  }

  /**
   * Default-mapper form producing PatientEntityItem rows.
   */
  public fun listAllNonDeletedPatients(orgId: Uuid?): Query<PatientEntityItem> =
      listAllNonDeletedPatients(orgId, SynchronizableQueriesListAllNonDeletedPatientsClosure)

  /**
   * Same 19-column PatientEntityItem row as listAllNonDeletedPatients, selected by patientId. Its
   * SQL never changes, so it runs under a constant identifier, while the orgId form passes null
   * because its text switches between IS and =.
   */
  public fun <T : Any> loadPatientItem(patientId: Uuid, mapper: (
    patientId: Uuid,
    name: String,
    ownerId: Uuid?,
    ownerName: String?,
    ownerNameFromPatient: String?,
    orgId: Uuid?,
    lastSyncTime: Int?,
    breedId: Int?,
    customSpecies: String?,
    dateOfBirth: String?,
    _age_year: String?,
    _age_month: String?,
    breedEs: String?,
    chipNumber: String?,
    species: String?,
    breed: String?,
    anamnesis: String?,
    patient_last_updated_at: String?,
    patientLastModified: Long,
  ) -> T): Query<T> = LoadPatientItemQuery(patientId) { cursor ->
    PatientEntityAdapter.readLoadPatientItem(mapper, this, cursor)
  }

  /**
   * Default-mapper form for one patient item.
   */
  public fun loadPatientItem(patientId: Uuid): Query<PatientEntityItem> =
      loadPatientItem(patientId, SynchronizableQueriesLoadPatientItemClosure)

  /**
   * Patients of one owner from PatientEntityItem. A null ownerId switches the clause to IS NULL,
   * which returns the patients that have no owner rather than no rows.
   */
  public fun <T : Any> loadPatientsFromOwner(ownerId: Uuid?, mapper: (
    patientId: Uuid,
    name: String,
    ownerId: Uuid?,
    ownerName: String?,
    ownerNameFromPatient: String?,
    orgId: Uuid?,
    lastSyncTime: Int?,
    breedId: Int?,
    customSpecies: String?,
    dateOfBirth: String?,
    _age_year: String?,
    _age_month: String?,
    breedEs: String?,
    chipNumber: String?,
    species: String?,
    breed: String?,
    anamnesis: String?,
    patient_last_updated_at: String?,
    patientLastModified: Long,
  ) -> T): Query<T> = LoadPatientsFromOwnerQuery(ownerId) { cursor ->
    PatientEntityAdapter.readLoadPatientsFromOwner(mapper, this, cursor)
  }

  /**
   * Default-mapper form producing PatientEntityItem rows.
   */
  public fun loadPatientsFromOwner(ownerId: Uuid?): Query<PatientEntityItem> =
      loadPatientsFromOwner(ownerId, SynchronizableQueriesLoadPatientsFromOwnerClosure)

  /**
   * Upload batch for patients under the same rule as establishments: serverLastSyncTime = 0,
   * lastModified > 0, id not in the excluded set, at most value rows. With id = {p1} and value =
   * 50 the statement binds three parameters: orgId, p1 and 50. Rows are decoded exactly like
   * loadPatient.
   */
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
      orgId: Uuid?,
      lastModified: Long,
      is_just_uploaded: Boolean,
      sync_error: String?,
      chip_number: String?,
      breed_id: Uuid?,
      serverLastSyncTime: Long,
      last_local_update_time: String?,
      local_update_hash: String?,
    ) -> T,
  ): Query<T> = LoadPatientsToBeUploadedQuery(orgId, id, value) { cursor ->
    PatientEntityAdapter.readLoadPatientsToBeUploaded(mapper, this, cursor)
  }

  /**
   * Default-mapper form producing PatientEntity rows.
   */
  public fun loadPatientsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<PatientEntity> = loadPatientsToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadPatientsToBeUploadedClosure)

  /**
   * Nullable maximum of serverLastSyncTime over the organisation's patients; NULL when no patient
   * matches, including an empty table.
   */
  public fun <T : Any> loadPatientMaxServerLastSyncTime(orgId: Uuid?,
      mapper: (server_last_sync_time: Long?) -> T): Query<T> =
      LoadPatientMaxServerLastSyncTimeQuery(orgId) { cursor ->
    mapLoadPatientMaxServerLastSyncTime(mapper, cursor) as T
  }

  /**
   * Default-mapper form wrapping the maximum in LoadPatientMaxServerLastSyncTime.
   */
  public fun loadPatientMaxServerLastSyncTime(orgId: Uuid?):
      Query<LoadPatientMaxServerLastSyncTime> = loadPatientMaxServerLastSyncTime(orgId,
      SynchronizableQueriesLoadPatientMaxServerLastSyncTimeClosure)

  /**
   * Patient ids in the organisation stamped with exactly this serverLastSyncTime.
   */
  public fun listPatientIdsWithServerSyncTime(orgId: Uuid?, serverLastSyncTime: Long): Query<Uuid>
      = ListPatientIdsWithServerSyncTimeQuery(orgId, serverLastSyncTime) { cursor ->
    PatientEntityAdapter.readListPatientIdsWithServerSyncTime(this, cursor)
  }

  /**
   * Patient ids with a syncError and lastModified = 0, the state that updatePatientSyncError
   * leaves when it is called with lastModified 0.
   */
  public fun loadFailedPatientIds(orgId: Uuid?): Query<Uuid> = LoadFailedPatientIdsQuery(orgId) { cursor ->
    PatientEntityAdapter.readLoadFailedPatientIds(this, cursor)
  }

  // Row mappers for the owner, veterinarian and record synchronization queries.
  public fun <T : Any> loadOwner(id: Uuid, mapper: (
    id: Uuid,
    name: String,
    age: Int?,
    email: String?,
    address: String?,
    orgId: Uuid?,
    lastModified: Long,
    is_just_uploaded: Boolean,
    serverLastSyncTime: Long,
    sync_error: String?,
    _iv: String?,
    last_local_update_time: String?,
    local_update_hash: String?,
    updated_at: String?,
  ) -> T): Query<T> = LoadOwnerQuery(id) { cursor ->
    OwnerEntityAdapter.readLoadOwner(mapper, this, cursor)
  }

  /**
   * Default-mapper form for loadOwner, whose row holds the 14 OwnerEntity columns in this order:
   * id, name, gender (through genderAdapter), email, address, orgId, lastModified, deleted,
   * serverLastSyncTime, syncError, registrationType, registrationValue, phoneNumbers, extraData.
   */
  public fun loadOwner(id: Uuid): Query<OwnerEntity> =
      loadOwner(id, SynchronizableQueriesLoadOwnerClosure)

  /**
   * The organisation's owners with deleted = 0. updateDeleteStatusFromOwner is the statement that
   * moves an owner in or out of this list.
   */
  public fun <T : Any> listAllNonDeletedOwners(orgId: Uuid?, mapper: (
    id: Uuid,
    name: String,
    age: Int?,
    email: String?,
    address: String?,
    orgId: Uuid?,
    lastModified: Long,
    is_just_uploaded: Boolean,
    serverLastSyncTime: Long,
    sync_error: String?,
    _iv: String?,
    last_local_update_time: String?,
    local_update_hash: String?,
    updated_at: String?,
  ) -> T): Query<T> = ListAllNonDeletedOwnersQuery(orgId) { cursor ->
    OwnerEntityAdapter.readListAllNonDeletedOwners(mapper, this, cursor)
  }

  /**
   * Default-mapper form producing OwnerEntity rows.
   */
  public fun listAllNonDeletedOwners(orgId: Uuid?): Query<OwnerEntity> =
      listAllNonDeletedOwners(orgId, SynchronizableQueriesListAllNonDeletedOwnersClosure)

  /**
   * Owner upload batch: serverLastSyncTime = 0, lastModified > 0, id not in id, LIMIT value. Its
   * reader decodes the row inline through the owner adapters instead of going through
   * mapLoadOwner, with the same column order.
   */
  public fun <T : Any> loadOwnersToBeUpload(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      name: String,
      age: Int?,
      email: String?,
      address: String?,
      orgId: Uuid?,
      lastModified: Long,
      is_just_uploaded: Boolean,
      serverLastSyncTime: Long,
      sync_error: String?,
      _iv: String?,
      last_local_update_time: String?,
      local_update_hash: String?,
      updated_at: String?,
    ) -> T,
  ): Query<T> = LoadOwnersToBeUploadQuery(orgId, id, value) { cursor ->
    OwnerEntityAdapter.readLoadOwnersToBeUpload(mapper, this, cursor)
  }

  /**
   * Default-mapper form; value_ becomes the LIMIT.
   */
  public fun loadOwnersToBeUpload(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<OwnerEntity> = loadOwnersToBeUpload(orgId, id, value_,
      SynchronizableQueriesLoadOwnersToBeUploadClosure)

  /**
   * Reads the single MAX(serverLastSyncTime) column directly. getLong returns null for the NULL
   * that MAX yields over no rows, which is why the mapper takes Long?.
   */
  public fun <T : Any> loadOwnerMaxServerLastSyncTime(orgId: Uuid?,
      mapper: (server_last_sync_time: Long?) -> T): Query<T> =
      LoadOwnerMaxServerLastSyncTimeQuery(orgId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Default-mapper form wrapping the value in LoadOwnerMaxServerLastSyncTime.
   */
  public fun loadOwnerMaxServerLastSyncTime(orgId: Uuid?):
      Query<LoadOwnerMaxServerLastSyncTime> = loadOwnerMaxServerLastSyncTime(orgId,
      SynchronizableQueriesLoadOwnerMaxServerLastSyncTimeClosure)

  /**
   * Owner ids whose serverLastSyncTime equals the argument.
   */
  public fun listOwnerIdsWithServerSyncTime(orgId: Uuid?, serverLastSyncTime: Long): Query<Uuid> =
      ListOwnerIdsWithServerSyncTimeQuery(orgId, serverLastSyncTime) { cursor ->
    OwnerEntityAdapter.readListOwnerIdsWithServerSyncTime(this, cursor)
  }

  /**
   * Owner ids that carry a syncError with lastModified = 0.
   */
  public fun loadFailedOwnerIds(orgId: Uuid?): Query<Uuid> = LoadFailedOwnerIdsQuery(orgId) { cursor ->
    OwnerEntityAdapter.readLoadFailedOwnerIds(this, cursor)
  }

  /*
   * Query factories for veterinarians, records, anesthetic records, NIBP records and ECG records.
   * Each factory builds a Query from its parameters and a row mapper, or uses a default mapper
   * when none is given.
   */
  public fun <T : Any> loadVeterinarian(id: Uuid, mapper: (
    id: Uuid,
    name: String,
    email: String?,
    orgId: Uuid?,
    phoneNumber: Long,
    oftenOffDuty: Boolean,
    bio: String?,
    clientSyncTime: Long,
    address: String?,
    city: String?,
    street: String?,
    streetNo: String?,
    phoneNo: String?,
    userId: Uuid?,
  ) -> T): Query<T> = LoadVeterinarianQuery(id) { cursor ->
    VeterinarianEntityAdapter.readLoadVeterinarian(mapper, this, cursor)
  }

  /**
   * Default-mapper form for loadVeterinarian. The row holds the 14 VeterinarianEntity columns: id,
   * name, email, orgId, lastModified, deleted, signatureUrl, serverLastSyncTime, syncError,
   * registrationType, registrationValue, phoneNumbers, extraData, userId. By position, the fifth
   * mapper argument carries lastModified and the sixth carries deleted.
   */
  public fun loadVeterinarian(id: Uuid): Query<VeterinarianEntity> =
      loadVeterinarian(id, SynchronizableQueriesLoadVeterinarianClosure)

  /**
   * Lists all non-deleted veterinarians from the local database.
   */
  public fun <T : Any> listAllNonDeletedVeterinarians(orgId: Uuid?, mapper: (
    id: Uuid,
    name: String,
    email: String?,
    orgId: Uuid?,
    phoneNumber: Long,
    oftenOffDuty: Boolean,
    bio: String?,
    clientSyncTime: Long,
    address: String?,
    city: String?,
    street: String?,
    streetNo: String?,
    phoneNo: String?,
    userId: Uuid?,
  ) -> T): Query<T> = ListAllNonDeletedVeterinariansQuery(orgId) { cursor ->
    VeterinarianEntityAdapter.readListAllNonDeletedVeterinarians(mapper, this, cursor)
  }

  /**
   * Default-mapper form; its reader delegates to readLoadVeterinarian because the columns are the
   * same.
   */
  public fun listAllNonDeletedVeterinarians(orgId: Uuid?): Query<VeterinarianEntity> =
      listAllNonDeletedVeterinarians(orgId, SynchronizableQueriesListAllNonDeletedVeterinariansClosure)

  /**
   * Veterinarian upload batch under the shared rule: serverLastSyncTime = 0, lastModified > 0, the
   * ids in id skipped, at most value rows.
   */
  public fun <T : Any> loadVeterinariansToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      name: String,
      email: String?,
      orgId: Uuid?,
      phoneNumber: Long,
      oftenOffDuty: Boolean,
      bio: String?,
      clientSyncTime: Long,
      address: String?,
      city: String?,
      street: String?,
      streetNo: String?,
      phoneNo: String?,
      userId: Uuid?,
    ) -> T,
  ): Query<T> = LoadVeterinariansToBeUploadedQuery(orgId, id, value) { cursor ->
    VeterinarianEntityAdapter.readLoadVeterinariansToBeUploaded(mapper, this, cursor)
  }

  /**
   * Default-mapper form producing VeterinarianEntity rows.
   */
  fun loadVeterinariansToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<VeterinarianEntity> = loadVeterinariansToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadVeterinariansToBeUploadedClosure)

  /**
   * Maximum serverLastSyncTime for the organisation's veterinarians, null when none match.
   */
  fun <T : Any> loadVeterinarianMaxServerLastSyncTime(orgId: Uuid?, mapper: (Long?) -> T): Query<T>
      = LoadVeterinarianMaxServerLastSyncTimeQuery(orgId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Default-mapper form wrapping the maximum.
   */
  fun loadVeterinarianMaxServerLastSyncTime(orgId: Uuid?): Query<LoadVeterinarianMaxServerLastSyncTime>
      = loadVeterinarianMaxServerLastSyncTime(orgId,
      SynchronizableQueriesLoadVeterinarianMaxServerLastSyncTimeClosure)

  /**
   * Veterinarian ids stamped with this serverLastSyncTime; the id column is decoded with the
   * veterinarian idAdapter and read with !!.
   */
  fun listVeterinarianIdsWithServerSyncTime(orgId: Uuid?, serverLastSyncTime: Long): Query<Uuid>
      = ListVeterinarianIdsWithServerSyncTimeQuery(orgId, serverLastSyncTime) { cursor ->
    VeterinarianEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Veterinarian ids with a syncError and lastModified = 0.
   */
  fun loadFailedVeterinarianIds(orgId: Uuid?): Query<Uuid>
      = LoadFailedVeterinarianIdsQuery(orgId) { cursor ->
    VeterinarianEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Lists all non-deleted veterinarians for the given user id.
   */
  public fun <T : Any> listAllNonDeletedVeterinariansFromUser(userId: Uuid?, mapper: (
    id: Uuid,
    firstName: String,
    email: String?,
    orgId: Uuid?,
    phoneNumber: Long,
    oftenOffDuty: Boolean,
    organization_policies_url: String?,
    clientSyncTime: Long,
    address: String?,
    display_name: String?,
    street: String?,
    streetNo: String?,
    title: String?,
    speciality_terms_id: Uuid?,
  ) -> T): Query<T> = ListAllNonDeletedVeterinariansFromUserQuery(userId) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)?.let{uuidOf(it)},
      cursor.getLong(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getString(6),
      cursor.getLong(7)!!,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)?.let{uuidOf(it)},
    )
  }

  /**
   * Default-mapper form of the userId lookup. Its reader parses the id, orgId and userId columns
   * with Uuid.parse, which throws on text that is not a UUID. A null userId matches, through IS,
   * the veterinarians that have no user.
   */
  fun listAllNonDeletedVeterinariansFromUser(userId: Uuid?): Query<VeterinarianEntity>
      = listAllNonDeletedVeterinariansFromUser(userId,
      SynchronizableQueriesListAllNonDeletedVeterinariansFromUserClosure)

  /**
   * Loads records by id from the 18 RecordEntity columns: id, recordType (a Long through
   * recordTypeAdapter), patientId, establishmentId, responsibleId, orgId, recordStart, recordEnd,
   * refCode, dataUploadTimestamp, dataUrl, dataHash, deleted, lastModified, serverLastSyncTime,
   * syncError, metadata, recordExtraData. patientId is parsed with Uuid.parse, while the other ids
   * go through RecordEntityAdapter. recordEnd may be null; recordStart, deleted, lastModified and
   * serverLastSyncTime may not.
   */
  public fun <T : Any> loadRecord(id: Uuid, mapper: (
    id: Uuid,
    type: RecordType,
    patientId: Uuid?,
    establishmentId: Uuid?,
    responsibleId: Uuid?,
    orgId: Uuid?,
    clientSyncTime: Long,
    serverSyncTime: Long?,
    staticEntity: String?,
    deadline: Long?,
    report: String?,
    editorPatient: String?,
    isCanceled: Boolean,
    allergies: Long,
    admissionDate: Long,
    admissionText: String?,
    anamnesis: String?,
    releaseText: String?,
  ) -> T): Query<T> = LoadRecordQuery(id) { cursor ->
    mapper(
      RecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)?.let{uuidOf(it)},
      cursor.getString(3)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(4)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(5)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(6)!!,
      cursor.getLong(7),
      cursor.getString(8),
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getBoolean(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17)
    )
  }

  /**
   * Default-mapper form producing RecordEntity rows.
   */
  fun loadRecord(id: Uuid): Query<RecordEntity> = loadRecord(id,
      SynchronizableQueriesLoadRecordClosure)

  /**
   * Only the recordStart column of the record; a NULL there throws through !!.
   */
  fun loadRecordStart(id: Uuid): Query<Long> = LoadRecordStartQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Reads one RecordEntityItem row of 36 columns and hands all of them to a FunctionN mapper. The
   * compiler checks neither the mapper's arity nor its argument types, so a mapper that expects a
   * different count fails only at runtime.
   */
  fun <T : Any> loadRecordItem(id: Uuid, mapper: FunctionN<T>): Query<T> = LoadRecordItemQuery(id) { cursor ->
    cursor.rowToRecordItem(mapper)
  }

  /**
   * Default-mapper form producing RecordEntityItem.
   */
  fun loadRecordItem(id: Uuid): Query<RecordEntityItem> = loadRecordItem(id,
      SynchronizableQueriesLoadRecordItemClosure)

  /**
   * All RecordEntityItem rows for recordOrgId, compared with IS when it is null. Rows go through
   * rowToRecordListItem, which decodes the same 36 columns as rowToRecordItem.
   */
  fun <T : Any> listAllNonDeletedRecords(recordOrgId: Uuid?, mapper: FunctionN<T>): Query<T>
      = ListAllNonDeletedRecordsQuery(recordOrgId) { cursor ->
    cursor.rowToRecordListItem(mapper)
  }

  /**
   * Default-mapper form producing RecordEntityItem rows.
   */
  fun listAllNonDeletedRecords(recordOrgId: Uuid?): Query<RecordEntityItem>
      = listAllNonDeletedRecords(recordOrgId, SynchronizableQueriesListAllNonDeletedRecordsClosure)

  /**
   * RecordEntityItem rows for one patient; a null patientId returns the records that have no
   * patient.
   */
  fun <T : Any> listAllNonDeletedRecordsFromPatient(patientId: Uuid?, mapper: FunctionN<T>): Query<T>
      = ListAllNonDeletedRecordsFromPatientQuery(patientId) { cursor ->
    cursor.rowToRecordListFromPatientItem(mapper)
  }

  /**
   * Default-mapper form for the per-patient record list.
   */
  fun listAllNonDeletedRecordsFromPatient(patientId: Uuid?): Query<RecordEntityItem>
      = listAllNonDeletedRecordsFromPatient(patientId,
      SynchronizableQueriesListAllNonDeletedRecordsFromPatientClosure)

  /**
   * Maximum serverLastSyncTime among the organisation's records of one type, with recordType
   * encoded to its stored Long. Each record type therefore has its own maximum: the value for one
   * type ignores rows of every other type.
   */
  fun <T : Any> loadRecordMaxServerLastSyncTime(
    orgId: Uuid?,
    recordType: RecordType,
    mapper: (Long?) -> T,
  ): Query<T> = LoadRecordMaxServerLastSyncTimeQuery(orgId, recordType) { cursor ->
    cursor.rowToRecordMaxServerLastSyncTime(mapper)
  }

  /**
   * Default-mapper form wrapping the maximum in LoadRecordMaxServerLastSyncTime.
   */
  fun loadRecordMaxServerLastSyncTime(orgId: Uuid?, recordType: RecordType):
      Query<LoadRecordMaxServerLastSyncTime> = loadRecordMaxServerLastSyncTime(orgId, recordType,
      SynchronizableQueriesLoadRecordMaxServerLastSyncTimeClosure)

  /**
   * Ids of records of this type and organisation stamped with exactly serverLastSyncTime. The id
   * text is parsed with Uuid.parse, not with the record idAdapter.
   */
  fun listRecordIdsWithServerSyncTime(
    orgId: Uuid?,
    recordType: RecordType,
    serverLastSyncTime: Long,
  ): Query<Uuid> = ListRecordIdsWithServerSyncTimeQuery(orgId, recordType, serverLastSyncTime) {
      cursor ->
    cursor.getString(0)!!.let{uuidOf(it)}
  }

  /**
   * Record ids of this type with a syncError and lastModified = 0.
   */
  fun loadFailedRecordIds(orgId: Uuid?, recordType: RecordType): Query<Uuid>
      = LoadFailedRecordIdsQuery(orgId, recordType) { cursor ->
    cursor.getString(0)!!.let{uuidOf(it)}
  }

  /**
   * Queries whose row mappers turn database cursor rows into record values
   * for the upload and loading queries.
   */
  fun <T : Any> listRecordsThatShouldBeUploaded(orgId: Uuid?, mapper: (
    Uuid,
    RecordType,
    Uuid?,
    Uuid?,
    Uuid?,
    Uuid?,
    kotlin.Long,
    kotlin.Long,
    kotlin.String?,
    kotlin.Long?,
    kotlin.String?,
    kotlin.String?,
    kotlin.Boolean,
    kotlin.Long,
    kotlin.Long,
    kotlin.String?,
    kotlin.String?,
    kotlin.String?,
  ) -> T): Query<T> = ListRecordsThatShouldBeUploadedQuery(orgId) { cursor ->
    mapper(
      RecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)?.let {  RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(3)?.let {  RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(4)?.let {  RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(5)?.let {  RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getString(8),
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getBoolean(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17)
    )
  }

  /**
   * Default-mapper form of the list of finished records whose data is not yet uploaded: records
   * with dataUrl IS NULL and recordEnd IS NOT NULL. The reader's !! on the recordEnd column cannot
   * throw, because the WHERE clause excludes a NULL recordEnd. updateRecordAfterDataIsUploaded
   * takes a record out of this list when it stores a non-null dataUrl.
   */
  fun listRecordsThatShouldBeUploaded(orgId: Uuid?): Query<ListRecordsThatShouldBeUploaded>
      = listRecordsThatShouldBeUploaded(orgId, SynchronizableQueriesListRecordsThatShouldBeUploadedClosure)

  /**
   * Reads only the metadata text of the record, which may be null.
   */
  fun <T : Any> loadRecordMetadata(id: Uuid, mapper: (metadata: String?) -> T): Query<T>
      = LoadRecordMetadataQuery(id) { cursor ->
    mapper(
      cursor.getString(0),
    )
  }

  /**
   * Default-mapper form wrapping the metadata in LoadRecordMetadata.
   */
  fun loadRecordMetadata(id: Uuid): Query<LoadRecordMetadata> = loadRecordMetadata(id,
      SynchronizableQueriesLoadRecordMetadataClosure)

  /**
   * Loads anesthetic records by id from AnestheticRecordEntityView, 40 columns: the 23 anesthetic
   * fields from id to extraData, then the record fields from recordType to recordExtraData.
   * mapAnestheticRecordRow decodes them by position for the FunctionN mapper. The listeners cover
   * both the anesthetic table and the record table, so a change to either re-runs the query.
   */
  fun <T : Any> loadAnestheticRecord(id: Uuid, mapper: FunctionN<T>): Query<T>
      = LoadAnestheticRecordQuery(id) { cursor ->
    mapAnestheticRecordRow(mapper, cursor)
  }

  /**
   * Default-mapper form producing AnestheticRecordEntityView.
   */
  fun loadAnestheticRecord(id: Uuid): Query<AnestheticRecordEntityView>
      = loadAnestheticRecord(id, SynchronizableQueriesLoadAnestheticRecordClosure)

  /**
   * Loads every anesthetic record whose id is in id, through an IN list with one placeholder per
   * id. The 40-column row is decoded inline in the same order as mapAnestheticRecordRow;
   * recordType at position 23 is required, and a NULL there throws.
   */
  fun <T : Any> loadAnestheticRecords(id: Collection<Uuid>, mapper: FunctionN<T>): Query<T>
      = LoadAnestheticRecordsQuery(id) { cursor ->
    mapper(
      AnestheticRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getLong(2)?.let {  AnestheticRecordEntityAdapter.asaClassificationAdapter.decode(it) },
      cursor.getString(3)?.let {  AnestheticRecordEntityAdapter.auxiliary1IdAdapter.decode(it) },
      cursor.getString(4)?.let {  AnestheticRecordEntityAdapter.auxiliary2IdAdapter.decode(it) },
      cursor.getLong(5)?.let {  AnestheticRecordEntityAdapter.cardiacFrequencyAdapter.decode(it) },
      cursor.getDouble(6)?.let {  AnestheticRecordEntityAdapter.crtAdapter.decode(it) },
      cursor.getLong(7)?.let {  AnestheticRecordEntityAdapter.hoursInFastingAdapter.decode(it) },
      cursor.getLong(8)?.let {  AnestheticRecordEntityAdapter.hydrationLevelAdapter.decode(it) },
      cursor.getLong(9)?.let {  AnestheticRecordEntityAdapter.painScaleAdapter.decode(it) },
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getLong(17)?.let {  AnestheticRecordEntityAdapter.respiratoryFrequencyAdapter.decode(it) },
      cursor.getLong(18)?.let {  AnestheticRecordEntityAdapter.stateAdapter.decode(it) },
      cursor.getString(19)?.let {  AnestheticRecordEntityAdapter.surgeonIdAdapter.decode(it) },
      cursor.getDouble(20)?.let {  AnestheticRecordEntityAdapter.temperatureAdapter.decode(it) },
      cursor.getLong(21)?.let {  AnestheticRecordEntityAdapter.ventilationAdapter.decode(it) },
      cursor.getString(22),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(23)!!),
      cursor.getString(24)?.let {  RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(25)?.let {  RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(26)?.let {  RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(27)?.let {  RecordEntityAdapter.orgIdAdapter.decode(it) },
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

  /**
   * Default-mapper form for the id list.
   */
  fun loadAnestheticRecords(id: Collection<Uuid>): Query<AnestheticRecordEntityView>
      = loadAnestheticRecords(id, SynchronizableQueriesLoadAnestheticRecordsClosure)

  /**
   * All anesthetic records of the organisation. Its reader differs from the single-record reader:
   * it converts each decoded numeric field with toInt or toFloat before the mapper sees it.
   */
  fun <T : Any> loadAllAnestheticRecords(orgId: Uuid?, mapper: FunctionN<T>): Query<T>
      = LoadAllAnestheticRecordsQuery(orgId) { cursor ->
    mapLoadAllAnestheticRecords(mapper)(cursor)
  }

  /**
   * Default-mapper form for the organisation list.
   */
  fun loadAllAnestheticRecords(orgId: Uuid?): Query<AnestheticRecordEntityView>
      = loadAllAnestheticRecords(orgId, SynchronizableQueriesLoadAllAnestheticRecordsClosure)

  /**
   * Existence check. SELECT 1 yields one row holding 1 when an anesthetic record with this id
   * exists, and no row when it does not.
   */
  fun anestheticRecordExists(id: Uuid): Query<Long> = AnestheticRecordExistsQuery(id) { cursor ->
    readAnestheticRecordExists(cursor)
  }

  /**
   * Anesthetic upload batch from the view: serverLastSyncTime = 0, lastModified > 0, the ids in id
   * excluded, LIMIT value. orgId is encoded with RecordEntityAdapter.orgIdAdapter, and the
   * excluded ids with the anesthetic idAdapter.
   */
  fun <T : Any> loadAnestheticRecordsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value: Long,
    mapper: FunctionN<T>,
  ): Query<T> = LoadAnestheticRecordsToBeUploadedQuery(orgId, id, value) { cursor ->
    loadAnestheticRecordsToBeUploadedRow(mapper, cursor)
  }

  /**
   * Default-mapper form producing AnestheticRecordEntityView rows.
   */
  fun loadAnestheticRecordsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<AnestheticRecordEntityView> = loadAnestheticRecordsToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadAnestheticRecordsToBeUploadedClosure)

  /**
   * Queries that load NIBP and ECG records and map their rows through the entity column adapters.
   */
  fun <T : Any> loadNibpRecord(id: Uuid, mapper: FunctionN<T>): Query<T> = LoadNibpRecordQuery(id) { cursor ->
    loadNibpRecordRow(mapper, cursor)
  }

  /**
   * Default-mapper form for loadNibpRecord. Its 26-column row holds nine NIBP fields (id through
   * extraData, with presentedResult as a nullable Long) followed by the 17 record fields from
   * recordType to recordExtraData.
   */
  fun loadNibpRecord(id: Uuid): Query<NibpRecordEntityView> = loadNibpRecord(id,
      SynchronizableQueriesLoadNibpRecordClosure)

  /**
   * NIBP records whose id is in id, decoded by loadNibpRecordsRow in the same column order as a
   * single record.
   */
  fun <T : Any> loadNibpRecords(id: Collection<Uuid>, mapper: FunctionN<T>): Query<T>
      = LoadNibpRecordsQuery(id) { cursor ->
    loadNibpRecordsRow(mapper, cursor)
  }

  /**
   * Default-mapper form for the id list.
   */
  fun loadNibpRecords(id: Collection<Uuid>): Query<NibpRecordEntityView> = loadNibpRecords(id,
      SynchronizableQueriesLoadNibpRecordsClosure)

  /**
   * All NIBP records of the organisation, with orgId encoded through RecordEntityAdapter and
   * compared with IS when it is null.
   */
  fun <T : Any> loadAllNibpRecords(orgId: Uuid?, mapper: FunctionN<T>): Query<T>
      = LoadAllNibpRecordsQuery(orgId) { cursor ->
    loadNibpRecordRow(mapper, cursor)
  }

  /**
   * Default-mapper form for the organisation list.
   */
  fun loadAllNibpRecords(orgId: Uuid?): Query<NibpRecordEntityView> = loadAllNibpRecords(orgId,
      SynchronizableQueriesLoadAllNibpRecordsClosure)

  /**
   * Returns 1 when an NIBP record with this id exists and no row otherwise.
   */
  fun nibpRecordExists(id: Uuid): Query<Long> = NibpRecordExistsQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * NIBP upload batch under the shared rule: serverLastSyncTime = 0, lastModified > 0, excluded
   * ids, LIMIT value.
   */
  fun <T : Any> loadNibpRecordsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value: Long,
    mapper: FunctionN<T>,
  ): Query<T> = LoadNibpRecordsToBeUploadedQuery(orgId, id, value) { cursor ->
    loadNibpRecordRow(mapper, cursor)
  }

  /**
   * Default-mapper form producing NibpRecordEntityView rows.
   */
  fun loadNibpRecordsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<NibpRecordEntityView> = loadNibpRecordsToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadNibpRecordsToBeUploadedClosure)

  /**
   * Loads one ECG record from EcgRecordEntityView: id, drugs, comments, requestorId and extraData,
   * then the 17 record fields from recordType to recordExtraData. This reader parses every id with
   * Uuid.parse, while loadAllEcgRecordsRow uses the adapters; both keep the same 22 positions, and
   * both read recordStart, deleted, lastModified and serverLastSyncTime with !!.
   */
  fun <T : Any> loadEcgRecord(id: Uuid, mapper: (
    id1: Uuid,
    drugs: String?,
    comments: String?,
    record_id: Uuid?,
    id_: String?,
    recordType: RecordType,
    veterinarian_id: Uuid?,
    user_id: Uuid?,
    device_id: Uuid?,
    organization_id: Uuid?,
    recordStart: Long,
    password: Long?,
    file_uuid: String?,
    last_sync_time: Long?,
    server_last_sync_time: String?,
    pull_last_sync_time: String?,
    deleted: Boolean,
    lastModified: Long,
    serverLastSyncTime: Long,
    modified_by: String?,
    printed_by: String?,
    species_ids: String?,
  ) -> T): Query<T> = LoadEcgRecordQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!.let{uuidOf(it)},
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)?.let{uuidOf(it)},
      cursor.getString(4),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6)?.let{uuidOf(it)},
      cursor.getString(7)?.let{uuidOf(it)},
      cursor.getString(8)?.let{uuidOf(it)},
      cursor.getString(9)?.let{uuidOf(it)},
      cursor.getLong(10)!!,
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getBoolean(16)!!,
      cursor.getLong(17)!!,
      cursor.getLong(18)!!,
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
    )
  }

  /**
   * Default-mapper form producing EcgRecordEntityView.
   */
  fun loadEcgRecord(id: Uuid): Query<EcgRecordEntityView> = loadEcgRecord(id,
      SynchronizableQueriesLoadEcgRecordClosure)

  /**
   * ECG records whose id is in id, read with loadAllEcgRecordsRow.
   */
  fun <T : Any> loadEcgRecords(id: Collection<Uuid>, mapper: (
    id1: Uuid,
    drugs: String?,
    comments: String?,
    record_id: Uuid?,
    id_: String?,
    recordType: RecordType,
    veterinarian_id: Uuid?,
    user_id: Uuid?,
    device_id: Uuid?,
    organization_id: Uuid?,
    recordStart: Long,
    password: Long?,
    file_uuid: String?,
    last_sync_time: Long?,
    server_last_sync_time: String?,
    pull_last_sync_time: String?,
    deleted: Boolean,
    lastModified: Long,
    serverLastSyncTime: Long,
    modified_by: String?,
    printed_by: String?,
    species_ids: String?,
  ) -> T): Query<T> = LoadEcgRecordsQuery(id) { cursor ->
    loadAllEcgRecordsRow(mapper)(cursor)
  }

  /**
   * Default-mapper form for the id list.
   */
  fun loadEcgRecords(id: Collection<Uuid>): Query<EcgRecordEntityView> = loadEcgRecords(id,
      SynchronizableQueriesLoadEcgRecordsClosure)

  /**
   * All ECG records of the organisation, read with loadAllEcgRecordsRow.
   */
  fun <T : Any> loadAllEcgRecords(orgId: Uuid?, mapper: (
    id: Uuid,
    drugs: String?,
    comments: String?,
    record_id: Uuid?,
    id_: String?,
    recordType: RecordType,
    veterinarian_id: Uuid?,
    user_id: Uuid?,
    device_id: Uuid?,
    organization_id: Uuid?,
    recordStart: Long,
    password: Long?,
    file_uuid: String?,
    last_sync_time: Long?,
    server_last_sync_time: String?,
    pull_last_sync_time: String?,
    deleted: Boolean,
    lastModified: Long,
    serverLastSyncTime: Long,
    modified_by: String?,
    printed_by: String?,
    species_ids: String?,
  ) -> T): Query<T> = LoadAllEcgRecordsQuery(orgId) { cursor ->
    loadAllEcgRecordsRow(mapper)(cursor)
  }

  /**
   * Default-mapper form for the organisation list.
   */
  fun loadAllEcgRecords(orgId: Uuid?): Query<EcgRecordEntityView> = loadAllEcgRecords(orgId,
      SynchronizableQueriesLoadAllEcgRecordsClosure)

  /**
   * Returns 1 when an ECG record with this id exists, and no row otherwise.
   */
  fun ecgRecordExists(id: Uuid): Query<Long> = EcgRecordExistsQuery(id) { cursor ->
    ecgRecordExistsRow()(cursor)
  }

  /**
   * ECG upload batch: serverLastSyncTime = 0, lastModified > 0, excluded ids, at most value rows.
   */
  fun <T : Any> loadEcgRecordsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      drugs: String?,
      comments: String?,
      record_id: Uuid?,
      id_: String?,
      recordType: RecordType,
      veterinarian_id: Uuid?,
      user_id: Uuid?,
      device_id: Uuid?,
      organization_id: Uuid?,
      recordStart: Long,
      password: Long?,
      file_uuid: String?,
      last_sync_time: Long?,
      server_last_sync_time: String?,
      pull_last_sync_time: String?,
      deleted: Boolean,
      lastModified: Long,
      serverLastSyncTime: Long,
      modified_by: String?,
      printed_by: String?,
      species_ids: String?,
    ) -> T,
  ): Query<T> = LoadEcgRecordsToBeUploadedQuery(orgId, id, value) { cursor ->
    loadEcgRecordsToBeUploadedRow(mapper)(cursor)
  }

  /**
   * Default-mapper form producing EcgRecordEntityView rows.
   */
  fun loadEcgRecordsToBeUploaded(
    orgId: Uuid?,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<EcgRecordEntityView> = loadEcgRecordsToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadEcgRecordsToBeUploadedClosure)

  /**
   * Loads ECG reports by id from 13 columns: id, examId, orgId, reportDate, cardiologistId,
   * conclusion, comments, analysisUrl, lastModified, deleted, serverLastSyncTime, syncError,
   * extraData. orgId, reportDate, conclusion, comments, lastModified, deleted and
   * serverLastSyncTime are read with !!, so a NULL in any of them throws.
   */
  public fun <T : Any> loadEcgReport(id: Uuid, mapper: (
    id: Uuid,
    examId: Uuid?,
    orgId: Uuid,
    createdAt: Long,
    cardiologistId: Uuid?,
    url: String,
    comments: String,
    diagnosticsJson: String?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
  ) -> T): Query<T> = LoadEcgReportQuery(id) { cursor ->
    loadEcgReportLambda0(mapper, cursor)
  }

  /**
   * Default-mapper form producing EcgReportEntity.
   */
  public fun loadEcgReport(id: Uuid): Query<EcgReportEntity> = loadEcgReport(id,
      SynchronizableQueriesLoadEcgReportClosure)

  /**
   * Non-deleted reports of one exam, each joined to its cardiologist by a LEFT JOIN on
   * VeterinarianEntity. The fourteenth value is the cardiologist's name, NULL when no veterinarian
   * matches cardiologistId, which is why it is nullable. A null examId selects the reports that
   * have no exam.
   */
  public fun <T : Any> listNonDeletedEcgReportsFromExam(examId: Uuid?, mapper: (
    id: Uuid,
    examId: Uuid?,
    orgId: Uuid,
    createdAt: Long,
    cardiologistId: Uuid?,
    url: String,
    comments: String,
    diagnosticsJson: String?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    examType: String?,
  ) -> T): Query<T> = ListNonDeletedEcgReportsFromExamQuery(examId) { cursor ->
    listNonDeletedEcgReportsFromExamLambda0(mapper, cursor)
  }

  /**
   * Default-mapper form wrapping rows in ListNonDeletedEcgReportsFromExam.
   */
  public fun listNonDeletedEcgReportsFromExam(examId: Uuid?):
      Query<ListNonDeletedEcgReportsFromExam> = listNonDeletedEcgReportsFromExam(examId,
      SynchronizableQueriesListNonDeletedEcgReportsFromExamClosure)

  /**
   * ECG report upload batch. orgId here is a non-null Uuid and is always compared with =, so
   * unlike the other upload queries this one cannot select rows without an organisation.
   */
  public fun <T : Any> loadEcgReportsToBeUploaded(
    orgId: Uuid,
    id: Collection<Uuid>,
    value: Long,
    mapper: (
      id: Uuid,
      examId: Uuid?,
      orgId: Uuid,
      createdAt: Long,
      cardiologistId: Uuid?,
      url: String,
      comments: String,
      diagnosticsJson: String?,
      lastModified: Long,
      deleted: Boolean,
      serverLastSyncTime: Long,
      syncError: String?,
      extraData: String?,
    ) -> T,
  ): Query<T> = LoadEcgReportsToBeUploadedQuery(orgId, id, value) { cursor ->
    loadEcgReportsToBeUploadedLambda0(mapper, cursor)
  }

  /**
   * Default-mapper form producing EcgReportEntity rows.
   */
  public fun loadEcgReportsToBeUploaded(
    orgId: Uuid,
    id: Collection<Uuid>,
    value_: Long,
  ): Query<EcgReportEntity> = loadEcgReportsToBeUploaded(orgId, id, value_,
      SynchronizableQueriesLoadEcgReportsToBeUploadedClosure)

  /**
   * Maximum serverLastSyncTime of the organisation's ECG reports, null when there are none.
   */
  public fun <T : Any> loadEcgReportMaxServerLastSyncTime(orgId: Uuid, mapper: (timestamp: Long?) ->
      T): Query<T> = LoadEcgReportMaxServerLastSyncTimeQuery(orgId) { cursor ->
    loadEcgReportMaxServerLastSyncTimeLambda0(mapper, cursor)
  }

  /**
   * Default-mapper form wrapping the maximum.
   */
  public fun loadEcgReportMaxServerLastSyncTime(orgId: Uuid):
      Query<LoadEcgReportMaxServerLastSyncTime> = loadEcgReportMaxServerLastSyncTime(orgId,
      SynchronizableQueriesLoadEcgReportMaxServerLastSyncTimeClosure)

  /**
   * ECG report ids of the organisation stamped with exactly serverLastSyncTime.
   */
  public fun listEcgReportIdsWithServerLastSyncTime(orgId: Uuid, serverLastSyncTime: Long):
      Query<Uuid> = ListEcgReportIdsWithServerLastSyncTimeQuery(orgId, serverLastSyncTime) { cursor
      ->
    listEcgReportIdsWithServerLastSyncTimeLambda0(cursor)
  }

  /**
   * ECG report ids with a syncError and lastModified = 0, the state updateEcgReportSyncError
   * leaves when it is given lastModified 0.
   */
  public fun loadFailedEcgReportIds(orgId: Uuid): Query<Uuid> = LoadFailedEcgReportIdsQuery(orgId) {
      cursor ->
    loadFailedEcgReportIdsLambda0(cursor)
  }

  /**
   * Non-deleted reports of the organisation whose analysisUrl IS NULL. updateEcgReportAnalysisUrl
   * removes a report from this list by setting the URL. forceEcgReportSync clears every
   * analysisUrl, which puts every non-deleted report back.
   */
  public fun <T : Any> loadEcgReportsWithAnalysisToBeUploaded(orgId: Uuid, mapper: (
    id: Uuid,
    examId: Uuid?,
    orgId: Uuid,
    createdAt: Long,
    cardiologistId: Uuid?,
    url: String,
    comments: String,
    diagnosticsJson: String?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
  ) -> T): Query<T> = LoadEcgReportsWithAnalysisToBeUploadedQuery(orgId) { cursor ->
    loadEcgReportsWithAnalysisToBeUploadedLambda0(mapper, cursor)
  }

  public fun loadEcgReportsWithAnalysisToBeUploaded(orgId: Uuid): Query<EcgReportEntity> =
      loadEcgReportsWithAnalysisToBeUploaded(orgId,
      SynchronizableQueriesLoadEcgReportsWithAnalysisToBeUploadedClosure)

  /**
   * Telemedicine requests of one record, 21 columns: id, recordType, recordId, orgId,
   * telemedicineCenterId, requestState, requestDate, telemedicineCenterName, isUrgent, analystId,
   * analystName, cancelReason, cancelComment, cancelDate, reportUrl, reportComment,
   * reportConclusion, reportDate, reportChatRoomUrl, serverSyncTime, syncError. recordType,
   * requestState and cancelReason are stored as Longs and decoded through their adapters. A null
   * recordId selects the requests that have no record.
   */
  public fun <T : Any> loadTelemedicineReportRequestsFromRecord(recordId: Uuid?, mapper: (
    id: Uuid,
    recordType: RecordType,
    recordId: Uuid?,
    requesterId: Uuid,
    requesterOrganizationId: Uuid,
    state: TelemedicineReportRequestState,
    lastModified: Long,
    lastModifiedReason: String,
    isRead: Boolean,
    analystId: Uuid?,
    analystName: String?,
    cancelReason: Int?,
    cancelComment: String?,
    cancelDate: Long?,
    reportUrl: String?,
    reportComment: String?,
    reportConclusion: String?,
    reportDate: Long?,
    reportChatRoomUrl: String?,
    serverResponseReferenceId: Long,
    syncError: String?,
  ) -> T): Query<T> = LoadTelemedicineReportRequestsFromRecordQuery(recordId) { cursor ->
    loadTelemedicineReportRequestsFromRecordLambda0(mapper, cursor)
  }

  /**
   * Default-mapper form producing TelemedicineReportRequestEntity rows.
   */
  public fun loadTelemedicineReportRequestsFromRecord(recordId: Uuid?):
      Query<TelemedicineReportRequestEntity> = loadTelemedicineReportRequestsFromRecord(recordId,
      SynchronizableQueriesLoadTelemedicineReportRequestsFromRecordClosure)

  /**
   * Maximum serverSyncTime over the organisation's telemedicine requests, null when none exist.
   */
  public fun <T : Any> loadTelemedicineReportRequestMaxServerSyncTime(orgId: Uuid, mapper: (
    timestamp: Long?,
  ) -> T): Query<T> = LoadTelemedicineReportRequestMaxServerSyncTimeQuery(orgId) { cursor ->
    loadTelemedicineReportRequestMaxServerSyncTimeLambda0(mapper, cursor)
  }

  /**
   * Default-mapper form wrapping the maximum.
   */
  public fun loadTelemedicineReportRequestMaxServerSyncTime(orgId: Uuid):
      Query<LoadTelemedicineReportRequestMaxServerSyncTime> =
      loadTelemedicineReportRequestMaxServerSyncTime(orgId,
      SynchronizableQueriesLoadTelemedicineReportRequestMaxServerSyncTimeClosure)

  /**
   * Requests of the organisation whose syncError IS NOT NULL. Because of that filter, the reader
   * takes the last column, syncError, with !! and passes it as a non-null String. The orgId and
   * telemedicineCenterId columns are parsed with Uuid.parse instead of through the adapters.
   */
  public fun <T : Any> loadTelemedicineReportRequestsWithError(orgId: Uuid, mapper: (
    id: Uuid,
    recordType: RecordType,
    recordId: Uuid?,
    requesterId: Uuid,
    requesterOrganizationId: Uuid,
    state: TelemedicineReportRequestState,
    lastModified: Long,
    lastModifiedReason: String,
    isRead: Boolean,
    analystId: Uuid?,
    analystName: String?,
    cancelReason: Int?,
    cancelComment: String?,
    cancelDate: Long?,
    reportUrl: String?,
    reportComment: String?,
    reportConclusion: String?,
    reportDate: Long?,
    reportChatRoomUrl: String?,
    serverResponseReferenceId: Long,
    extraData: String,
  ) -> T): Query<T> = LoadTelemedicineReportRequestsWithErrorQuery(orgId) { cursor ->
    loadTelemedicineReportRequestsWithErrorLambda0(mapper, cursor)
  }

  /**
   * Default-mapper form wrapping rows in LoadTelemedicineReportRequestsWithError.
   */
  public fun loadTelemedicineReportRequestsWithError(orgId: Uuid):
      Query<LoadTelemedicineReportRequestsWithError> =
      loadTelemedicineReportRequestsWithError(orgId,
      SynchronizableQueriesLoadTelemedicineReportRequestsWithErrorClosure)

  /**
   * Telemedicine requests with this id, decoded like the per-record list.
   */
  public fun <T : Any> loadTelemedicineReportRequest(id: Uuid, mapper: (
    id: Uuid,
    recordType: RecordType,
    recordId: Uuid?,
    requesterId: Uuid,
    requesterOrganizationId: Uuid,
    state: TelemedicineReportRequestState,
    lastModified: Long,
    lastModifiedReason: String,
    isRead: Boolean,
    analystId: Uuid?,
    analystName: String?,
    cancelReason: Int?,
    cancelComment: String?,
    cancelDate: Long?,
    reportUrl: String?,
    reportComment: String?,
    reportConclusion: String?,
    reportDate: Long?,
    reportChatRoomUrl: String?,
    serverResponseReferenceId: Long,
    syncError: String?,
  ) -> T): Query<T> = LoadTelemedicineReportRequestQuery(id) { cursor ->
    loadTelemedicineReportRequestLambda0(mapper, cursor)
  }

  /**
   * Default-mapper form producing TelemedicineReportRequestEntity.
   */
  public fun loadTelemedicineReportRequest(id: Uuid): Query<TelemedicineReportRequestEntity> =
      loadTelemedicineReportRequest(id, SynchronizableQueriesLoadTelemedicineReportRequestClosure)

  /**
   * Inserts one establishment with all 14 columns and then notifies EstablishmentEntity listeners.
   * Ids are bound as their toString text through bindUuid, and a null orgId is bound as NULL.
   * Returns whatever the driver reports for the statement.
   */
  public fun insertEstablishment(EstablishmentEntity: EstablishmentEntity): QueryResult<Long> {
    // The integer is the statement identifier handed to the driver, and notifyQueries below uses
    // the same one. Statements whose SQL text varies pass null here instead.
    val result = driver.execute(-226_209_511,
        """INSERT INTO EstablishmentEntity (id, name, address, legalName, orgId, lastModified, deleted, logoUrl, serverLastSyncTime, syncError, registrationType, registrationValue, phoneNumbers, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        14) {
          // Bind indices are zero-based and follow the column list of the INSERT, so index 3 is
          // legalName and index 4 is orgId. Reordering the columns means renumbering every later
          // bind.
          bindUuid(0, EstablishmentEntity.id)
          bindString(1, EstablishmentEntity.name)
          bindString(2, EstablishmentEntity.address)
          bindString(3, EstablishmentEntity.legalName)
          bindUuid(4, EstablishmentEntity.orgId)
          bindLong(5, EstablishmentEntity.lastModified)
          bindBoolean(6, EstablishmentEntity.deleted)
          bindString(7, EstablishmentEntity.logoUrl)
          bindLong(8, EstablishmentEntity.serverLastSyncTime)
          bindString(9, EstablishmentEntity.syncError)
          bindString(10, EstablishmentEntity.registrationType)
          bindString(11, EstablishmentEntity.registrationValue)
          bindString(12, EstablishmentEntity.phoneNumbers)
          bindString(13, EstablishmentEntity.extraData)
        }
    // Runs after the statement, so listeners see the new row when they re-query. Inside a
    // transaction, TransacterImpl holds the notification until commit.
    notifyQueries(-226_209_511) { emit ->
      notifyEstablishmentInsert()(emit)
    }
    return result
  }

  /**
   * Overwrites every column of the establishment with this id. The SET order (name, address,
   * registrationType, registrationValue, legalName, orgId, phoneNumbers, lastModified, deleted,
   * logoUrl, serverLastSyncTime, syncError, extraData) matches the parameter order, and id is the
   * final bind, at index 13. Passing serverLastSyncTime 0 with lastModified > 0 makes the row
   * eligible for loadEstablishmentsToBeUploaded. An id with no matching row changes nothing.
   */
  public fun updateEstablishment(
    name: String,
    address: String?,
    registrationType: String?,
    registrationValue: String?,
    legalName: String?,
    orgId: Uuid?,
    phoneNumbers: String?,
    lastModified: Long,
    deleted: Boolean,
    logoUrl: String?,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    id: Uuid,
  ): QueryResult<Long> {
    // trimMargin strips each leading | so the two text lines form one statement; the line break
    // left between them is plain whitespace to SQL.
    val result = driver.execute(1_461_794_057, """
        |UPDATE EstablishmentEntity SET name=?, address=?, registrationType=?, registrationValue=?, legalName=?, orgId=?,
        |phoneNumbers=?, lastModified=?, deleted=?, logoUrl=?, serverLastSyncTime=?, syncError=?, extraData=? WHERE id=?
        """.trimMargin(), 14) {
          bindString(0, name)
          bindString(1, address)
          bindString(2, registrationType)
          bindString(3, registrationValue)
          bindString(4, legalName)
          bindUuid(5, orgId)
          bindString(6, phoneNumbers)
          bindLong(7, lastModified)
          bindBoolean(8, deleted)
          bindString(9, logoUrl)
          bindLong(10, serverLastSyncTime)
          bindString(11, syncError)
          bindString(12, extraData)
          bindUuid(13, id)
        }
    // notifyEstablishmentUpdate emits EstablishmentEntity and RecordEntity, so queries registered
    // on either table re-run.
    notifyQueries(1_461_794_057) { emit ->
      notifyEstablishmentUpdate()(emit)
    }
    return result
  }

  /**
   * Soft delete or restore: sets only deleted and lastModified. A deleted row drops out of
   * listAllNonDeletedEstablishments but stays visible to loadEstablishment and to the sync
   * queries, none of which test deleted.
   */
  public fun updateDeleteStatusFromEstablishment(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(132_555_138,
        """UPDATE EstablishmentEntity SET deleted=?, lastModified=? WHERE id=?""", 3) {
          bindBoolean(0, deleted)
          bindLong(1, lastModified)
          bindUuid(2, id)
        }
    notifyQueries(132_555_138) { emit ->
      notifyEstablishmentDeleteStatus()(emit)
    }
    return result
  }

  /**
   * Marks a successful sync: stores the server time and clears syncError, leaving lastModified
   * alone. Any non-zero time takes the row out of loadEstablishmentsToBeUploaded; a time of 0
   * would keep it there.
   */
  public fun updateEstablishmentSyncTime(serverLastSyncTime: Long, id: Uuid): QueryResult<Long> {
    val result = driver.execute(2_007_473_201,
        """UPDATE EstablishmentEntity SET serverLastSyncTime=?, syncError=NULL WHERE id=?""", 2) {
          bindLong(0, serverLastSyncTime)
          bindUuid(1, id)
        }
    notifyQueries(2_007_473_201) { emit ->
      notifyEstablishmentSyncTime()(emit)
    }
    return result
  }

  /**
   * Records a sync failure together with lastModified. With lastModified 0 the row moves to
   * loadFailedEstablishmentIds and out of the upload batch; with a positive value it stays
   * uploadable. A null syncError clears the error.
   */
  public fun updateEstablishmentSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(2_088_547_620,
        """UPDATE EstablishmentEntity SET syncError=?, lastModified=? WHERE id=?""", 3) {
          bindString(0, syncError)
          bindLong(1, lastModified)
          bindUuid(2, id)
        }
    notifyQueries(2_088_547_620) { emit ->
      notifyEstablishmentSyncError()(emit)
    }
    return result
  }

  /**
   * Inserts a patient with its 17 columns. gender, speciesId and breedId are widened from Int to
   * Long and weight from Float to Double before binding, and a null stays null through the safe
   * calls. ownerId and orgId are bound as UUID text. Only PatientEntity listeners are notified.
   */
  public fun insertPatient(PatientEntity: PatientEntity): QueryResult<Long> {
    val result = driver.execute(-1_154_301_049,
        """INSERT INTO PatientEntity (id, name, ownerName, gender, speciesId, breedId, birthDate, weight, orgId, lastModified, deleted, customSpecies, customBreed, ownerId, serverLastSyncTime, syncError, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        17) {
          bindUuid(0, PatientEntity.id)
          bindString(1, PatientEntity.name)
          bindString(2, PatientEntity.ownerName)
          bindLong(3, PatientEntity.gender?.toLong())
          bindLong(4, PatientEntity.speciesId?.toLong())
          bindLong(5, PatientEntity.breedId?.toLong())
          bindLong(6, PatientEntity.birthDate)
          bindDouble(7, PatientEntity.weight?.toDouble())
          bindUuid(8, PatientEntity.orgId)
          bindLong(9, PatientEntity.lastModified)
          bindBoolean(10, PatientEntity.deleted)
          bindString(11, PatientEntity.customSpecies)
          bindString(12, PatientEntity.customBreed)
          bindUuid(13, PatientEntity.ownerId)
          bindLong(14, PatientEntity.serverLastSyncTime)
          bindString(15, PatientEntity.syncError)
          bindString(16, PatientEntity.extraData)
        }
    notifyQueries(-1_154_301_049) { emit ->
      insertPatientNotify()(emit)
    }
    return result
  }

  /**
   * Overwrites every patient column by id, in SET order: name, ownerName, ownerId, gender,
   * speciesId, customSpecies, breedId, customBreed, birthDate, weight, orgId, lastModified,
   * deleted, serverLastSyncTime, syncError, extraData, with id as bind 16. This order differs from
   * the INSERT column list, so bind indices cannot be copied between the two statements. Notifies
   * PatientEntity and RecordEntity.
   */
  public fun updatePatient(
    name: String,
    ownerName: String?,
    ownerId: Uuid?,
    gender: Int?,
    speciesId: Int?,
    customSpecies: String?,
    breedId: Int?,
    customBreed: String?,
    birthDate: Long?,
    weight: Float?,
    orgId: Uuid?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    id: Uuid,
  ): QueryResult<Long> {
    // The SQL text is fixed, so a constant identifier is used. The 17 placeholders are 16 SET
    // values and the WHERE id.
    val result = driver.execute(-2_138_743_945, """
        |UPDATE PatientEntity SET name=?, ownerName=?, ownerId=?, gender=?, speciesId=?, customSpecies=?,
        |breedId=?, customBreed=?, birthDate=?, weight=?, orgId=?, lastModified=?, deleted=?, serverLastSyncTime=?,
        |syncError=?, extraData=? WHERE id=?
        """.trimMargin(), 17) {
          bindString(0, name)
          bindString(1, ownerName)
          bindUuid(2, ownerId)
          bindLong(3, gender?.toLong())
          bindLong(4, speciesId?.toLong())
          bindString(5, customSpecies)
          bindLong(6, breedId?.toLong())
          bindString(7, customBreed)
          bindLong(8, birthDate)
          bindDouble(9, weight?.toDouble())
          bindUuid(10, orgId)
          bindLong(11, lastModified)
          bindBoolean(12, deleted)
          bindLong(13, serverLastSyncTime)
          bindString(14, syncError)
          bindString(15, extraData)
          bindUuid(16, id)
        }
    notifyQueries(-2_138_743_945) { emit ->
      updatePatientNotify()(emit)
    }
    return result
  }

  /**
   * Reassigns the owner of one patient, or clears it with null, and updates lastModified; nothing
   * else changes. Notifies PatientEntity and RecordEntity.
   */
  public fun updateOwnerFromPatient(
    ownerId: Uuid?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(-1_328_652_522,
        """UPDATE PatientEntity SET ownerId=?, lastModified=? WHERE id=?""", 3) {
          bindUuid(0, ownerId)
          bindLong(1, lastModified)
          bindUuid(2, id)
        }
    notifyQueries(-1_328_652_522) { emit ->
      updateOwnerFromPatientNotify()(emit)
    }
    return result
  }

  /**
   * Soft delete or restore of a patient by id, together with its lastModified.
   */
  public fun updateDeleteStatusFromPatient(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(1_527_764_656,
        """UPDATE PatientEntity SET deleted=?, lastModified=? WHERE id=?""", 3) {
          bindBoolean(0, deleted)
          bindLong(1, lastModified)
          bindUuid(2, id)
        }
    notifyQueries(1_527_764_656) { emit ->
      updateDeleteStatusFromPatientNotify()(emit)
    }
    return result
  }

  /**
   * Successful patient sync: stores the server time and clears syncError.
   */
  public fun updatePatientSyncTime(serverLastSyncTime: Long, id: Uuid): QueryResult<Long> {
    val result = driver.execute(-621_972_321,
        """UPDATE PatientEntity SET serverLastSyncTime=?, syncError=NULL WHERE id=?""", 2) {
          bindLong(0, serverLastSyncTime)
          bindUuid(1, id)
        }
    notifyQueries(-621_972_321) { emit ->
      updatePatientSyncTimeNotify()(emit)
    }
    return result
  }

  /**
   * Stores a patient sync error with lastModified; lastModified 0 routes the patient to
   * loadFailedPatientIds.
   */
  public fun updatePatientSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(-2_114_852_234,
        """UPDATE PatientEntity SET syncError=?, lastModified=?  WHERE id=?""", 3) {
          bindString(0, syncError)
          bindLong(1, lastModified)
          bindUuid(2, id)
        }
    notifyQueries(-2_114_852_234) { emit ->
      updatePatientSyncErrorNotify()(emit)
    }
    return result
  }

  /**
   * Inserts an owner with 14 columns. gender is widened to Long, and ids go in as UUID text. Only
   * OwnerEntity listeners are notified.
   */
  public fun insertOwner(OwnerEntity: OwnerEntity): QueryResult<Long> {
    val result = driver.execute(-332_201_035,
        """INSERT INTO OwnerEntity (id, name, gender, email, address, orgId, lastModified, deleted, serverLastSyncTime, syncError, registrationType, registrationValue, phoneNumbers, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        14) {
          bindUuid(0, OwnerEntity.id)
          bindString(1, OwnerEntity.name)
          bindLong(2, OwnerEntity.gender?.toLong())
          bindString(3, OwnerEntity.email)
          bindString(4, OwnerEntity.address)
          bindUuid(5, OwnerEntity.orgId)
          bindLong(6, OwnerEntity.lastModified)
          bindBoolean(7, OwnerEntity.deleted)
          bindLong(8, OwnerEntity.serverLastSyncTime)
          bindString(9, OwnerEntity.syncError)
          bindString(10, OwnerEntity.registrationType)
          bindString(11, OwnerEntity.registrationValue)
          bindString(12, OwnerEntity.phoneNumbers)
          bindString(13, OwnerEntity.extraData)
        }
    notifyQueries(-332_201_035) { emit ->
      insertOwnerNotify()(emit)
    }
    return result
  }

  /**
   * Overwrites every owner column by id. The SET order puts the registration and phone fields
   * before email and address, and id is bind 13. updateOwnerNotify emits OwnerEntity and
   * PatientEntity, so patient queries re-run too.
   */
  public fun updateOwner(
    name: String,
    gender: Int?,
    registrationType: String?,
    registrationValue: String?,
    phoneNumbers: String?,
    email: String?,
    address: String?,
    orgId: Uuid?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(-802_498_651, """
        |UPDATE OwnerEntity SET name=?, gender=?, registrationType=?, registrationValue=?, phoneNumbers=?,
        |email=?, address=?, orgId=?, lastModified=?, deleted=?, serverLastSyncTime=?, syncError=?, extraData=? WHERE id=?
        """.trimMargin(), 14) {
          bindString(0, name)
          bindLong(1, gender?.toLong())
          bindString(2, registrationType)
          bindString(3, registrationValue)
          bindString(4, phoneNumbers)
          bindString(5, email)
          bindString(6, address)
          bindUuid(7, orgId)
          bindLong(8, lastModified)
          bindBoolean(9, deleted)
          bindLong(10, serverLastSyncTime)
          bindString(11, syncError)
          bindString(12, extraData)
          bindUuid(13, id)
        }
    notifyQueries(-802_498_651) { emit ->
      updateOwnerNotify()(emit)
    }
    return result
  }

  /**
   * Soft delete or restore of an owner. The id is bound as its toString text, the same form
   * bindUuid produces for the owner insert.
   */
  fun updateDeleteStatusFromOwner(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-1352872674, """UPDATE OwnerEntity SET deleted = ?, lastModified = ? WHERE id = ?""", 3) {
          this.bindBoolean(0, deleted)
          this.bindLong(1, lastModified)
          this.bindString(2, id.toString())
    }
    notifyQueries(-1352872674) { emit ->
      emit("OwnerEntity")
    }
    return result
  }

  /**
   * Successful owner sync: the server time is stored and syncError cleared.
   */
  fun updateOwnerSyncTime(serverLastSyncTime: Long, id: Uuid): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(2141381325, """UPDATE OwnerEntity SET serverLastSyncTime=?, syncError=NULL WHERE id=?""", 2) {
          this.bindLong(0, serverLastSyncTime)
          this.bindString(1, id.toString())
    }
    notifyQueries(2141381325) { emit ->
      emit("OwnerEntity")
    }
    return result
  }

  /**
   * Owner sync failure with its lastModified; lastModified 0 makes the owner appear in
   * loadFailedOwnerIds.
   */
  fun updateOwnerSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(1944732168, """UPDATE OwnerEntity SET syncError=?, lastModified=? WHERE id=?""", 3) {
          this.bindString(0, syncError)
          this.bindLong(1, lastModified)
          this.bindString(2, id.toString())
    }
    notifyQueries(1944732168) { emit ->
      emit("OwnerEntity")
    }
    return result
  }

  // Writes for veterinarians and records. Each write binds its statement parameters
  // through the entity adapters and then notifies the tables it touches.
  public fun insertVeterinarian(entity: VeterinarianEntity): QueryResult<Long> {
    // Uses named arguments to execute. The binder increments parameterIndex after each bind, so
    // the bind calls must stay in the same order as the 14 columns listed in the INSERT. orgId and
    // userId are encoded only when present and are bound as NULL otherwise.
    val result =
      driver.execute(
        identifier = 1446303080,
        sql = """
            |INSERT INTO VeterinarianEntity(
            |    id,
            |    name,
            |    email,
            |    orgId,
            |    lastModified,
            |    deleted,
            |    signatureUrl,
            |    serverLastSyncTime,
            |    syncError,
            |    registrationType,
            |    registrationValue,
            |    phoneNumbers,
            |    extraData,
            |    userId
            |)
            |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
          """.trimMargin(),
        parameters = 14,
        binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(entity.id))
          bindString(parameterIndex++, entity.name)
          bindString(parameterIndex++, entity.email)
          bindString(parameterIndex++, entity.orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
          bindLong(parameterIndex++, entity.lastModified)
          bindBoolean(parameterIndex++, entity.deleted)
          bindString(parameterIndex++, entity.signatureUrl)
          bindLong(parameterIndex++, entity.serverLastSyncTime)
          bindString(parameterIndex++, entity.syncError)
          bindString(parameterIndex++, entity.registrationType)
          bindString(parameterIndex++, entity.registrationValue)
          bindString(parameterIndex++, entity.phoneNumbers)
          bindString(parameterIndex++, entity.extraData)
          bindString(parameterIndex++, entity.userId?.let { VeterinarianEntityAdapter.userIdAdapter.encode(it) })
        },
      )
    // Only VeterinarianEntity listeners are told about an insert.
    notifyQueries(1446303080) { emit ->
      emit("VeterinarianEntity")
    }
    return result
  }

  /**
   * Overwrites every veterinarian column by id. orgId, userId and id are bound as toString text,
   * and id is bind 13, after userId.
   */
  fun updateVeterinarian(
    name: String,
    registrationType: String?,
    registrationValue: String?,
    email: String?,
    orgId: Uuid?,
    phoneNumbers: String?,
    lastModified: Long,
    deleted: Boolean,
    signatureUrl: String?,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    userId: Uuid?,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-2003402244, """
        |UPDATE VeterinarianEntity SET name=?, registrationType=?, registrationValue=?, email=?, orgId=?, phoneNumbers=?,
        |lastModified=?, deleted=?, signatureUrl=?, serverLastSyncTime=?, syncError=?, extraData=?, userId=? WHERE id=?
        """.trimMargin(), 14) {
          this.bindString(0, name)
          this.bindString(1, registrationType)
          this.bindString(2, registrationValue)
          this.bindString(3, email)
          this.bindString(4, orgId?.toString())
          this.bindString(5, phoneNumbers)
          this.bindLong(6, lastModified)
          this.bindBoolean(7, deleted)
          this.bindString(8, signatureUrl)
          this.bindLong(9, serverLastSyncTime)
          this.bindString(10, syncError)
          this.bindString(11, extraData)
          this.bindString(12, userId?.toString())
          this.bindString(13, id.toString())
    }
    // An update notifies anesthetic, ECG record, ECG report and record listeners as well as
    // veterinarian listeners. ListNonDeletedEcgReportsFromExamQuery and the RecordEntityItem
    // queries also register on VeterinarianEntity directly.
    notifyQueries(-2003402244) { emit ->
      emit("AnestheticRecordEntity")
      emit("EcgRecordEntity")
      emit("EcgReportEntity")
      emit("RecordEntity")
      emit("VeterinarianEntity")
    }
    return result
  }

  /**
   * Soft delete or restore of a veterinarian, with the id encoded by
   * VeterinarianEntityAdapter.idAdapter.
   */
  public fun updateDeleteStatusFromVeterinarian(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result =
      driver.execute(
        identifier = 313387822,
        sql = """
            |UPDATE VeterinarianEntity SET
            |  deleted = ?,
            |  lastModified = ?
            |WHERE id = ?
          """.trimMargin(),
        parameters = 3,
        binders = {
          var parameterIndex = 0
          bindBoolean(parameterIndex++, deleted)
          bindLong(parameterIndex++, lastModified)
          bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(id))
        },
      )
    notifyQueries(313387822) { emit ->
      emit("AnestheticRecordEntity")
      emit("EcgRecordEntity")
      emit("EcgReportEntity")
      emit("RecordEntity")
      emit("VeterinarianEntity")
    }
    return result
  }

  /**
   * Successful veterinarian sync. The SET clause lists syncError = NULL first, but only
   * serverLastSyncTime and id are bound, in that order.
   */
  public fun updateVeterinarianSyncTime(
    serverLastSyncTime: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result =
      driver.execute(
        identifier = (-4374919),
        sql = """
            |UPDATE VeterinarianEntity SET
            |  syncError = NULL,
            |  serverLastSyncTime = ?
            |WHERE id = ?
          """.trimMargin(),
        parameters = 2,
        binders = {
          var parameterIndex = 0
          bindLong(parameterIndex++, serverLastSyncTime)
          bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(id))
        },
      )
    notifyQueries(-4374919) { emit ->
      emit("AnestheticRecordEntity")
      emit("EcgRecordEntity")
      emit("EcgReportEntity")
      emit("RecordEntity")
      emit("VeterinarianEntity")
    }
    return result
  }

  /**
   * Veterinarian sync failure with its lastModified; lastModified 0 puts the veterinarian into
   * loadFailedVeterinarianIds.
   */
  public fun updateVeterinarianSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result =
      driver.execute(
        identifier = 1400429472,
        sql = """
            |UPDATE VeterinarianEntity SET
            |  syncError = ?,
            |  lastModified = ?
            |WHERE id = ?
          """.trimMargin(),
        parameters = 3,
        binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, syncError)
          bindLong(parameterIndex++, lastModified)
          bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(id))
        },
      )
    notifyQueries(1400429472) { emit ->
      emit("AnestheticRecordEntity")
      emit("EcgRecordEntity")
      emit("EcgReportEntity")
      emit("RecordEntity")
      emit("VeterinarianEntity")
    }
    return result
  }

  /**
   * Soft delete or restore of a record. Eight tables are notified, covering the record-detail
   * tables and telemedicine requests.
   */
  public fun updateDeleteStatusFromRecord(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result =
      driver.execute(
        identifier = 1503906032,
        sql = """
            |UPDATE RecordEntity SET
            |  deleted = ?,
            |  lastModified = ?
            |WHERE id = ?
          """.trimMargin(),
        parameters = 3,
        binders = {
          var parameterIndex = 0
          bindBoolean(parameterIndex++, deleted)
          bindLong(parameterIndex++, lastModified)
          bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
        },
      )
    // The same eight tables are emitted by every record update below, so a query registered on any
    // record-detail table re-runs after any record write.
    notifyQueries(1503906032) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
    return result
  }

  /**
   * Inserts a record with 18 columns, with each id and the recordType going through
   * RecordEntityAdapter. Nullable ids bind NULL when absent, and recordEnd, dataUploadTimestamp
   * and the text fields are bound as given.
   */
  public fun insertRecord(entity: RecordEntity): QueryResult<Long> {
    val result =
      driver.execute(
        identifier = 1171685797,
        sql = """
            |INSERT INTO RecordEntity(
            |    id,
            |    recordType,
            |    patientId,
            |    establishmentId,
            |    responsibleId,
            |    orgId,
            |    recordStart,
            |    recordEnd,
            |    refCode,
            |    dataUploadTimestamp,
            |    dataUrl,
            |    dataHash,
            |    deleted,
            |    lastModified,
            |    serverLastSyncTime,
            |    syncError,
            |    metadata,
            |    recordExtraData
            |)
            |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
          """.trimMargin(),
        parameters = 18,
        binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(entity.id))
          bindLong(parameterIndex++,
              RecordEntityAdapter.recordTypeAdapter.encode(entity.recordType))
          bindString(parameterIndex++,
              entity.patientId?.let { RecordEntityAdapter.patientIdAdapter.encode(it) })
          bindString(parameterIndex++,
              entity.establishmentId?.let { RecordEntityAdapter.establishmentIdAdapter.encode(it) })
          bindString(parameterIndex++,
              entity.responsibleId?.let { RecordEntityAdapter.responsibleIdAdapter.encode(it) })
          bindString(parameterIndex++,
              entity.orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
          bindLong(parameterIndex++, entity.recordStart)
          bindLong(parameterIndex++, entity.recordEnd)
          bindString(parameterIndex++, entity.refCode)
          bindLong(parameterIndex++, entity.dataUploadTimestamp)
          bindString(parameterIndex++, entity.dataUrl)
          bindString(parameterIndex++, entity.dataHash)
          bindBoolean(parameterIndex++, entity.deleted)
          bindLong(parameterIndex++, entity.lastModified)
          bindLong(parameterIndex++, entity.serverLastSyncTime)
          bindString(parameterIndex++, entity.syncError)
          bindString(parameterIndex++, entity.metadata)
          bindString(parameterIndex++, entity.recordExtraData)
        },
      )
    // Notifies RecordEntity listeners only. The detail view queries also register on RecordEntity,
    // so they re-run as well.
    notifyQueries(528277102) { emit ->
      emit("RecordEntity")
    }
    return result
  }

  /**
   * Overwrites every record column by id, binding in SET order from recordType to recordExtraData
   * and then id as bind 17. The SET clause puts refCode second, so the bind order differs from the
   * INSERT. Notifies eight tables.
   */
  public fun updateRecord(
    recordType: RecordType,
    refCode: String?,
    patientId: Uuid?,
    establishmentId: Uuid?,
    responsibleId: Uuid?,
    orgId: Uuid?,
    recordStart: Long,
    recordEnd: Long?,
    dataUploadTimestamp: Long?,
    dataUrl: String?,
    dataHash: String?,
    deleted: Boolean,
    lastModified: Long,
    serverLastSyncTime: Long,
    syncError: String?,
    metadata: String?,
    recordExtraData: String?,
    id: Uuid,
  ): QueryResult<Long> {
    val result =
      driver.execute(
        identifier = (-82633830),
        sql = """
            |UPDATE RecordEntity SET
            |  recordType = ?,
            |  refCode = ?,
            |  patientId = ?,
            |  establishmentId = ?,
            |  responsibleId = ?,
            |  orgId = ?,
            |  recordStart = ?,
            |  recordEnd = ?,
            |  dataUploadTimestamp = ?,
            |  dataUrl = ?,
            |  dataHash = ?,
            |  deleted = ?,
            |  lastModified = ?,
            |  serverLastSyncTime = ?,
            |  syncError = ?,
            |  metadata = ?,
            |  recordExtraData = ?
            |WHERE id = ?
          """.trimMargin(),
        parameters = 18,
        binders = {
          var parameterIndex = 0
          bindLong(parameterIndex++,
              RecordEntityAdapter.recordTypeAdapter.encode(recordType))
          bindString(parameterIndex++, refCode)
          bindString(parameterIndex++,
              patientId?.let { RecordEntityAdapter.patientIdAdapter.encode(it) })
          bindString(parameterIndex++,
              establishmentId?.let { RecordEntityAdapter.establishmentIdAdapter.encode(it) })
          bindString(parameterIndex++,
              responsibleId?.let { RecordEntityAdapter.responsibleIdAdapter.encode(it) })
          bindString(parameterIndex++,
              orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
          bindLong(parameterIndex++, recordStart)
          bindLong(parameterIndex++, recordEnd)
          bindLong(parameterIndex++, dataUploadTimestamp)
          bindString(parameterIndex++, dataUrl)
          bindString(parameterIndex++, dataHash)
          bindBoolean(parameterIndex++, deleted)
          bindLong(parameterIndex++, lastModified)
          bindLong(parameterIndex++, serverLastSyncTime)
          bindString(parameterIndex++, syncError)
          bindString(parameterIndex++, metadata)
          bindString(parameterIndex++, recordExtraData)
          bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
        },
      )
    notifyQueries(1503857514) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
    return result
  }

  /**
   * Hard delete: removes the RecordEntity row itself, where updateDeleteStatusFromRecord only sets
   * a flag. The id is bound as toString text. Eight tables are notified, so every record-detail
   * query re-runs.
   */
  fun purgeRecord(id: Uuid): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-9759465, """DELETE FROM RecordEntity WHERE id = ?""", 1) {
          this.bindString(0, id.toString())
    }
    notifyQueries(-9759465) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
    return result
  }

  /**
   * Successful record sync: syncError cleared and server time stored.
   */
  public fun updateRecordSyncTime(
    serverLastSyncTime: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result =
      driver.execute(
        identifier = 1612381748,
        sql = """
            |UPDATE RecordEntity SET
            |  syncError = NULL,
            |  serverLastSyncTime = ?
            |WHERE id = ?
          """.trimMargin(),
        parameters = 2,
        binders = {
          var parameterIndex = 0
          bindLong(parameterIndex++, serverLastSyncTime)
          bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
        },
      )
    notifyQueries(1612381748) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
    return result
  }

  /**
   * Record sync failure with lastModified; lastModified 0 puts the record into loadFailedRecordIds
   * for its type.
   */
  public fun updateRecordSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result =
      driver.execute(
        identifier = 1999990455,
        sql = """
            |UPDATE RecordEntity SET
            |  syncError = ?,
            |  lastModified = ?
            |WHERE id = ?
          """.trimMargin(),
        parameters = 3,
        binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, syncError)
          bindLong(parameterIndex++, lastModified)
          bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
        },
      )
    notifyQueries(1999990455) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
    return result
  }

  /**
   * After the data file is uploaded, stores its URL, hash and upload time, updates lastModified
   * and resets serverLastSyncTime to 0, the value the upload batches look for. A non-null dataUrl
   * takes the record out of listRecordsThatShouldBeUploaded, while a null one leaves it there.
   */
  fun updateRecordAfterDataIsUploaded(
    dataUrl: String?,
    dataHash: String?,
    dataUploadTimestamp: Long?,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    // serverLastSyncTime=0 is written as a literal in the SQL, so only five parameters are bound,
    // with id last at index 4.
    val result = driver.execute(281611729, """UPDATE RecordEntity SET dataUrl=?, dataHash=?, dataUploadTimestamp=?, lastModified=?, serverLastSyncTime=0 WHERE id=?""", 5) {
          this.bindString(0, dataUrl)
          this.bindString(1, dataHash)
          this.bindLong(2, dataUploadTimestamp)
          this.bindLong(3, lastModified)
          this.bindString(4, id.toString())
    }
    notifyQueries(281611729) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
    return result
  }

  /**
   * Sets or clears recordEnd, together with lastModified. Once recordEnd is non-null and dataUrl
   * is still null, the record appears in listRecordsThatShouldBeUploaded.
   */
  public fun updateRecordEnd(
    recordEnd: Long?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result =
      driver.execute(1_163_874_290,
              """
      |UPDATE RecordEntity
      |SET recordEnd = ?, lastModified = ?
      |WHERE id = ?
      """.trimMargin(), 3) {
      var parameterIndex = 0
      bindLong(parameterIndex++, recordEnd)
      bindLong(parameterIndex++, lastModified)
      bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
      }
    notifyQueries(1_163_874_290) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
    return result
  }

  /**
   * Inserts the anesthetic part of a record, 23 columns. Each numeric or id field is encoded
   * through its AnestheticRecordEntityAdapter only when non-null. crt and temperature are bound as
   * Doubles, and the scores and frequencies as Longs.
   */
  public fun insertAnestheticRecord(anestheticRecordEntity: AnestheticRecordEntity): QueryResult<Long> {
    val result =
      driver.execute(41_371_660,
          """
      |INSERT INTO AnestheticRecordEntity (
      |    id,
      |    anestheticInductionMedication,
      |    asaClassification,
      |    auxiliary1Id,
      |    auxiliary2Id,
      |    cardiacFrequency,
      |    crt,
      |    hoursInFasting,
      |    hydrationLevel,
      |    painScale,
      |    postAnestheticComments,
      |    postAnestheticMedication,
      |    preEvalDrugs,
      |    preEvalExams,
      |    preanestheticMedication,
      |    procedureDescription,
      |    regionalBlock,
      |    respiratoryFrequency,
      |    state,
      |    surgeonId,
      |    temperature,
      |    ventilation,
      |    extraData
      |)
      |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
      """.trimMargin(), 23) {
      // parameterIndex runs from 0 to 22 in step with the column list; inserting a column in the
      // middle shifts every later bind.
      var parameterIndex = 0
      bindString(parameterIndex++, AnestheticRecordEntityAdapter.idAdapter.encode(anestheticRecordEntity.id))
      bindString(parameterIndex++, anestheticRecordEntity.anestheticInductionMedication)
      bindLong(parameterIndex++, anestheticRecordEntity.asaClassification?.let { AnestheticRecordEntityAdapter.asaClassificationAdapter.encode(it) })
      bindString(parameterIndex++, anestheticRecordEntity.auxiliary1Id?.let { AnestheticRecordEntityAdapter.auxiliary1IdAdapter.encode(it) })
      bindString(parameterIndex++, anestheticRecordEntity.auxiliary2Id?.let { AnestheticRecordEntityAdapter.auxiliary2IdAdapter.encode(it) })
      bindLong(parameterIndex++, anestheticRecordEntity.cardiacFrequency?.let { AnestheticRecordEntityAdapter.cardiacFrequencyAdapter.encode(it) })
      bindDouble(parameterIndex++, anestheticRecordEntity.crt?.let { AnestheticRecordEntityAdapter.crtAdapter.encode(it) })
      bindLong(parameterIndex++, anestheticRecordEntity.hoursInFasting?.let { AnestheticRecordEntityAdapter.hoursInFastingAdapter.encode(it) })
      bindLong(parameterIndex++, anestheticRecordEntity.hydrationLevel?.let { AnestheticRecordEntityAdapter.hydrationLevelAdapter.encode(it) })
      bindLong(parameterIndex++, anestheticRecordEntity.painScale?.let { AnestheticRecordEntityAdapter.painScaleAdapter.encode(it) })
      bindString(parameterIndex++, anestheticRecordEntity.postAnestheticComments)
      bindString(parameterIndex++, anestheticRecordEntity.postAnestheticMedication)
      bindString(parameterIndex++, anestheticRecordEntity.preEvalDrugs)
      bindString(parameterIndex++, anestheticRecordEntity.preEvalExams)
      bindString(parameterIndex++, anestheticRecordEntity.preanestheticMedication)
      bindString(parameterIndex++, anestheticRecordEntity.procedureDescription)
      bindString(parameterIndex++, anestheticRecordEntity.regionalBlock)
      bindLong(parameterIndex++, anestheticRecordEntity.respiratoryFrequency?.let { AnestheticRecordEntityAdapter.respiratoryFrequencyAdapter.encode(it) })
      bindLong(parameterIndex++, anestheticRecordEntity.state?.let { AnestheticRecordEntityAdapter.stateAdapter.encode(it) })
      bindString(parameterIndex++, anestheticRecordEntity.surgeonId?.let { AnestheticRecordEntityAdapter.surgeonIdAdapter.encode(it) })
      bindDouble(parameterIndex++, anestheticRecordEntity.temperature?.let { AnestheticRecordEntityAdapter.temperatureAdapter.encode(it) })
      bindLong(parameterIndex++, anestheticRecordEntity.ventilation?.let { AnestheticRecordEntityAdapter.ventilationAdapter.encode(it) })
      bindString(parameterIndex++, anestheticRecordEntity.extraData)
      }
    notifyQueries(41_371_660) { emit ->
      emit("AnestheticRecordEntity")
    }
    return result
  }

  /**
   * Overwrites all 22 anesthetic fields by id, with id as the 23rd bind. The arguments pass
   * through the same adapters as the insert, so the stored form matches what the readers decode.
   */
  public fun updateAnestheticRecord(
    anestheticInductionMedication: String?,
    asaClassification: Int?,
    auxiliary1Id: Uuid?,
    auxiliary2Id: Uuid?,
    cardiacFrequency: Int?,
    crt: Float?,
    hoursInFasting: Int?,
    hydrationLevel: Int?,
    painScale: Int?,
    postAnestheticComments: String?,
    postAnestheticMedication: String?,
    preEvalDrugs: String?,
    preEvalExams: String?,
    preanestheticMedication: String?,
    procedureDescription: String?,
    regionalBlock: String?,
    respiratoryFrequency: Int?,
    state: Int?,
    surgeonId: Uuid?,
    temperature: Float?,
    ventilation: Int?,
    extraData: String?,
    id: Uuid,
  ): QueryResult<Long> {
    val result =
      driver.execute(374_716_748,
          """
      |UPDATE AnestheticRecordEntity
      |SET anestheticInductionMedication = ?,
      |    asaClassification = ?,
      |    auxiliary1Id = ?,
      |    auxiliary2Id = ?,
      |    cardiacFrequency = ?,
      |    crt = ?,
      |    hoursInFasting = ?,
      |    hydrationLevel = ?,
      |    painScale = ?,
      |    postAnestheticComments = ?,
      |    postAnestheticMedication = ?,
      |    preEvalDrugs = ?,
      |    preEvalExams = ?,
      |    preanestheticMedication = ?,
      |    procedureDescription = ?,
      |    regionalBlock = ?,
      |    respiratoryFrequency = ?,
      |    state = ?,
      |    surgeonId = ?,
      |    temperature = ?,
      |    ventilation = ?,
      |    extraData = ?
      |WHERE id = ?
      """.trimMargin(), 23) {
      var parameterIndex = 0
      bindString(parameterIndex++, anestheticInductionMedication)
      bindLong(parameterIndex++, asaClassification?.let { AnestheticRecordEntityAdapter.asaClassificationAdapter.encode(it) })
      bindString(parameterIndex++, auxiliary1Id?.let { AnestheticRecordEntityAdapter.auxiliary1IdAdapter.encode(it) })
      bindString(parameterIndex++, auxiliary2Id?.let { AnestheticRecordEntityAdapter.auxiliary2IdAdapter.encode(it) })
      bindLong(parameterIndex++, cardiacFrequency?.let { AnestheticRecordEntityAdapter.cardiacFrequencyAdapter.encode(it) })
      bindDouble(parameterIndex++, crt?.let { AnestheticRecordEntityAdapter.crtAdapter.encode(it) })
      bindLong(parameterIndex++, hoursInFasting?.let { AnestheticRecordEntityAdapter.hoursInFastingAdapter.encode(it) })
      bindLong(parameterIndex++, hydrationLevel?.let { AnestheticRecordEntityAdapter.hydrationLevelAdapter.encode(it) })
      bindLong(parameterIndex++, painScale?.let { AnestheticRecordEntityAdapter.painScaleAdapter.encode(it) })
      bindString(parameterIndex++, postAnestheticComments)
      bindString(parameterIndex++, postAnestheticMedication)
      bindString(parameterIndex++, preEvalDrugs)
      bindString(parameterIndex++, preEvalExams)
      bindString(parameterIndex++, preanestheticMedication)
          bindString(parameterIndex++, procedureDescription)
      bindString(parameterIndex++, regionalBlock)
      bindLong(parameterIndex++, respiratoryFrequency?.let { AnestheticRecordEntityAdapter.respiratoryFrequencyAdapter.encode(it) })
      bindLong(parameterIndex++, state?.let { AnestheticRecordEntityAdapter.stateAdapter.encode(it) })
      bindString(parameterIndex++, surgeonId?.let { AnestheticRecordEntityAdapter.surgeonIdAdapter.encode(it) })
      bindDouble(parameterIndex++, temperature?.let { AnestheticRecordEntityAdapter.temperatureAdapter.encode(it) })
      bindLong(parameterIndex++, ventilation?.let { AnestheticRecordEntityAdapter.ventilationAdapter.encode(it) })
      bindString(parameterIndex++, extraData)
      bindString(parameterIndex++, AnestheticRecordEntityAdapter.idAdapter.encode(id))
      }
    // Only AnestheticRecordEntity listeners are notified; the view queries also register on that
    // table, so they re-run.
    notifyQueries(374_716_748) { emit ->
      updateAnestheticRecordEmit(emit)
    }
    return result
  }

  /**
   * Inserts the NIBP part of a record, 9 columns, with id bound as toString text and
   * presentedResult as a nullable Long.
   */
  fun insertNibpRecord(NibpRecordEntity: NibpRecordEntity): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(897963320, """INSERT INTO NibpRecordEntity (id, drugsInCourse, comments, conclusion, systolicPressureResult, meanPressureResult, diastolicPressureResult, presentedResult, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""", 9) {
          this.bindString(0, NibpRecordEntity.id.toString())
          this.bindString(1, NibpRecordEntity.drugsInCourse)
          this.bindString(2, NibpRecordEntity.comments)
          this.bindString(3, NibpRecordEntity.conclusion)
          this.bindString(4, NibpRecordEntity.systolicPressureResult)
          this.bindString(5, NibpRecordEntity.meanPressureResult)
          this.bindString(6, NibpRecordEntity.diastolicPressureResult)
          this.bindLong(7, NibpRecordEntity.presentedResult)
          this.bindString(8, NibpRecordEntity.extraData)
    }
    notifyQueries(897963320) { emit ->
      insertNibpRecordEmit(emit)
    }
    return result
  }

  /**
   * Overwrites the eight NIBP fields by id; id is bind 8.
   */
  fun updateNibpRecord(
    drugsInCourse: String?,
    comments: String?,
    conclusion: String?,
    systolicPressureResult: String?,
    meanPressureResult: String?,
    diastolicPressureResult: String?,
    presentedResult: Long?,
    extraData: String?,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-603654328, """
        |UPDATE NibpRecordEntity SET drugsInCourse=?, comments=?, conclusion=?, systolicPressureResult=?,
        |meanPressureResult=?, diastolicPressureResult=?, presentedResult=?, extraData=? WHERE id=?
        """.trimMargin(), 9) {
          this.bindString(0, drugsInCourse)
          this.bindString(1, comments)
          this.bindString(2, conclusion)
          this.bindString(3, systolicPressureResult)
          this.bindString(4, meanPressureResult)
          this.bindString(5, diastolicPressureResult)
          this.bindLong(6, presentedResult)
          this.bindString(7, extraData)
          this.bindString(8, id.toString())
    }
    notifyQueries(-603654328) { emit ->
      updateNibpRecordEmit(emit)
    }
    return result
  }

  /**
   * Changes only presentedResult, which may be set to NULL, and notifies NibpRecordEntity
   * listeners.
   */
  fun updateNibpRecordFavoriteMeasurement(presentedResult: Long?, id: Uuid): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(-1195533288, """UPDATE NibpRecordEntity SET presentedResult=? WHERE id=?""", 2) {
          this.bindLong(0, presentedResult)
          this.bindString(1, id.toString())
    }
    notifyQueries(-1195533288) { emit ->
      updateNibpRecordFavoriteMeasurementEmit(emit)
    }
    return result
  }

  /**
   * Inserts the ECG part of a record: id, drugs, comments, requestorId as text or NULL, and
   * extraData.
   */
  fun insertEcgRecord(EcgRecordEntity: EcgRecordEntity): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(1399592252, """INSERT INTO EcgRecordEntity (id, drugs, comments, requestorId, extraData) VALUES (?, ?, ?, ?, ?)""", 5) {
          this.bindString(0, EcgRecordEntity.id.toString())
          this.bindString(1, EcgRecordEntity.drugs)
          this.bindString(2, EcgRecordEntity.comments)
          this.bindString(3, EcgRecordEntity.requestorId?.toString())
          this.bindString(4, EcgRecordEntity.extraData)
    }
    notifyQueries(1399592252) { emit ->
      insertEcgRecordEmit(emit)
    }
    return result
  }

  /**
   * Overwrites the four ECG fields by id. updateEcgRecordEmit notifies EcgRecordEntity and
   * EcgReportEntity.
   */
  fun updateEcgRecord(
    drugs: String?,
    comments: String?,
    requestorId: Uuid?,
    extraData: String?,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(242774316, """UPDATE EcgRecordEntity SET drugs=?, comments=?, requestorId=?, extraData=? WHERE id=?""", 5) {
          this.bindString(0, drugs)
          this.bindString(1, comments)
          this.bindString(2, requestorId?.toString())
          this.bindString(3, extraData)
          this.bindString(4, id.toString())
    }
    notifyQueries(242774316) { emit ->
      updateEcgRecordEmit(emit)
    }
    return result
  }

  /**
   * Soft delete or restore of an ECG report; listNonDeletedEcgReportsFromExam and
   * loadEcgReportsWithAnalysisToBeUploaded both filter on this flag.
   */
  fun updateDeleteStatusFromEcgReport(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(1884744456, """UPDATE EcgReportEntity SET deleted = ?, lastModified = ? WHERE id = ?""", 3) {
          this.bindBoolean(0, deleted)
          this.bindLong(1, lastModified)
          this.bindString(2, id.toString())
    }
    notifyQueries(1884744456) { emit ->
      updateDeleteStatusFromEcgReportEmit(emit)
    }
    return result
  }

  /**
   * Inserts an ECG report with 13 columns. Ids are bound as toString text, and nullable ones as
   * NULL. A report inserted with serverLastSyncTime 0 and lastModified > 0 qualifies for
   * loadEcgReportsToBeUploaded. One that is not deleted and has a null analysisUrl qualifies for
   * loadEcgReportsWithAnalysisToBeUploaded.
   */
  fun insertEcgReport(EcgReportEntity: EcgReportEntity): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(1399979551, """INSERT INTO EcgReportEntity (id, examId, orgId, reportDate, cardiologistId, conclusion, comments, analysisUrl, lastModified, deleted, serverLastSyncTime, syncError, extraData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 13) {
          this.bindString(0, EcgReportEntity.id.toString())
          this.bindString(1, EcgReportEntity.examId?.toString())
          this.bindString(2, EcgReportEntity.orgId?.toString())
          this.bindLong(3, EcgReportEntity.reportDate)
          this.bindString(4, EcgReportEntity.cardiologistId?.toString())
          this.bindString(5, EcgReportEntity.conclusion)
          this.bindString(6, EcgReportEntity.comments)
          this.bindString(7, EcgReportEntity.analysisUrl)
          this.bindLong(8, EcgReportEntity.lastModified)
          this.bindBoolean(9, EcgReportEntity.deleted)
          this.bindLong(10, EcgReportEntity.serverLastSyncTime)
          this.bindString(11, EcgReportEntity.syncError)
          this.bindString(12, EcgReportEntity.extraData)
    }
    notifyQueries(1399979551) { emit ->
      insertEcgReportEmit(emit)
    }
    return result
  }

  /**
   * Overwrites the report fields other than examId and orgId, which this statement leaves
   * unchanged; id is bind 10.
   */
  fun updateEcgReport(
    reportDate: Long,
    cardiologistId: Uuid?,
    conclusion: String,
    comments: String,
    analysisUrl: String?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    id: Uuid,
  ): app.cash.sqldelight.db.QueryResult<Long> {
    val result = driver.execute(243161615, """
        |UPDATE EcgReportEntity SET reportDate=?, cardiologistId=?, conclusion=?, comments=?, analysisUrl=?,
        |lastModified=?, deleted=?, serverLastSyncTime=?, syncError=?, extraData=? WHERE id=?
        """.trimMargin(), 11) {
          this.bindLong(0, reportDate)
          this.bindString(1, cardiologistId?.toString())
          this.bindString(2, conclusion)
          this.bindString(3, comments)
          this.bindString(4, analysisUrl)
          this.bindLong(5, lastModified)
          this.bindBoolean(6, deleted)
          this.bindLong(7, serverLastSyncTime)
          this.bindString(8, syncError)
          this.bindString(9, extraData)
          this.bindString(10, id.toString())
    }
    notifyQueries(243161615) { emit ->
      updateEcgReportEmit(emit)
    }
    return result
  }

  /**
   * Stores the analysis URL. A non-null value removes the report from
   * loadEcgReportsWithAnalysisToBeUploaded, and null puts it back.
   */
  public fun updateEcgReportAnalysisUrl(analysisUrl: String?, id: Uuid): QueryResult<Long> {
    val result = driver.execute(266836836, """UPDATE EcgReportEntity SET analysisUrl=? WHERE id=?""", 2) {
          bindString(0, analysisUrl)
          bindString(1, EcgReportEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(266836836) { emit ->
      updateEcgReportAnalysisUrlEmit(emit)
        }
    return result
  }

  /**
   * Successful ECG report sync: server time stored, syncError cleared.
   */
  public fun updateEcgReportSyncTime(serverLastSyncTime: Long, id: Uuid): QueryResult<Long> {
    val result = driver.execute(-542483657, """UPDATE EcgReportEntity SET serverLastSyncTime=?, syncError=NULL WHERE id=?""", 2) {
          bindLong(0, serverLastSyncTime)
          bindString(1, EcgReportEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(-542483657) { emit ->
      updateEcgReportSyncTimeEmit(emit)
        }
    return result
  }

  /**
   * ECG report sync failure with lastModified; lastModified 0 routes the report to
   * loadFailedEcgReportIds.
   */
  public fun updateEcgReportSyncError(
    syncError: String?,
    lastModified: Long,
    id: Uuid,
  ): QueryResult<Long> {
    val result = driver.execute(349296350, """UPDATE EcgReportEntity SET syncError=?, lastModified=? WHERE id=?""", 3) {
          bindString(0, syncError)
          bindLong(1, lastModified)
          bindString(2, EcgReportEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(349296350) { emit ->
      updateEcgReportSyncErrorEmit(emit)
        }
    return result
  }

  /**
   * Writes a telemedicine request with REPLACE INTO. A row that conflicts on a unique key is
   * deleted and the new one inserted, so every column, syncError included, takes the values of the
   * entity passed in. The 21 binds follow the column list, and recordType, requestState and
   * cancelReason are stored as their adapters' Longs.
   */
  public fun upsertTelemedicineReport(TelemedicineReportRequestEntity: TelemedicineReportRequestEntity): QueryResult<Long> {
    val result = driver.execute(-178119316, """REPLACE INTO TelemedicineReportRequestEntity (id, recordType, recordId, orgId, telemedicineCenterId, requestState, requestDate, telemedicineCenterName, isUrgent, analystId, analystName, cancelReason, cancelComment, cancelDate, reportUrl, reportComment, reportConclusion, reportDate, reportChatRoomUrl, serverSyncTime, syncError) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 21) {
          bindString(0, TelemedicineReportRequestEntityAdapter.idAdapter.encode(TelemedicineReportRequestEntity.id))
          bindLong(1, TelemedicineReportRequestEntityAdapter.recordTypeAdapter.encode(TelemedicineReportRequestEntity.recordType))
          bindString(2, TelemedicineReportRequestEntity.recordId?.let { TelemedicineReportRequestEntityAdapter.recordIdAdapter.encode(it) })
          bindString(3, TelemedicineReportRequestEntityAdapter.orgIdAdapter.encode(TelemedicineReportRequestEntity.orgId))
          bindString(4, TelemedicineReportRequestEntityAdapter.telemedicineCenterIdAdapter.encode(TelemedicineReportRequestEntity.telemedicineCenterId))
          bindLong(5, TelemedicineReportRequestEntityAdapter.requestStateAdapter.encode(TelemedicineReportRequestEntity.requestState))
          bindLong(6, TelemedicineReportRequestEntity.requestDate)
          bindString(7, TelemedicineReportRequestEntity.telemedicineCenterName)
          bindBoolean(8, TelemedicineReportRequestEntity.isUrgent)
          bindString(9, TelemedicineReportRequestEntity.analystId?.let { TelemedicineReportRequestEntityAdapter.analystIdAdapter.encode(it) })
          bindString(10, TelemedicineReportRequestEntity.analystName)
          bindLong(11, TelemedicineReportRequestEntity.cancelReason?.let { TelemedicineReportRequestEntityAdapter.cancelReasonAdapter.encode(it) })
          bindString(12, TelemedicineReportRequestEntity.cancelComment)
          bindLong(13, TelemedicineReportRequestEntity.cancelDate)
          bindString(14, TelemedicineReportRequestEntity.reportUrl)
          bindString(15, TelemedicineReportRequestEntity.reportComment)
          bindString(16, TelemedicineReportRequestEntity.reportConclusion)
          bindLong(17, TelemedicineReportRequestEntity.reportDate)
          bindString(18, TelemedicineReportRequestEntity.reportChatRoomUrl)
          bindLong(19, TelemedicineReportRequestEntity.serverSyncTime)
          bindString(20, TelemedicineReportRequestEntity.syncError)
        }
    notifyQueries(-178119316) { emit ->
      upsertTelemedicineReportEmit(emit)
        }
    return result
  }

  /**
   * Sets or clears syncError on one request and leaves every other column as it was.
   */
  public fun updateTelemedicineReportSyncError(syncError: String?, id: Uuid): QueryResult<Long> {
    val result = driver.execute(-416187321, """UPDATE TelemedicineReportRequestEntity SET syncError=? WHERE id=?""", 2) {
          bindString(0, syncError)
          bindString(1, TelemedicineReportRequestEntityAdapter.idAdapter.encode(id))
        }
    notifyQueries(-416187321) { emit ->
      updateTelemedicineReportSyncErrorEmit(emit)
        }
    return result
  }

  // A NULL orgId never matches with "=", so the statement switches to "IS" for it.
  public fun forcePatientSync(orgId: Uuid?): QueryResult<Long> {
    // The identifier is null because the SQL text changes between IS and =. When orgId is null,
    // the bind is NULL and IS matches the patients without an organisation; with an orgId, only
    // that organisation's patients are reset. Setting serverLastSyncTime to 0 leaves lastModified
    // alone, so only rows with lastModified > 0 come back into loadPatientsToBeUploaded. Patient
    // and record listeners are notified.
    val result = driver.execute(null, """UPDATE PatientEntity SET serverLastSyncTime=0 WHERE orgId${ if (orgId == null) " IS " else "=" }?""", 1) {
          bindString(0, orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it) })
        }
    notifyQueries(433393658) { emit ->
      forcePatientSyncEmit(emit)
        }
    return result
  }

  public fun forceOwnerSync(orgId: Uuid?): QueryResult<Long> {
    // Resets serverLastSyncTime to 0 for the organisation's owners, or for owners with no
    // organisation when orgId is null, which puts owners with lastModified > 0 back into the
    // upload batch. Owner and patient listeners are notified.
    val result = driver.execute(null, """UPDATE OwnerEntity SET serverLastSyncTime=0 WHERE orgId${ if (orgId == null) " IS " else "=" }?""", 1) {
          bindString(0, orgId?.let { OwnerEntityAdapter.orgIdAdapter.encode(it) })
        }
    notifyQueries(1456633640) { emit ->
      emitOwnerSyncTables(emit)
        }
    return result
  }

  public fun forceEstablishmentSync(orgId: Uuid?): QueryResult<Long> {
    // Same reset for establishments, with establishment and record listeners notified.
    val result = driver.execute(null, """UPDATE EstablishmentEntity SET serverLastSyncTime=0 WHERE orgId${ if (orgId == null) " IS " else "=" }?""", 1) {
          bindString(0, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
        }
    notifyQueries(1450687116) { emit ->
      emitEstablishmentSyncTables(emit)
        }
    return result
  }

  public fun forceVeterinarianSync(orgId: Uuid?): QueryResult<Long> {
    // Same reset for veterinarians; the five tables that veterinarian updates notify are notified
    // here too.
    val result = driver.execute(null, """UPDATE VeterinarianEntity SET serverLastSyncTime=0 WHERE orgId${ if (orgId == null) " IS " else "=" }?""", 1) {
          bindString(0, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
        }
    notifyQueries(-31685009) { emit ->
      emitVeterinarianSyncTables(emit)
        }
    return result
  }

  public fun forceRecordSync(orgId: Uuid?): QueryResult<Long> {
    // Same reset for records; the eight record tables are notified.
    val result = driver.execute(null, """UPDATE RecordEntity SET serverLastSyncTime=0 WHERE orgId${ if (orgId == null) " IS " else "=" }?""", 1) {
          bindString(0, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
        }
    notifyQueries(-1900492142) { emit ->
      emitRecordSyncTables(emit)
        }
    return result
  }

  /**
   * Resets every ECG report, whatever its organisation: serverLastSyncTime goes back to 0 and
   * analysisUrl is cleared. Each report with lastModified > 0 re-enters
   * loadEcgReportsToBeUploaded, and each non-deleted report re-enters
   * loadEcgReportsWithAnalysisToBeUploaded.
   */
  public fun forceEcgReportSync(): QueryResult<Long> {
    // The statement has no parameters, so no binder is passed.
    val result = driver.execute(1110691986, """UPDATE EcgReportEntity SET serverLastSyncTime=0, analysisUrl=NULL""", 0)
    notifyQueries(1110691986) { emit ->
          emitEcgReportSyncTables(emit)
        }
    return result
  }

  /**
   * Deletes the Organization row by id, encoded through OrganizationAdapter, and notifies twelve
   * tables, so queries over establishments, patients, owners, records, veterinarians and the rest
   * re-run.
   */
  public fun removeOrganization(id: Uuid): QueryResult<Long> {
    val result = driver.execute(1968960316, """DELETE FROM Organization WHERE id=?""", 1) {
          bindString(0, OrganizationAdapter.idAdapter.encode(id))
        }
    notifyQueries(1968960316) { emit ->
      emitRemoveOrganizationTables(emit)
        }
    return result
  }

  // Uuid columns are TEXT, in the text form that the Uuid adapters write and read.
  private fun SqlPreparedStatement.bindUuid(index: Int, value: Uuid?) = bindString(index, value?.toString())

  /**
   * Uuid.parse throws IllegalArgumentException on text that is not a UUID, so a malformed id
   * column fails the row read instead of yielding null.
   */
  private fun uuidOf(s: String): Uuid = Uuid.parse(s)

  // The readers that the ECG report and telemedicine queries call.
  private fun <T : Any> loadEcgReportLambda0(mapper: (Uuid, Uuid?, Uuid, Long, Uuid?, String, String, String?, Long,
      Boolean, Long, String?, String?) -> T, cursor: SqlCursor): T = loadEcgReportRow(mapper)(cursor)

  /**
   * Bridges the exam query's lambda to listNonDeletedEcgReportsFromExamRow; the 14-argument mapper
   * receives the thirteen report columns plus the joined name. Like the other Lambda0 helpers, it
   * builds the row function on each call and applies it to the cursor at once.
   */
  private fun <T : Any> listNonDeletedEcgReportsFromExamLambda0(mapper: (Uuid, Uuid?, Uuid, Long, Uuid?, String, String,
      String?, Long, Boolean, Long, String?, String?, String?) -> T, cursor: SqlCursor): T =
      listNonDeletedEcgReportsFromExamRow(mapper)(cursor)

  private fun <T : Any> loadEcgReportsToBeUploadedLambda0(mapper: (Uuid, Uuid?, Uuid, Long, Uuid?, String, String,
      String?, Long, Boolean, Long, String?, String?) -> T, cursor: SqlCursor): T =
      loadEcgReportsToBeUploadedRow(mapper)(cursor)

  /**
   * Passes the nullable maximum through loadEcgReportMaxServerLastSyncTimeRow.
   */
  private fun <T : Any> loadEcgReportMaxServerLastSyncTimeLambda0(mapper: (Long?) -> T, cursor: SqlCursor): T =
      loadEcgReportMaxServerLastSyncTimeRow(mapper)(cursor)

  /**
   * Decodes one ECG report id through listEcgReportIdsWithServerLastSyncTimeRow.
   */
  private fun listEcgReportIdsWithServerLastSyncTimeLambda0(cursor: SqlCursor): Uuid =
      listEcgReportIdsWithServerLastSyncTimeRow()(cursor)

  private fun loadFailedEcgReportIdsLambda0(cursor: SqlCursor): Uuid = loadFailedEcgReportIdsRow()(cursor)

  private fun <T : Any> loadEcgReportsWithAnalysisToBeUploadedLambda0(mapper: (Uuid, Uuid?, Uuid, Long, Uuid?, String,
      String, String?, Long, Boolean, Long, String?, String?) -> T, cursor: SqlCursor): T =
      loadEcgReportsWithAnalysisToBeUploadedRow(mapper)(cursor)

  /**
   * Bridges the per-record telemedicine query to mapTelemedicineRequestsFromRecord.
   */
  private fun <T : Any> loadTelemedicineReportRequestsFromRecordLambda0(mapper: (Uuid, RecordType, Uuid?, Uuid, Uuid,
      TelemedicineReportRequestState, Long, String, Boolean, Uuid?, String?, Int?, String?, Long?, String?, String?,
      String?, Long?, String?, Long, String?) -> T, cursor: SqlCursor): T = mapTelemedicineRequestsFromRecord(mapper)(cursor)

  private fun <T : Any> loadTelemedicineReportRequestMaxServerSyncTimeLambda0(mapper: (Long?) -> T, cursor: SqlCursor): T =
      mapTelemedicineRequestMaxServerSyncTime(mapper)(cursor)

  /**
   * Bridges the error query to mapTelemedicineRequestsWithError, whose last value is the non-null
   * syncError.
   */
  private fun <T : Any> loadTelemedicineReportRequestsWithErrorLambda0(mapper: (Uuid, RecordType, Uuid?, Uuid, Uuid,
      TelemedicineReportRequestState, Long, String, Boolean, Uuid?, String?, Int?, String?, Long?, String?, String?,
      String?, Long?, String?, Long, String) -> T, cursor: SqlCursor): T = mapTelemedicineRequestsWithError(mapper)(cursor)

  /**
   * Bridges the by-id telemedicine query to mapTelemedicineRequest, which decodes the same 21
   * columns as the per-record reader.
   */
  private fun <T : Any> loadTelemedicineReportRequestLambda0(mapper: (
    Uuid,
    RecordType,
    Uuid?,
    Uuid,
    Uuid,
    TelemedicineReportRequestState,
    Long,
    String,
    Boolean,
    Uuid?,
    String?,
    Int?,
    String?,
    Long?,
    String?,
    String?,
    String?,
    Long?,
    String?,
    Long,
    String?,
  ) -> T, cursor: SqlCursor): T = mapTelemedicineRequest(mapper)(cursor)

  // The readers that the main queries call on the adapter of the table they read.
  private fun <T : Any> EstablishmentEntity.Adapter.readLoadEstablishment(mapper: Function14<*, *, *, *, *, *, *,
      *, *, *, *, *, *, *, T>, queries: SynchronizableQueries, cursor: SqlCursor): T =
      mapLoadEstablishment(mapper, queries, cursor) as T

  /**
   * Decodes an establishment id through queries.EstablishmentEntityAdapter; queries is the
   * SynchronizableQueries instance passed in from the query lambda.
   */
  private fun EstablishmentEntity.Adapter.readListEstablishmentIdsWithServerSyncTime(
      queries: SynchronizableQueries, cursor: SqlCursor): Uuid = mapListEstablishmentIdsWithServerSyncTime(queries, cursor)

  private fun <T : Any> EstablishmentEntity.Adapter.readListAllNonDeletedEstablishments(mapper: Function14<*, *, *,
      *, *, *, *, *, *, *, *, *, *, *, T>, queries: SynchronizableQueries, cursor: SqlCursor): T =
      mapListAllNonDeletedEstablishments(mapper, queries, cursor) as T

  private fun <T : Any> EstablishmentEntity.Adapter.readLoadEstablishmentsToBeUploaded(mapper: Function14<*, *, *,
      *, *, *, *, *, *, *, *, *, *, *, T>, queries: SynchronizableQueries, cursor: SqlCursor): T =
      mapLoadEstablishmentsToBeUploaded(mapper, queries, cursor) as T

  private fun EstablishmentEntity.Adapter.readLoadFailedEstablishmentIds(queries: SynchronizableQueries,
      cursor: SqlCursor): Uuid = mapLoadFailedEstablishmentIds(queries, cursor)

  /**
   * Casts the result of mapLoadPatient back to T. The cast holds because mapLoadPatient returns
   * exactly what mapper returned.
   */
  private fun <T : Any> PatientEntity.Adapter.readLoadPatient(mapper: Function17<*, *, *, *, *, *, *, *, *, *, *, *,
      *, *, *, *, *, T>, queries: SynchronizableQueries, cursor: SqlCursor): T =
      mapLoadPatient(mapper, queries, cursor) as T

  /**
   * Typed reader for PatientEntityItem rows; mapListAllNonDeletedPatients does the decoding.
   */
  private fun <T : Any> PatientEntity.Adapter.readListAllNonDeletedPatients(mapper: Function19<Uuid, String, Uuid?,
      String?, String?, Uuid?, Int?, Int?, String?, String?, String?, String?, String?, String?, String?, String?,
      String?, String?, Long, T>, queries: SynchronizableQueries, cursor: SqlCursor): T =
      mapListAllNonDeletedPatients(mapper, queries, cursor) as T

  private fun <T : Any> PatientEntity.Adapter.readLoadPatientItem(mapper: Function19<Uuid, String, Uuid?, String?,
      String?, Uuid?, Int?, Int?, String?, String?, String?, String?, String?, String?, String?, String?, String?,
      String?, Long, T>, queries: SynchronizableQueries, cursor: SqlCursor): T =
      mapLoadPatientItem(mapper, queries, cursor) as T

  private fun <T : Any> PatientEntity.Adapter.readLoadPatientsFromOwner(mapper: Function19<Uuid, String, Uuid?,
      String?, String?, Uuid?, Int?, Int?, String?, String?, String?, String?, String?, String?, String?, String?,
      String?, String?, Long, T>, queries: SynchronizableQueries, cursor: SqlCursor): T =
      mapLoadPatientsFromOwner(mapper, queries, cursor) as T

  /**
   * Typed reader for the patient upload batch; mapLoadPatientsToBeUploaded decodes the 17
   * PatientEntity columns.
   */
  private fun <T : Any> PatientEntity.Adapter.readLoadPatientsToBeUploaded(mapper: Function17<Uuid, String, String?,
      Int?, Int?, Int?, Long?, Float?, Uuid?, Long, Boolean, String?, String?, Uuid?, Long, String?, String?, T>,
      queries: SynchronizableQueries, cursor: SqlCursor): T = mapLoadPatientsToBeUploaded(mapper, queries, cursor) as T

  private fun PatientEntity.Adapter.readListPatientIdsWithServerSyncTime(queries: SynchronizableQueries,
      cursor: SqlCursor): Uuid = mapListPatientIdsWithServerSyncTime(queries, cursor)

  private fun PatientEntity.Adapter.readLoadFailedPatientIds(queries: SynchronizableQueries, cursor: SqlCursor): Uuid =
      mapLoadFailedPatientIds(queries, cursor)

  private fun <T : Any> OwnerEntity.Adapter.readLoadOwner(mapper: Function14<Uuid, String, Int?, String?, String?,
      Uuid?, Long, Boolean, Long, String?, String?, String?, String?, String?, T>, queries: SynchronizableQueries,
      cursor: SqlCursor): T = mapLoadOwner(mapper, queries, cursor) as T

  private fun <T : Any> OwnerEntity.Adapter.readListAllNonDeletedOwners(mapper: Function14<Uuid, String, Int?,
      String?, String?, Uuid?, Long, Boolean, Long, String?, String?, String?, String?, String?, T>,
      queries: SynchronizableQueries, cursor: SqlCursor): T = mapListAllNonDeletedOwners(mapper, queries, cursor) as T

  /**
   * Decodes the owner upload row inline: gender through genderAdapter from a Long, orgId through
   * orgIdAdapter when present. The !! reads on id, name, lastModified, deleted and
   * serverLastSyncTime throw on NULL.
   */
  private fun <T : Any> OwnerEntity.Adapter.readLoadOwnersToBeUpload(mapper: Function14<Uuid, String, Int?,
      String?, String?, Uuid?, Long, Boolean, Long, String?, String?, String?, String?, String?, T>,
      queries: SynchronizableQueries, cursor: SqlCursor): T =
    mapper(
      OwnerEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getLong(2)?.let { OwnerEntityAdapter.genderAdapter.decode(it) },
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5)?.let { OwnerEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(6)!!,
      cursor.getBoolean(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)
    )

  /**
   * Decodes the id through the class's OwnerEntityAdapter property, which is the same object the
   * receiver names.
   */
  private fun OwnerEntity.Adapter.readListOwnerIdsWithServerSyncTime(queries: SynchronizableQueries,
      cursor: SqlCursor): Uuid =
    OwnerEntityAdapter.idAdapter.decode(cursor.getString(0)!!)

  private fun OwnerEntity.Adapter.readLoadFailedOwnerIds(queries: SynchronizableQueries, cursor: SqlCursor): Uuid =
    OwnerEntityAdapter.idAdapter.decode(cursor.getString(0)!!)

  /**
   * Shared veterinarian row reader, also used by the list and upload queries. It decodes id, orgId
   * and userId through VeterinarianEntityAdapter, and reads the columns at positions 4, 5 and 7,
   * which are lastModified, deleted and serverLastSyncTime, with !!.
   */
  private fun <T : Any> VeterinarianEntity.Adapter.readLoadVeterinarian(mapper: Function14<Uuid, String, String?,
      Uuid?, Long, Boolean, String?, Long, String?, String?, String?, String?, String?, Uuid?, T>,
      queries: SynchronizableQueries, cursor: SqlCursor): T =
    mapper(
      VeterinarianEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)?.let { VeterinarianEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getString(6),
      cursor.getLong(7)!!,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)?.let { VeterinarianEntityAdapter.userIdAdapter.decode(it) }
    )

  /**
   * The list returns the same 14 columns as a single veterinarian, so this reader delegates to
   * readLoadVeterinarian.
   */
  private fun <T : Any> VeterinarianEntity.Adapter.readListAllNonDeletedVeterinarians(mapper: Function14<Uuid,
      String, String?, Uuid?, Long, Boolean, String?, Long, String?, String?, String?, String?, String?, Uuid?, T>,
      queries: SynchronizableQueries, cursor: SqlCursor): T = readLoadVeterinarian(mapper, queries, cursor)

  private fun <T : Any> VeterinarianEntity.Adapter.readLoadVeterinariansToBeUploaded(mapper: Function14<Uuid,
      String, String?, Uuid?, Long, Boolean, String?, Long, String?, String?, String?, String?, String?, Uuid?, T>,
      queries: SynchronizableQueries, cursor: SqlCursor): T = readLoadVeterinarian(mapper, queries, cursor)

  /**
   * Untyped establishment reader for loadEstablishment. It casts the wildcard mapper to one taking
   * Any? arguments; the values it passes match the mapper's declared types position by position.
   */
  private fun mapLoadEstablishment(mapper: Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>,
      queries: SynchronizableQueries, cursor: SqlCursor): Any {
    val mapper_ = mapper as Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any>
    // The arguments follow the SELECT order exactly. Index 4, orgId, is decoded only when it is
    // not NULL, while index 0, id, must be present.
    return mapper_.invoke(
      queries.EstablishmentEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)?.let { queries.EstablishmentEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)
    )
  }

  /**
   * Applies mapper to the single MAX column, which is null when no row matched.
   */
  private fun mapLoadEstablishmentMaxServerLastSyncTime(mapper: Function1<Long?, Any>,
      cursor: SqlCursor): Any =
      mapper.invoke(
      cursor.getLong(0)
    )

  private fun mapListEstablishmentIdsWithServerSyncTime(queries: SynchronizableQueries,
      cursor: SqlCursor): Uuid = queries.EstablishmentEntityAdapter.idAdapter.decode(cursor.getString(0)!!)

  private fun mapListAllNonDeletedEstablishments(mapper: Function14<*, *, *, *, *, *, *, *, *, *,
      *, *, *, *, *>, queries: SynchronizableQueries, cursor: SqlCursor): Any {
    val mapper_ = mapper as Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any>
    return mapper_.invoke(
      queries.EstablishmentEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)?.let { queries.EstablishmentEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)
    )
  }

  private fun mapLoadEstablishmentsToBeUploaded(mapper: Function14<*, *, *, *, *, *, *, *, *, *,
      *, *, *, *, *>, queries: SynchronizableQueries, cursor: SqlCursor): Any {
    val mapper_ = mapper as Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any>
    return mapper_.invoke(
      queries.EstablishmentEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)?.let { queries.EstablishmentEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)
    )
  }

  private fun mapLoadFailedEstablishmentIds(queries: SynchronizableQueries, cursor: SqlCursor):
      Uuid = queries.EstablishmentEntityAdapter.idAdapter.decode(cursor.getString(0)!!)

  /**
   * Untyped patient reader. gender, speciesId and breedId come from Long columns and weight from a
   * Double column through their adapters, each only when the column is not NULL.
   */
  private fun mapLoadPatient(mapper: Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *,
      *, *>, queries: SynchronizableQueries, cursor: SqlCursor): Any {
    val mapper_ = mapper as Function17<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any>
    return mapper_.invoke(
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
  }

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

  /**
   * Same decoding as mapListAllNonDeletedPatients, for a single PatientEntityItem.
   */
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

  /**
   * Same decoding as mapLoadPatient, for the upload batch.
   */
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

  /**
   * Passes the nullable MAX value to mapper.
   */
  private fun mapLoadPatientMaxServerLastSyncTime(mapper: Function1<Long?, Any?>,
      cursor: SqlCursor) = mapper(
    cursor.getLong(0)
  )

  private fun mapListPatientIdsWithServerSyncTime(queries: SynchronizableQueries, cursor: SqlCursor)
      = queries.PatientEntityAdapter.idAdapter.decode(cursor.getString(0)!!)

  private fun mapLoadFailedPatientIds(queries: SynchronizableQueries, cursor: SqlCursor) =
      queries.PatientEntityAdapter.idAdapter.decode(cursor.getString(0)!!)

  /**
   * Owner reader for loadOwner: gender decoded from a Long, orgId decoded when present.
   */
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

  // Row-mapping helpers that turn cursor rows from the record, patient and veterinarian tables
  // into values for the query methods that use them.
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

  /**
   * Decodes the 36 RecordEntityItem columns in the same way as rowToRecordItem. Positions 31 and
   * 32 are numTelemedReports and numEcgReports, read with !!. Position 34 is responsibleId,
   * decoded through the veterinarian idAdapter. The patient fields at 12 to 19 use the patient
   * adapters.
   */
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

  /**
   * Identical decoding for the per-patient list. patientId, ownerId and orgId at positions 12, 14
   * and 17 use the patient adapters, and recordStart at 2 is required.
   */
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

  /**
   * Hands the nullable MAX value to the mapper.
   */
  private fun <T : Any> SqlCursor.rowToRecordMaxServerLastSyncTime(
    mapper: (greatestServerLastSyncTime: Long?) -> T,
  ): T {
    return mapper(getLong(0))
  }

  /**
   * Decodes a record id with RecordEntityAdapter.idAdapter, which throws on a NULL column through
   * !!.
   */
  private fun SqlCursor.rowToRecordIdWithServerSyncTime(): Uuid {
    return RecordEntityAdapter.idAdapter.decode(getString(0)!!)
  }

  private fun SqlCursor.rowToFailedRecordId(): Uuid {
    return RecordEntityAdapter.idAdapter.decode(getString(0)!!)
  }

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

  /**
   * Queries over synchronizable records. Holds the cursor mappers that turn a row of the
   * anesthetic record query into its column values and that read whether an anesthetic
   * record exists.
   */
  private fun <T : Any> mapLoadAllAnestheticRecords(mapper: FunctionN<T>): (SqlCursor) -> T = { cursor ->
    mapper(
      AnestheticRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getLong(2)?.let {
          // The decoded ASA classification is converted with toInt, so the mapper receives an Int
          // here. The same conversion follows each whole-number adapter below, while crt and
          // temperature go through toFloat.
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
          // crt is read as a Double, decoded, then narrowed with toFloat, which can lose precision
          // beyond Float range.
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

  /**
   * The exists query selects the constant 1, so any returned row holds 1.
   */
  private fun readAnestheticRecordExists(cursor: SqlCursor): Long = cursor.getLong(0)!!

  // Maps one row of the anesthetic-records upload query (anesthetic columns followed by the
  // Record columns) to the caller's type.
  private fun <T : Any> loadAnestheticRecordsToBeUploadedRow(
    mapper: FunctionN<T>,
    cursor: SqlCursor,
  ): T = mapper(
      AnestheticRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getLong(2)?.let { AnestheticRecordEntityAdapter.asaClassificationAdapter.decode(it) },
      cursor.getString(3)?.let { AnestheticRecordEntityAdapter.auxiliary1IdAdapter.decode(it) },
      cursor.getString(4)?.let { AnestheticRecordEntityAdapter.auxiliary2IdAdapter.decode(it) },
      cursor.getLong(5)?.let { AnestheticRecordEntityAdapter.cardiacFrequencyAdapter.decode(it) },
      cursor.getDouble(6)?.let { AnestheticRecordEntityAdapter.crtAdapter.decode(it) },
      cursor.getLong(7)?.let { AnestheticRecordEntityAdapter.hoursInFastingAdapter.decode(it) },
      cursor.getLong(8)?.let { AnestheticRecordEntityAdapter.hydrationLevelAdapter.decode(it) },
      cursor.getLong(9)?.let { AnestheticRecordEntityAdapter.painScaleAdapter.decode(it) },
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getLong(17)?.let { AnestheticRecordEntityAdapter.respiratoryFrequencyAdapter.decode(it) },
      cursor.getLong(18)?.let { AnestheticRecordEntityAdapter.stateAdapter.decode(it) },
      cursor.getString(19)?.let { AnestheticRecordEntityAdapter.surgeonIdAdapter.decode(it) },
      cursor.getDouble(20)?.let { AnestheticRecordEntityAdapter.temperatureAdapter.decode(it) },
      cursor.getLong(21)?.let { AnestheticRecordEntityAdapter.ventilationAdapter.decode(it) },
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

  // Maps one row of a NibpRecord joined with its Record to the caller's type.
  private fun <T : Any> loadNibpRecordRow(
    mapper: FunctionN<T>,
    cursor: SqlCursor,
  ): T = mapper(
      NibpRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getString(8),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(9)!!),
      cursor.getString(10)?.let { RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(11)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(12)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(13)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(14)!!,
      cursor.getLong(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getString(18),
      cursor.getString(19),
      cursor.getBoolean(20)!!,
      cursor.getLong(21)!!,
      cursor.getLong(22)!!,
      cursor.getString(23),
      cursor.getString(24),
      cursor.getString(25)
  )

  // Maps one row of the NibpRecord list query; same columns as a single NibpRecord row.
  private fun <T : Any> loadNibpRecordsRow(
    mapper: FunctionN<T>,
    cursor: SqlCursor,
  ): T = mapper(
      NibpRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getString(8),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(9)!!),
      cursor.getString(10)?.let { RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(11)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(12)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(13)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(14)!!,
      cursor.getLong(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getString(18),
      cursor.getString(19),
      cursor.getBoolean(20)!!,
      cursor.getLong(21)!!,
      cursor.getLong(22)!!,
      cursor.getString(23),
      cursor.getString(24),
      cursor.getString(25)
  )

  /**
   * Row-mapping helpers that turn database cursors into ECG record, ECG report and
   * sync-time values, using the adapters declared on the class.
   */
  private fun <T : Any> loadAllEcgRecordsRow(
    mapper: (
      id: Uuid,
      cipherText: String?,
      patientFirstName: String?,
      requestorId: Uuid?,
      patientDocNumber: String?,
      recordType: RecordType,
      patientId: Uuid?,
      establishmentId: Uuid?,
      responsibleId: Uuid?,
      orgId: Uuid?,
      timeStarted: Long,
      timeEnded: Long?,
      notes: String?,
      userId: Long?,
      userFreeName: String?,
      userRole: String?,
      isInAppointment: Boolean,
      createdAt: Long,
      updatedAt: Long,
      doctorRequester: String?,
      patientSecondLastName: String?,
      patientLastName: String?,
    ) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      EcgRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)?.let { EcgRecordEntityAdapter.requestorIdAdapter.decode(it) },
      cursor.getString(4),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6)?.let { RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(7)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(8)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(9)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(10)!!,
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getBoolean(16)!!,
      cursor.getLong(17)!!,
      cursor.getLong(18)!!,
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21)
    )
  }

  /**
   * Row function for ecgRecordExists; it reads the constant 1.
   */
  private fun ecgRecordExistsRow(): (SqlCursor) -> Long = { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Decodes the 22 ECG record view columns for the upload batch, using the same positions as
   * loadAllEcgRecordsRow; among the ECG fields, only requestorId needs an adapter.
   */
  private fun <T : Any> loadEcgRecordsToBeUploadedRow(
    mapper: (
      id: Uuid,
      cipherText: String?,
      patientFirstName: String?,
      requestorId: Uuid?,
      patientDocNumber: String?,
      recordType: RecordType,
      patientId: Uuid?,
      establishmentId: Uuid?,
      responsibleId: Uuid?,
      orgId: Uuid?,
      timeStarted: Long,
      timeEnded: Long?,
      notes: String?,
      userId: Long?,
      userFreeName: String?,
      userRole: String?,
      isInAppointment: Boolean,
      createdAt: Long,
      updatedAt: Long,
      doctorRequester: String?,
      patientSecondLastName: String?,
      patientLastName: String?,
    ) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      EcgRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)?.let { EcgRecordEntityAdapter.requestorIdAdapter.decode(it) },
      cursor.getString(4),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6)?.let { RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(7)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(8)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(9)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(10)!!,
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getBoolean(16)!!,
      cursor.getLong(17)!!,
      cursor.getLong(18)!!,
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21)
    )
  }

  /**
   * Row function for loadEcgReport. The mapper's parameter names differ from the columns: by
   * position, the fourth value is reportDate, the sixth and seventh are conclusion and comments,
   * the ninth is lastModified, the tenth deleted and the eleventh serverLastSyncTime.
   */
  private fun <T : Any> loadEcgReportRow(
    mapper: (
      id: Uuid,
      examId: Uuid?,
      orgId: Uuid,
      cardiologistUserId: Long,
      cardiologistId: Uuid?,
      type: String,
      manualReport: String,
      notes: String?,
      lastUpdateTime: Long,
      isTechReport: Boolean,
      validTimestamp: Long,
      signature: String?,
      stampData: String?,
    ) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      EcgReportEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { EcgReportEntityAdapter.examIdAdapter.decode(it) },
      EcgReportEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!,
      cursor.getString(4)?.let { EcgReportEntityAdapter.cardiologistIdAdapter.decode(it) },
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getBoolean(9)!!,
      cursor.getLong(10)!!,
      cursor.getString(11),
      cursor.getString(12)
    )
  }

  /**
   * Same 13 report columns plus position 13, the cardiologist name from the LEFT JOIN, which is
   * passed as nullable.
   */
  private fun <T : Any> listNonDeletedEcgReportsFromExamRow(
    mapper: (
      id: Uuid,
      examId: Uuid?,
      orgId: Uuid,
      cardiologistUserId: Long,
      cardiologistId: Uuid?,
      type: String,
      manualReport: String,
      notes: String?,
      lastUpdateTime: Long,
      isTechReport: Boolean,
      validTimestamp: Long,
      signature: String?,
      stampData: String?,
      deletedAt: String?,
    ) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      EcgReportEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { EcgReportEntityAdapter.examIdAdapter.decode(it) },
      EcgReportEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!,
      cursor.getString(4)?.let { EcgReportEntityAdapter.cardiologistIdAdapter.decode(it) },
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getBoolean(9)!!,
      cursor.getLong(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)
    )
  }

  /**
   * Row function for the report upload batch; its decoding is the same as loadEcgReportRow.
   */
  private fun <T : Any> loadEcgReportsToBeUploadedRow(
    mapper: (
      id: Uuid,
      examId: Uuid?,
      orgId: Uuid,
      cardiologistUserId: Long,
      cardiologistId: Uuid?,
      type: String,
      manualReport: String,
      notes: String?,
      lastUpdateTime: Long,
      isTechReport: Boolean,
      validTimestamp: Long,
      signature: String?,
      stampData: String?,
    ) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      EcgReportEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { EcgReportEntityAdapter.examIdAdapter.decode(it) },
      EcgReportEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!,
      cursor.getString(4)?.let { EcgReportEntityAdapter.cardiologistIdAdapter.decode(it) },
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getBoolean(9)!!,
      cursor.getLong(10)!!,
      cursor.getString(11),
      cursor.getString(12)
    )
  }

  /**
   * Returns a row function that passes the nullable maximum to mapper.
   */
  private fun <T : Any> loadEcgReportMaxServerLastSyncTimeRow(
    mapper: (serverLastSyncTime: Long?) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Row function that decodes one ECG report id.
   */
  private fun listEcgReportIdsWithServerLastSyncTimeRow(): (SqlCursor) -> Uuid = { cursor ->
    EcgReportEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  private fun loadFailedEcgReportIdsRow(): (SqlCursor) -> Uuid = { cursor ->
    EcgReportEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Row function for reports awaiting analysis upload. examId and orgId are parsed with Uuid.parse
   * and cardiologistId through its adapter; conclusion and comments are read with !!.
   */
  private fun <T : Any> loadEcgReportsWithAnalysisToBeUploadedRow(
    mapper: (
      id: Uuid,
      examId: Uuid?,
      orgId: Uuid,
      cardiologistUserId: Long,
      cardiologistId: Uuid?,
      type: String,
      manualReport: String,
      notes: String?,
      lastUpdateTime: Long,
      isTechReport: Boolean,
      validTimestamp: Long,
      signature: String?,
      stampData: String?,
    ) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      EcgReportEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let{uuidOf(it)},
      cursor.getString(2)!!.let{uuidOf(it)},
      cursor.getLong(3)!!,
      cursor.getString(4)?.let { EcgReportEntityAdapter.cardiologistIdAdapter.decode(it) },
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getBoolean(9)!!,
      cursor.getLong(10)!!,
      cursor.getString(11),
      cursor.getString(12)
    )
  }

  // The readers and binders below name two adapters in lower case.
  private val establishmentEntityAdapter = EstablishmentEntityAdapter
  /**
   * Alias of the constructor's TelemedicineReportRequestEntityAdapter, initialised after it; the
   * telemedicine readers decode through this name.
   */
  private val telemedicineReportRequestEntityAdapter = TelemedicineReportRequestEntityAdapter

  // Turns a telemedicine report request row into the caller's type, decoding the adapted columns.
  private fun <T : Any> mapTelemedicineRequestsFromRecord(mapper: (
    id: Uuid,
    record_type: RecordType,
    record_id: Uuid?,
    org_id: Uuid,
    telemedicine_laboratory_center: Uuid,
    request_state: TelemedicineReportRequestState,
    timestamp: Long,
    created_by: String,
    deleted: Boolean,
    analyst_id: Uuid?,
    cancel_reason: String?,
    cancellation_reason_id: Int?,
    address: String?,
    acceptance_timestamp: Long?,
    accept_error: String?,
    cancelled_by: String?,
    cancel_error: String?,
    last_modified: Long?,
    sync_error: String?,
    serverLastSyncTime: Long,
    record_error: String?,
  ) -> T): (SqlCursor) -> T = { cursor ->
    mapper(
      telemedicineReportRequestEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      telemedicineReportRequestEntityAdapter.recordTypeAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)?.let { telemedicineReportRequestEntityAdapter.recordIdAdapter.decode(it) },
      telemedicineReportRequestEntityAdapter.orgIdAdapter.decode(cursor.getString(3)!!),
      telemedicineReportRequestEntityAdapter.telemedicineCenterIdAdapter.decode(cursor.getString(4)!!),
      telemedicineReportRequestEntityAdapter.requestStateAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getBoolean(8)!!,
      cursor.getString(9)?.let { telemedicineReportRequestEntityAdapter.analystIdAdapter.decode(it) },
      cursor.getString(10),
      cursor.getLong(11)?.let { telemedicineReportRequestEntityAdapter.cancelReasonAdapter.decode(it) },
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getString(18),
      cursor.getLong(19)!!,
      cursor.getString(20)
    )
  }

  /**
   * Row function that passes the nullable MAX(serverSyncTime) to mapper.
   */
  private fun <T : Any> mapTelemedicineRequestMaxServerSyncTime(mapper: (Long?) -> T): (SqlCursor)
      -> T = { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Row function for requests with an error. The WHERE clause guarantees that syncError, at
   * position 20, is set, so it is read with !!. orgId and telemedicineCenterId are parsed with
   * Uuid.parse.
   */
  private fun <T : Any> mapTelemedicineRequestsWithError(mapper: (
    id: Uuid,
    record_type: RecordType,
    record_id: Uuid?,
    org_id: Uuid,
    telemedicine_laboratory_center: Uuid,
    request_state: TelemedicineReportRequestState,
    timestamp: Long,
    created_by: String,
    deleted: Boolean,
    analyst_id: Uuid?,
    cancel_reason: String?,
    cancellation_reason_id: Int?,
    address: String?,
    acceptance_timestamp: Long?,
    accept_error: String?,
    cancelled_by: String?,
    cancel_error: String?,
    last_modified: Long?,
    sync_error: String?,
    serverLastSyncTime: Long,
    record_error: String,
  ) -> T): (SqlCursor) -> T = { cursor ->
    mapper(
      telemedicineReportRequestEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      telemedicineReportRequestEntityAdapter.recordTypeAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)?.let { telemedicineReportRequestEntityAdapter.recordIdAdapter.decode(it) },
      cursor.getString(3)!!.let{uuidOf(it)},
      cursor.getString(4)!!.let{uuidOf(it)},
      telemedicineReportRequestEntityAdapter.requestStateAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getBoolean(8)!!,
      cursor.getString(9)?.let { telemedicineReportRequestEntityAdapter.analystIdAdapter.decode(it) },
      cursor.getString(10),
      cursor.getLong(11)?.let { telemedicineReportRequestEntityAdapter.cancelReasonAdapter.decode(it) },
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getString(18),
      cursor.getLong(19)!!,
      cursor.getString(20)!!
    )
  }

  /**
   * Row function for one request by id. recordType, requestState and cancelReason are decoded from
   * Longs, and requestDate, telemedicineCenterName, isUrgent and serverSyncTime are read with !!.
   */
  private fun <T : Any> mapTelemedicineRequest(mapper: (
    id: Uuid,
    record_type: RecordType,
    record_id: Uuid?,
    org_id: Uuid,
    telemedicine_laboratory_center: Uuid,
    request_state: TelemedicineReportRequestState,
    timestamp: Long,
    created_by: String,
    deleted: Boolean,
    analyst_id: Uuid?,
    cancel_reason: String?,
    cancellation_reason_id: Int?,
    address: String?,
    acceptance_timestamp: Long?,
    accept_error: String?,
    cancelled_by: String?,
    cancel_error: String?,
    last_modified: Long?,
    sync_error: String?,
    serverLastSyncTime: Long,
    record_error: String?,
  ) -> T): (SqlCursor) -> T = { cursor ->
    mapper(
      telemedicineReportRequestEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      telemedicineReportRequestEntityAdapter.recordTypeAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)?.let { telemedicineReportRequestEntityAdapter.recordIdAdapter.decode(it) },
      telemedicineReportRequestEntityAdapter.orgIdAdapter.decode(cursor.getString(3)!!),
      telemedicineReportRequestEntityAdapter.telemedicineCenterIdAdapter.decode(cursor.getString(4)!!),
      telemedicineReportRequestEntityAdapter.requestStateAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getBoolean(8)!!,
      cursor.getString(9)?.let { telemedicineReportRequestEntityAdapter.analystIdAdapter.decode(it) },
      cursor.getString(10),
      cursor.getLong(11)?.let { telemedicineReportRequestEntityAdapter.cancelReasonAdapter.decode(it) },
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getString(18),
      cursor.getLong(19)!!,
      cursor.getString(20)
    )
  }

  /**
   * Returns a binder for the 14-column establishment INSERT that encodes id and orgId through
   * establishmentEntityAdapter. parameterIndex advances with each bind, so the order must track
   * the column list.
   */
  private fun bindEstablishmentInsert(establishmentEntity: EstablishmentEntity):
      SqlPreparedStatement.() -> Unit = {
    var parameterIndex = 0
    bindString(parameterIndex++, establishmentEntityAdapter.idAdapter.encode(establishmentEntity.id))
    bindString(parameterIndex++, establishmentEntity.name)
    bindString(parameterIndex++, establishmentEntity.address)
    bindString(parameterIndex++, establishmentEntity.legalName)
    bindString(parameterIndex++,
        establishmentEntity.orgId?.let { establishmentEntityAdapter.orgIdAdapter.encode(it) })
    bindLong(parameterIndex++, establishmentEntity.lastModified)
    bindBoolean(parameterIndex++, establishmentEntity.deleted)
    bindString(parameterIndex++, establishmentEntity.logoUrl)
    bindLong(parameterIndex++, establishmentEntity.serverLastSyncTime)
    bindString(parameterIndex++, establishmentEntity.syncError)
    bindString(parameterIndex++, establishmentEntity.registrationType)
    bindString(parameterIndex++, establishmentEntity.registrationValue)
    bindString(parameterIndex++, establishmentEntity.phoneNumbers)
    bindString(parameterIndex++, establishmentEntity.extraData)
  }

  // Tables whose listening queries are told about the change.
  private fun notifyEstablishmentInsert(): ((String) -> Unit) -> Unit = { emit ->
    emit("EstablishmentEntity")
  }

  /**
   * Binder for the 14-parameter establishment UPDATE in SET order, with pattern_id last.
   */
  private fun bindEstablishmentUpdate(
    pattern_name: String,
    pattern_address: String?,
    pattern_registrationType: String?,
    pattern_registrationValue: String?,
    pattern_legalName: String?,
    pattern_orgId: Uuid?,
    pattern_phoneNumbers: String?,
    pattern_lastModified: Long,
    pattern_deleted: Boolean,
    pattern_logoUrl: String?,
    serverLastSyncTime: Long,
    pattern_syncError: String?,
    pattern_extraData: String?,
    pattern_id: Uuid,
  ): SqlPreparedStatement.() -> Unit = {
    var parameterIndex = 0
    bindString(parameterIndex++, pattern_name)
    bindString(parameterIndex++, pattern_address)
    bindString(parameterIndex++, pattern_registrationType)
    bindString(parameterIndex++, pattern_registrationValue)
    bindString(parameterIndex++, pattern_legalName)
    bindString(parameterIndex++, pattern_orgId?.let { establishmentEntityAdapter.orgIdAdapter.encode(it) })
    bindString(parameterIndex++, pattern_phoneNumbers)
    bindLong(parameterIndex++, pattern_lastModified)
    bindBoolean(parameterIndex++, pattern_deleted)
    bindString(parameterIndex++, pattern_logoUrl)
    bindLong(parameterIndex++, serverLastSyncTime)
    bindString(parameterIndex++, pattern_syncError)
    bindString(parameterIndex++, pattern_extraData)
    bindString(parameterIndex++, establishmentEntityAdapter.idAdapter.encode(pattern_id))
  }

  /**
   * Tables told about an establishment update: establishments and records.
   */
  private fun notifyEstablishmentUpdate(): ((String) -> Unit) -> Unit = { emit ->
    emit("EstablishmentEntity")
    emit("RecordEntity")
  }

  /**
   * Binder for the three-parameter delete-status update.
   */
  private fun bindEstablishmentDeleteStatus(
    pattern_deleted: Boolean,
    pattern_lastModified: Long,
    pattern_id: Uuid,
  ): SqlPreparedStatement.() -> Unit = {
    var parameterIndex = 0
    bindBoolean(parameterIndex++, pattern_deleted)
    bindLong(parameterIndex++, pattern_lastModified)
    bindString(parameterIndex++, establishmentEntityAdapter.idAdapter.encode(pattern_id))
  }

  private fun notifyEstablishmentDeleteStatus(): ((String) -> Unit) -> Unit = { emit ->
    emit("EstablishmentEntity")
    emit("RecordEntity")
  }

  /**
   * Binder for the sync-time update: the server time, then the id.
   */
  private fun bindEstablishmentSyncTime(pattern_serverLastSyncTime: Long, pattern_id: Uuid):
      SqlPreparedStatement.() -> Unit = {
    var parameterIndex = 0
    bindLong(parameterIndex++, pattern_serverLastSyncTime)
    bindString(parameterIndex++, establishmentEntityAdapter.idAdapter.encode(pattern_id))
  }

  private fun notifyEstablishmentSyncTime(): ((String) -> Unit) -> Unit = { emit ->
    emit("EstablishmentEntity")
    emit("RecordEntity")
  }

  /**
   * Binder for the sync-error update: the error, lastModified, then the id.
   */
  private fun bindEstablishmentSyncError(
    pattern_syncError: String?,
    pattern_lastModified: Long,
    pattern_id: Uuid,
  ): SqlPreparedStatement.() -> Unit = {
    var parameterIndex = 0
    bindString(parameterIndex++, pattern_syncError)
    bindLong(parameterIndex++, pattern_lastModified)
    bindString(parameterIndex++, establishmentEntityAdapter.idAdapter.encode(pattern_id))
  }

  private fun notifyEstablishmentSyncError(): ((String) -> Unit) -> Unit = { emit ->
    emit("EstablishmentEntity")
    emit("RecordEntity")
  }

  // Parameter binders for the patient, owner and sync-state statements, and the table names each
  // statement reports as changed.
  private fun insertPatientBind(queries: SynchronizableQueries, `patient`: PatientEntity): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, queries.PatientEntityAdapter.idAdapter.encode(`patient`.id))
    bindString(parameterIndex++, `patient`.name)
    bindString(parameterIndex++, `patient`.ownerName)
    bindLong(parameterIndex++, `patient`.gender?.let { queries.PatientEntityAdapter.genderAdapter.encode(it) })
    bindLong(parameterIndex++, `patient`.speciesId?.let { queries.PatientEntityAdapter.speciesIdAdapter.encode(it) })
    bindLong(parameterIndex++, `patient`.breedId?.let { queries.PatientEntityAdapter.breedIdAdapter.encode(it) })
    bindLong(parameterIndex++, `patient`.birthDate)
    bindDouble(parameterIndex++, `patient`.weight?.let { queries.PatientEntityAdapter.weightAdapter.encode(it) })
    bindString(parameterIndex++, `patient`.orgId?.let { queries.PatientEntityAdapter.orgIdAdapter.encode(it) })
    bindLong(parameterIndex++, `patient`.lastModified)
    bindBoolean(parameterIndex++, `patient`.deleted)
    bindString(parameterIndex++, `patient`.customSpecies)
    bindString(parameterIndex++, `patient`.customBreed)
    bindString(parameterIndex++, `patient`.ownerId?.let { queries.PatientEntityAdapter.ownerIdAdapter.encode(it) })
    bindLong(parameterIndex++, `patient`.serverLastSyncTime)
    bindString(parameterIndex++, `patient`.syncError)
    bindString(parameterIndex++, `patient`.extraData)
  }

  /**
   * Tables told about a patient insert: patients only.
   */
  private fun insertPatientNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("PatientEntity")
  }

  /**
   * Binder for the 17-parameter patient UPDATE. It encodes the ids, gender, species, breed and
   * weight through the patient adapters taken from queries, and binds id last.
   */
  private fun updatePatientBind(
    name: String,
    ownerName: String?,
    ownerId: Uuid?,
    gender: Int?,
    speciesId: Int?,
    customSpecies: String?,
    breedId: Int?,
    customBreed: String?,
    birthDate: Long?,
    weight: Float?,
    orgId: Uuid?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, name)
    bindString(parameterIndex++, ownerName)
    bindString(parameterIndex++, ownerId?.let { queries.PatientEntityAdapter.ownerIdAdapter.encode(it) })
    bindLong(parameterIndex++, gender?.let { queries.PatientEntityAdapter.genderAdapter.encode(it) })
    bindLong(parameterIndex++, speciesId?.let { queries.PatientEntityAdapter.speciesIdAdapter.encode(it) })
    bindString(parameterIndex++, customSpecies)
    bindLong(parameterIndex++, breedId?.let { queries.PatientEntityAdapter.breedIdAdapter.encode(it) })
    bindString(parameterIndex++, customBreed)
    bindLong(parameterIndex++, birthDate)
    bindDouble(parameterIndex++, weight?.let { queries.PatientEntityAdapter.weightAdapter.encode(it) })
    bindString(parameterIndex++, orgId?.let { queries.PatientEntityAdapter.orgIdAdapter.encode(it) })
    bindLong(parameterIndex++, lastModified)
    bindBoolean(parameterIndex++, deleted)
    bindLong(parameterIndex++, serverLastSyncTime)
    bindString(parameterIndex++, syncError)
    bindString(parameterIndex++, extraData)
    bindString(parameterIndex++, queries.PatientEntityAdapter.idAdapter.encode(id))
  }

  /**
   * Tables told about a patient update: patients and records.
   */
  private fun updatePatientNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("PatientEntity")
    emit("RecordEntity")
  }

  /**
   * Binder for updateOwnerFromPatient: ownerId or NULL, lastModified, then id.
   */
  private fun updateOwnerFromPatientBind(
    ownerId: Uuid?,
    lastModified: Long,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, ownerId?.let { queries.PatientEntityAdapter.ownerIdAdapter.encode(it) })
    bindLong(parameterIndex++, lastModified)
    bindString(parameterIndex++, queries.PatientEntityAdapter.idAdapter.encode(id))
  }

  private fun updateOwnerFromPatientNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("PatientEntity")
    emit("RecordEntity")
  }

  private fun updateDeleteStatusFromPatientBind(
    deleted: Boolean,
    lastModified: Long,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindBoolean(parameterIndex++, deleted)
    bindLong(parameterIndex++, lastModified)
    bindString(parameterIndex++, queries.PatientEntityAdapter.idAdapter.encode(id))
  }

  private fun updateDeleteStatusFromPatientNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("PatientEntity")
    emit("RecordEntity")
  }

  private fun updatePatientSyncTimeBind(
    serverLastSyncTime: Long,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindLong(parameterIndex++, serverLastSyncTime)
    bindString(parameterIndex++, queries.PatientEntityAdapter.idAdapter.encode(id))
  }

  private fun updatePatientSyncTimeNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("PatientEntity")
    emit("RecordEntity")
  }

  private fun updatePatientSyncErrorBind(
    syncError: String?,
    lastModified: Long,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, syncError)
    bindLong(parameterIndex++, lastModified)
    bindString(parameterIndex++, queries.PatientEntityAdapter.idAdapter.encode(id))
  }

  private fun updatePatientSyncErrorNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("PatientEntity")
    emit("RecordEntity")
  }

  /**
   * Binder for the 14-column owner INSERT, encoding gender through genderAdapter and the ids
   * through the owner adapters.
   */
  private fun insertOwnerBind(queries: SynchronizableQueries, `owner`: OwnerEntity): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, queries.OwnerEntityAdapter.idAdapter.encode(`owner`.id))
    bindString(parameterIndex++, `owner`.name)
    bindLong(parameterIndex++, `owner`.gender?.let { queries.OwnerEntityAdapter.genderAdapter.encode(it) })
    bindString(parameterIndex++, `owner`.email)
    bindString(parameterIndex++, `owner`.address)
    bindString(parameterIndex++, `owner`.orgId?.let { queries.OwnerEntityAdapter.orgIdAdapter.encode(it) })
    bindLong(parameterIndex++, `owner`.lastModified)
    bindBoolean(parameterIndex++, `owner`.deleted)
    bindLong(parameterIndex++, `owner`.serverLastSyncTime)
    bindString(parameterIndex++, `owner`.syncError)
    bindString(parameterIndex++, `owner`.registrationType)
    bindString(parameterIndex++, `owner`.registrationValue)
    bindString(parameterIndex++, `owner`.phoneNumbers)
    bindString(parameterIndex++, `owner`.extraData)
  }

  private fun insertOwnerNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("OwnerEntity")
  }

  /**
   * Binder for the 14-parameter owner UPDATE in SET order.
   */
  private fun updateOwnerBind(
    name: String,
    gender: Int?,
    registrationType: String?,
    registrationValue: String?,
    phoneNumbers: String?,
    email: String?,
    address: String?,
    orgId: Uuid?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    queries: SynchronizableQueries,
    id: Uuid,
  ): (SqlPreparedStatement.() -> Unit) = {
    var parameterIndex = 0
    bindString(parameterIndex++, name)
    bindLong(parameterIndex++, gender?.let { queries.OwnerEntityAdapter.genderAdapter.encode(it) })
    bindString(parameterIndex++, registrationType)
    bindString(parameterIndex++, registrationValue)
    bindString(parameterIndex++, phoneNumbers)
    bindString(parameterIndex++, email)
    bindString(parameterIndex++, address)
    bindString(parameterIndex++, orgId?.let { queries.OwnerEntityAdapter.orgIdAdapter.encode(it) })
    bindLong(parameterIndex++, lastModified)
    bindBoolean(parameterIndex++, deleted)
    bindLong(parameterIndex++, serverLastSyncTime)
    bindString(parameterIndex++, syncError)
    bindString(parameterIndex++, extraData)
    bindString(parameterIndex++, queries.OwnerEntityAdapter.idAdapter.encode(id))
  }

  /**
   * Owner updates also notify patient listeners.
   */
  private fun updateOwnerNotify(): ((String) -> Unit) -> Unit = { emit ->
    emit("OwnerEntity")
    emit("PatientEntity")
  }

  /**
   * Emitters for single statements; each calls emit once for every table whose queries must
   * re-run.
   */
  private fun updateAnestheticRecordEmit(emit: (String) -> Unit) {
    emit("AnestheticRecordEntity")
  }

  private fun insertNibpRecordEmit(emit: (String) -> Unit) {
    emit("NibpRecordEntity")
  }

  private fun updateNibpRecordEmit(emit: (String) -> Unit) {
    emit("NibpRecordEntity")
  }

  private fun updateNibpRecordFavoriteMeasurementEmit(emit: (String) -> Unit) {
    emit("NibpRecordEntity")
  }

  private fun insertEcgRecordEmit(emit: (String) -> Unit) {
    emit("EcgRecordEntity")
  }

  /**
   * An ECG record update also re-runs the ECG report queries.
   */
  private fun updateEcgRecordEmit(emit: (String) -> Unit) {
    emit("EcgRecordEntity")
    emit("EcgReportEntity")
  }

  private fun updateDeleteStatusFromEcgReportEmit(emit: (String) -> Unit) {
    emit("EcgReportEntity")
  }

  private fun insertEcgReportEmit(emit: (String) -> Unit) {
    emit("EcgReportEntity")
  }

  private fun updateEcgReportEmit(emit: (String) -> Unit) {
    emit("EcgReportEntity")
  }

  private fun updateEcgReportAnalysisUrlEmit(emit: (String) -> Unit) {
    emit("EcgReportEntity")
  }

  private fun updateEcgReportSyncTimeEmit(emit: (String) -> Unit) {
    emit("EcgReportEntity")
  }

  private fun updateEcgReportSyncErrorEmit(emit: (String) -> Unit) {
    emit("EcgReportEntity")
  }

  private fun upsertTelemedicineReportEmit(emit: (String) -> Unit) {
    emit("TelemedicineReportRequestEntity")
  }

  private fun updateTelemedicineReportSyncErrorEmit(emit: (String) -> Unit) {
    emit("TelemedicineReportRequestEntity")
  }

  /**
   * forcePatientSync notifies patients and records.
   */
  private fun forcePatientSyncEmit(emit: (String) -> Unit) {
    emit("PatientEntity")
    emit("RecordEntity")
  }

  /**
   * Binds the nine NIBP insert parameters directly on a statement, with the id encoded through
   * NibpRecordEntityAdapter and cast to String.
   */
  private fun insertNibpRecordBind(nibpRecordEntity: NibpRecordEntity, statement:
      SqlPreparedStatement) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(nibpRecordEntity.id)
        as String)
    statement.bindString(parameterIndex++, nibpRecordEntity.drugsInCourse)
    statement.bindString(parameterIndex++, nibpRecordEntity.comments)
    statement.bindString(parameterIndex++, nibpRecordEntity.conclusion)
    statement.bindString(parameterIndex++, nibpRecordEntity.systolicPressureResult)
    statement.bindString(parameterIndex++, nibpRecordEntity.meanPressureResult)
    statement.bindString(parameterIndex++, nibpRecordEntity.diastolicPressureResult)
    statement.bindLong(parameterIndex++, nibpRecordEntity.presentedResult)
    statement.bindString(parameterIndex++, nibpRecordEntity.extraData)
  }

  /**
   * Binds the eight NIBP fields and then the id, matching the SET order of the UPDATE.
   */
  private fun updateNibpRecordBind(
    drugsInCourse: String?,
    comments: String?,
    conclusion: String?,
    systolicPressureResult: String?,
    meanPressureResult: String?,
    diastolicPressureResult: String?,
    presentedResult: Long?,
    extraData: String?,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, drugsInCourse)
    statement.bindString(parameterIndex++, comments)
    statement.bindString(parameterIndex++, conclusion)
    statement.bindString(parameterIndex++, systolicPressureResult)
    statement.bindString(parameterIndex++, meanPressureResult)
    statement.bindString(parameterIndex++, diastolicPressureResult)
    statement.bindLong(parameterIndex++, presentedResult)
    statement.bindString(parameterIndex++, extraData)
    statement.bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(id) as String)
  }

  private fun updateNibpRecordFavoriteMeasurementBind(
    presentedResult: Long?,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindLong(parameterIndex++, presentedResult)
    statement.bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(id) as String)
  }

  /**
   * Binds the five ECG record insert parameters; requestorId is encoded only when present.
   */
  private fun insertEcgRecordBind(ecgRecordEntity: EcgRecordEntity, statement:
      SqlPreparedStatement) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, EcgRecordEntityAdapter.idAdapter.encode(ecgRecordEntity.id)
        as String)
    statement.bindString(parameterIndex++, ecgRecordEntity.drugs)
    statement.bindString(parameterIndex++, ecgRecordEntity.comments)
    statement.bindString(parameterIndex++, ecgRecordEntity.requestorId?.let {
          EcgRecordEntityAdapter.requestorIdAdapter.encode(it) })
    statement.bindString(parameterIndex++, ecgRecordEntity.extraData)
  }

  private fun updateEcgRecordBind(
    drugs: String?,
    comments: String?,
    requestorId: Uuid?,
    extraData: String?,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, drugs)
    statement.bindString(parameterIndex++, comments)
    statement.bindString(parameterIndex++, requestorId?.let {
          EcgRecordEntityAdapter.requestorIdAdapter.encode(it) })
    statement.bindString(parameterIndex++, extraData)
    statement.bindString(parameterIndex++, EcgRecordEntityAdapter.idAdapter.encode(id) as String)
  }

  private fun updateDeleteStatusFromEcgReportBind(
    deleted: Boolean,
    lastModified: Long,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindBoolean(parameterIndex++, deleted)
    statement.bindLong(parameterIndex++, lastModified)
    statement.bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(id) as String)
  }

  /**
   * Binds the 13 ECG report insert parameters, encoding id, examId, orgId and cardiologistId
   * through the report adapters.
   */
  private fun insertEcgReportBind(ecgReportEntity: EcgReportEntity, statement:
      SqlPreparedStatement) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(ecgReportEntity.id)
        as String)
    statement.bindString(parameterIndex++, ecgReportEntity.examId?.let {
          EcgReportEntityAdapter.examIdAdapter.encode(it) })
    statement.bindString(parameterIndex++, EcgReportEntityAdapter.orgIdAdapter.encode(ecgReportEntity.orgId)
        as String)
    statement.bindLong(parameterIndex++, ecgReportEntity.reportDate)
    statement.bindString(parameterIndex++, ecgReportEntity.cardiologistId?.let {
          EcgReportEntityAdapter.cardiologistIdAdapter.encode(it) })
    statement.bindString(parameterIndex++, ecgReportEntity.conclusion)
    statement.bindString(parameterIndex++, ecgReportEntity.comments)
    statement.bindString(parameterIndex++, ecgReportEntity.analysisUrl)
    statement.bindLong(parameterIndex++, ecgReportEntity.lastModified)
    statement.bindBoolean(parameterIndex++, ecgReportEntity.deleted)
    statement.bindLong(parameterIndex++, ecgReportEntity.serverLastSyncTime)
    statement.bindString(parameterIndex++, ecgReportEntity.syncError)
    statement.bindString(parameterIndex++, ecgReportEntity.extraData)
  }

  /**
   * Binds the report UPDATE parameters in SET order, with id last at index 10.
   */
  private fun updateEcgReportBind(
    reportDate: Long,
    cardiologistId: Uuid?,
    conclusion: String?,
    comments: String?,
    analysisUrl: String?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    id: Uuid,
    statement: SqlPreparedStatement,
  ) {
    var parameterIndex = 0
    statement.bindLong(parameterIndex++, reportDate)
    statement.bindString(parameterIndex++, cardiologistId?.let {
          EcgReportEntityAdapter.cardiologistIdAdapter.encode(it) })
    statement.bindString(parameterIndex++, conclusion)
    statement.bindString(parameterIndex++, comments)
    statement.bindString(parameterIndex++, analysisUrl)
    statement.bindLong(parameterIndex++, lastModified)
    statement.bindBoolean(parameterIndex++, deleted)
    statement.bindLong(parameterIndex++, serverLastSyncTime)
    statement.bindString(parameterIndex++, syncError)
    statement.bindString(parameterIndex++, extraData)
    statement.bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(id) as String)
  }

  /**
   * Binds the 21 telemedicine REPLACE parameters in column order; the casts to String and Long fix
   * the encoded adapter values to the bind types.
   */
  private fun upsertTelemedicineReportBind(telemedicineReportRequestEntity:
      TelemedicineReportRequestEntity, statement: SqlPreparedStatement) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++,
        TelemedicineReportRequestEntityAdapter.idAdapter.encode(telemedicineReportRequestEntity.id)
        as String)
    statement.bindLong(parameterIndex++,
        TelemedicineReportRequestEntityAdapter.recordTypeAdapter.encode(telemedicineReportRequestEntity.recordType)
        as Long)
    statement.bindString(parameterIndex++,
        telemedicineReportRequestEntity.recordId?.let {
          TelemedicineReportRequestEntityAdapter.recordIdAdapter.encode(it) })
    statement.bindString(parameterIndex++,
        TelemedicineReportRequestEntityAdapter.orgIdAdapter.encode(telemedicineReportRequestEntity.orgId)
        as String)
    statement.bindString(parameterIndex++,
        TelemedicineReportRequestEntityAdapter.telemedicineCenterIdAdapter.encode(telemedicineReportRequestEntity.telemedicineCenterId)
        as String)
    statement.bindLong(parameterIndex++,
        TelemedicineReportRequestEntityAdapter.requestStateAdapter.encode(telemedicineReportRequestEntity.requestState)
        as Long)
    statement.bindLong(parameterIndex++, telemedicineReportRequestEntity.requestDate)
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.telemedicineCenterName)
    statement.bindBoolean(parameterIndex++, telemedicineReportRequestEntity.isUrgent)
    statement.bindString(parameterIndex++,
        telemedicineReportRequestEntity.analystId?.let {
          TelemedicineReportRequestEntityAdapter.analystIdAdapter.encode(it) })
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.analystName)
    statement.bindLong(parameterIndex++,
        telemedicineReportRequestEntity.cancelReason?.let {
          TelemedicineReportRequestEntityAdapter.cancelReasonAdapter.encode(it) })
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.cancelComment)
    statement.bindLong(parameterIndex++, telemedicineReportRequestEntity.cancelDate)
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.reportUrl)
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.reportComment)
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.reportConclusion)
    statement.bindLong(parameterIndex++, telemedicineReportRequestEntity.reportDate)
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.reportChatRoomUrl)
    statement.bindLong(parameterIndex++, telemedicineReportRequestEntity.serverSyncTime)
    statement.bindString(parameterIndex++, telemedicineReportRequestEntity.syncError)
  }

  /**
   * Binds the single orgId parameter of forcePatientSync, NULL when orgId is null.
   */
  private fun forcePatientSyncBind(orgId: Uuid?, statement: SqlPreparedStatement) {
    var parameterIndex = 0
    statement.bindString(parameterIndex++, orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it)
        })
  }

    /**
     * Binds the orgId of forceOwnerSync through the owner orgIdAdapter.
     */
    private fun bindOwnerSyncOrgId(orgId: Uuid?, queries: SynchronizableQueries,
            statement: SqlPreparedStatement) {
        var parameterIndex = 0
        statement.bindString(parameterIndex++, orgId?.let { queries.OwnerEntityAdapter.orgIdAdapter.encode(it) })
    }

    // Tables whose queries are notified after forceOwnerSync.
    private fun emitOwnerSyncTables(table: (String) -> Unit) {
        table("OwnerEntity")
        table("PatientEntity")
    }

    /**
     * Binds the orgId of forceEstablishmentSync.
     */
    private fun bindEstablishmentSyncOrgId(orgId: Uuid?, queries: SynchronizableQueries,
            statement: SqlPreparedStatement) {
        var parameterIndex = 0
        statement.bindString(parameterIndex++, orgId?.let {
                queries.EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
    }

    private fun emitEstablishmentSyncTables(table: (String) -> Unit) {
        table("EstablishmentEntity")
        table("RecordEntity")
    }

    private fun bindVeterinarianSyncOrgId(orgId: Uuid?, queries: SynchronizableQueries,
            statement: SqlPreparedStatement) {
        var parameterIndex = 0
        statement.bindString(parameterIndex++, orgId?.let {
                queries.VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
    }

    /**
     * Tables told about forceVeterinarianSync: the same five as for the veterinarian updates.
     */
    private fun emitVeterinarianSyncTables(table: (String) -> Unit) {
        table("AnestheticRecordEntity")
        table("EcgRecordEntity")
        table("EcgReportEntity")
        table("RecordEntity")
        table("VeterinarianEntity")
    }

    private fun bindRecordSyncOrgId(orgId: Uuid?, queries: SynchronizableQueries,
            statement: SqlPreparedStatement) {
        var parameterIndex = 0
        statement.bindString(parameterIndex++, orgId?.let {
                queries.RecordEntityAdapter.orgIdAdapter.encode(it) })
    }

    /**
     * Tables told about forceRecordSync: the record table and the seven other tables the record
     * writes notify.
     */
    private fun emitRecordSyncTables(table: (String) -> Unit) {
        table("AnestheticRecordEntity")
        table("DrugInfusionEntity")
        table("EcgRecordEntity")
        table("MonitorEventEntity")
        table("NibpRecordEntity")
        table("NibpResultEntity")
        table("RecordEntity")
        table("TelemedicineReportRequestEntity")
    }

    private fun emitEcgReportSyncTables(table: (String) -> Unit) {
        table("EcgReportEntity")
    }

    private fun bindRemoveOrganizationId(queries: SynchronizableQueries, id: Uuid,
            statement: SqlPreparedStatement) {
        var parameterIndex = 0
        statement.bindString(parameterIndex++, queries.OrganizationAdapter.idAdapter.encode(id))
    }

    /**
     * Tables told about removeOrganization; any query registered on one of these re-runs after the
     * delete.
     */
    private fun emitRemoveOrganizationTables(table: (String) -> Unit) {
        table("DrugInfusionEntity")
        table("EstablishmentEntity")
        table("MonitorEventEntity")
        table("NibpResultEntity")
        table("OrgConfigurationEntity")
        table("Organization")
        table("OrganizationUser")
        table("OwnerEntity")
        table("PatientEntity")
        table("RecordEntity")
        table("TelemedicineReportRequestEntity")
        table("VeterinarianEntity")
    }

    /**
     * Query object behind loadEstablishment. It keeps id so that each execution binds it.
     * addListener and removeListener register it on EstablishmentEntity, so every write that emits
     * that table calls its listeners.
     */
    private inner class LoadEstablishmentQuery<out T : Any>(
        public val id: Uuid,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("EstablishmentEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("EstablishmentEntity", listener = listener)
        }

        /**
         * The SQL is fixed, so a constant identifier is used. mapper is the cursor function
         * supplied by the Query's executeAs calls, which in turn apply the row mapper given to the
         * constructor.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-675671348,
            """SELECT EstablishmentEntity.id, EstablishmentEntity.name, EstablishmentEntity.address, EstablishmentEntity.legalName, EstablishmentEntity.orgId, EstablishmentEntity.lastModified, EstablishmentEntity.deleted, EstablishmentEntity.logoUrl, EstablishmentEntity.serverLastSyncTime, EstablishmentEntity.syncError, EstablishmentEntity.registrationType, EstablishmentEntity.registrationValue, EstablishmentEntity.phoneNumbers, EstablishmentEntity.extraData FROM EstablishmentEntity WHERE id = ?""",
            mapper, 1) {
            // Delegates the bind to bindLoadEstablishmentId and passes this query so the helper
            // reads its id.
            bindLoadEstablishmentId(this@SynchronizableQueries, this@LoadEstablishmentQuery, this)
        }

        override fun toString(): String = "Synchronizable.sq:loadEstablishment"
    }

    /**
     * Encodes the query's id through the establishment idAdapter into parameter 0.
     */
    private fun bindLoadEstablishmentId(queries: SynchronizableQueries,
            query: LoadEstablishmentQuery<*>, statement: SqlPreparedStatement) {
        var parameterIndex = 0
        statement.bindString(parameterIndex++, queries.EstablishmentEntityAdapter.idAdapter.encode(query.id))
    }

    /**
     * Query for the establishment maximum. Its SQL depends on whether orgId is null, so it passes
     * a null identifier.
     */
    private inner class LoadEstablishmentMaxServerLastSyncTimeQuery<out T : Any>(
        public val orgId: Uuid?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("EstablishmentEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("EstablishmentEntity", listener = listener)
        }

        // "IS" lets a null orgId match rows whose orgId is NULL.
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null,
            """SELECT MAX(serverLastSyncTime) FROM EstablishmentEntity WHERE orgId${ if (orgId == null) " IS " else "=" }?""",
            mapper, 1) {
            var parameterIndex = 0
            bindString(parameterIndex++, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
        }

        override fun toString(): String = "Synchronizable.sq:loadEstablishmentMaxServerLastSyncTime"
    }

    /**
     * Query for establishment ids with a given server time: parameter 0 is orgId or NULL,
     * parameter 1 the time.
     */
    private inner class ListEstablishmentIdsWithServerSyncTimeQuery<out T : Any>(
        public val orgId: Uuid?,
        public val serverLastSyncTime: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("EstablishmentEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("EstablishmentEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null,
            """SELECT id FROM EstablishmentEntity WHERE orgId${ if (orgId == null) " IS " else "=" }? AND serverLastSyncTime=?""",
            mapper, 2) {
            var parameterIndex = 0
            bindString(parameterIndex++, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
            bindLong(parameterIndex++, serverLastSyncTime)
        }

        override fun toString(): String = "Synchronizable.sq:listEstablishmentIdsWithServerSyncTime"
    }

    /**
     * Query for non-deleted establishments; the IS-or-= choice and the deleted = 0 filter are both
     * in the SQL text.
     */
    private inner class ListAllNonDeletedEstablishmentsQuery<out T : Any>(
        public val orgId: Uuid?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("EstablishmentEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("EstablishmentEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null,
            """SELECT EstablishmentEntity.id, EstablishmentEntity.name, EstablishmentEntity.address, EstablishmentEntity.legalName, EstablishmentEntity.orgId, EstablishmentEntity.lastModified, EstablishmentEntity.deleted, EstablishmentEntity.logoUrl, EstablishmentEntity.serverLastSyncTime, EstablishmentEntity.syncError, EstablishmentEntity.registrationType, EstablishmentEntity.registrationValue, EstablishmentEntity.phoneNumbers, EstablishmentEntity.extraData FROM EstablishmentEntity WHERE orgId ${
            if (orgId == null) "IS" else "=" } ? AND deleted = 0""",
            mapper, 1) {
            var parameterIndex = 0
            bindString(parameterIndex++, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
        }

        override fun toString(): String = "Synchronizable.sq:listAllNonDeletedEstablishments"
    }

    /**
     * Upload-batch query for establishments. id is held as a Collection so that its size fixes how
     * many placeholders the NOT IN list gets.
     */
    private inner class LoadEstablishmentsToBeUploadedQuery<out T : Any>(
        public val orgId: Uuid?,
        public val id: Collection<Uuid>,
        public val value: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("EstablishmentEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("EstablishmentEntity", listener = listener)
        }

        /**
         * The parameter count is 2 + id.size: orgId, then one per excluded id, then the LIMIT.
         * Example: an id of size 3 gives SQL ending in NOT IN (?,?,?) LIMIT ?, with five binds at
         * indices 0 to 4.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null, """
            |SELECT EstablishmentEntity.id, EstablishmentEntity.name, EstablishmentEntity.address, EstablishmentEntity.legalName, EstablishmentEntity.orgId, EstablishmentEntity.lastModified, EstablishmentEntity.deleted, EstablishmentEntity.logoUrl, EstablishmentEntity.serverLastSyncTime, EstablishmentEntity.syncError, EstablishmentEntity.registrationType, EstablishmentEntity.registrationValue, EstablishmentEntity.phoneNumbers, EstablishmentEntity.extraData FROM EstablishmentEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN ${createArguments(id.size)} LIMIT ?
            """.trimMargin(), mapper, 2 + id.size) {
                var parameterIndex = 0
                bindString(parameterIndex++, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
                id.forEach { bindString(parameterIndex++, EstablishmentEntityAdapter.idAdapter.encode(it)) }
                bindLong(parameterIndex++, value)
            }

        override fun toString(): String = "Synchronizable.sq:loadEstablishmentsToBeUploaded"
    }

    /**
     * Query for failed establishment ids: syncError set and lastModified = 0.
     */
    private inner class LoadFailedEstablishmentIdsQuery<out T : Any>(
        public val orgId: Uuid?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("EstablishmentEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("EstablishmentEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null, """
            |SELECT id FROM EstablishmentEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND syncError IS NOT NULL AND lastModified = 0
            """.trimMargin(), mapper, 1) {
                var parameterIndex = 0
                bindString(parameterIndex++, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
            }

        override fun toString(): String = "Synchronizable.sq:loadFailedEstablishmentIds"
    }

    /**
     * Query for one patient by id; fixed SQL with a constant identifier.
     */
    private inner class LoadPatientQuery<out T : Any>(
        public val id: Uuid,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("PatientEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("PatientEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-1518565510, """
            |SELECT PatientEntity.id, PatientEntity.name, PatientEntity.ownerName, PatientEntity.gender, PatientEntity.speciesId, PatientEntity.breedId, PatientEntity.birthDate, PatientEntity.weight, PatientEntity.orgId, PatientEntity.lastModified, PatientEntity.deleted, PatientEntity.customSpecies, PatientEntity.customBreed, PatientEntity.ownerId, PatientEntity.serverLastSyncTime, PatientEntity.syncError, PatientEntity.extraData FROM PatientEntity WHERE id = ?
            """.trimMargin(), mapper, 1) {
                var parameterIndex = 0
                bindString(parameterIndex++, PatientEntityAdapter.idAdapter.encode(id))
            }

        override fun toString(): String = "Synchronizable.sq:loadPatient"
    }

    private inner class ListAllNonDeletedPatientsQuery<out T : Any>(
        public val orgId: Uuid?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Registers on PatientEntity, OwnerEntity, BreedEntity and SpeciesEntity, so a write that
         * emits any of them re-runs the list. removeListener must name the same four tables.
         */
        override fun addListener(listener: Listener) {
            driver.addListener("PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
                listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
                listener = listener)
        }

        /**
         * The only filter is orgId; the query selects the 19 item columns.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null, """
            |SELECT PatientEntityItem.patientId, PatientEntityItem.patientName, PatientEntityItem.ownerId, PatientEntityItem.ownerName, PatientEntityItem.ownerNameFromPatient, PatientEntityItem.orgId, PatientEntityItem.speciesId, PatientEntityItem.breedId, PatientEntityItem.customSpecies, PatientEntityItem.customBreed, PatientEntityItem.breedPt, PatientEntityItem.breedEn, PatientEntityItem.breedEs, PatientEntityItem.breedVariants, PatientEntityItem.speciesPt, PatientEntityItem.speciesEn, PatientEntityItem.speciesEs, PatientEntityItem.patientSyncError, PatientEntityItem.patientLastModified FROM PatientEntityItem WHERE orgId${if (orgId == null) " IS " else "="}?
            """.trimMargin(), mapper, 1) {
                var parameterIndex = 0
                bindString(parameterIndex++, orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it) })
            }

        override fun toString(): String = "Synchronizable.sq:listAllNonDeletedPatients"
    }

    /**
     * Query for one PatientEntityItem by patientId, registered on the same four tables.
     */
    private inner class LoadPatientItemQuery<out T : Any>(
        public val patientId: Uuid,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
                listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
                listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-54842963, """
            |SELECT PatientEntityItem.patientId, PatientEntityItem.patientName, PatientEntityItem.ownerId, PatientEntityItem.ownerName, PatientEntityItem.ownerNameFromPatient, PatientEntityItem.orgId, PatientEntityItem.speciesId, PatientEntityItem.breedId, PatientEntityItem.customSpecies, PatientEntityItem.customBreed, PatientEntityItem.breedPt, PatientEntityItem.breedEn, PatientEntityItem.breedEs, PatientEntityItem.breedVariants, PatientEntityItem.speciesPt, PatientEntityItem.speciesEn, PatientEntityItem.speciesEs, PatientEntityItem.patientSyncError, PatientEntityItem.patientLastModified FROM PatientEntityItem WHERE patientId = ?
            """.trimMargin(), mapper, 1) {
                var parameterIndex = 0
                bindString(parameterIndex++, PatientEntityAdapter.idAdapter.encode(patientId))
            }

        override fun toString(): String = "Synchronizable.sq:loadPatientItem"
    }

    /**
     * Query for the patients of an owner; a null ownerId becomes IS NULL.
     */
    private inner class LoadPatientsFromOwnerQuery<out T : Any>(
        public val ownerId: Uuid?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
                listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
                listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null, """
            |SELECT PatientEntityItem.patientId, PatientEntityItem.patientName, PatientEntityItem.ownerId, PatientEntityItem.ownerName, PatientEntityItem.ownerNameFromPatient, PatientEntityItem.orgId, PatientEntityItem.speciesId, PatientEntityItem.breedId, PatientEntityItem.customSpecies, PatientEntityItem.customBreed, PatientEntityItem.breedPt, PatientEntityItem.breedEn, PatientEntityItem.breedEs, PatientEntityItem.breedVariants, PatientEntityItem.speciesPt, PatientEntityItem.speciesEn, PatientEntityItem.speciesEs, PatientEntityItem.patientSyncError, PatientEntityItem.patientLastModified FROM PatientEntityItem WHERE ownerId ${if (ownerId == null) "IS" else "="} ?
            """.trimMargin(), mapper, 1) {
                var parameterIndex = 0
                bindString(parameterIndex++, ownerId?.let { PatientEntityAdapter.ownerIdAdapter.encode(it) })
            }

        override fun toString(): String = "Synchronizable.sq:loadPatientsFromOwner"
    }

  /**
   * Upload-batch query for patients.
   */
  private inner class LoadPatientsToBeUploadedQuery<out T : Any>(
    public val orgId: Uuid?,
    public val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("PatientEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PatientEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Built on each execute from id.size; for example, two ids give (?,?).
      val idIndexes = createArguments(count = id.size)
      return driver.executeQuery(identifier = null,
          sql = """
      |SELECT PatientEntity.id, PatientEntity.name, PatientEntity.ownerName, PatientEntity.gender, PatientEntity.speciesId, PatientEntity.breedId, PatientEntity.birthDate, PatientEntity.weight, PatientEntity.orgId, PatientEntity.lastModified, PatientEntity.deleted, PatientEntity.customSpecies, PatientEntity.customBreed, PatientEntity.ownerId, PatientEntity.serverLastSyncTime, PatientEntity.syncError, PatientEntity.extraData FROM PatientEntity WHERE orgId${if (orgId ==
          null) " IS " else "="}? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?
      """.trimMargin(),
          mapper = mapper, parameters = 2 + id.size) {
            // Binds orgId first, then each excluded id in iteration order, then the LIMIT; this
            // order must match the placeholders in the SQL.
            var parameterIndex = 0
            bindString(parameterIndex++, orgId?.let {
                    PatientEntityAdapter.orgIdAdapter.encode(it) })
            id.forEach { id_ ->
                bindString(parameterIndex++, PatientEntityAdapter.idAdapter.encode(id_))
            }
            bindLong(parameterIndex++, value)
      }
    }

    override fun toString(): String = "Synchronizable.sq:loadPatientsToBeUploaded"
  }

  /**
   * Query for the patient maximum; the identifier is null because the SQL varies with orgId.
   */
  private inner class LoadPatientMaxServerLastSyncTimeQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("PatientEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PatientEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = null,
        sql = """SELECT MAX(serverLastSyncTime) FROM PatientEntity WHERE orgId${if (orgId == null) " IS " else "="}?""",
        mapper = mapper, parameters = 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadPatientMaxServerLastSyncTime"
  }

  /**
   * Query for patient ids with an exact server time.
   */
  private inner class ListPatientIdsWithServerSyncTimeQuery<out T : Any>(
    public val orgId: Uuid?,
    public val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("PatientEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PatientEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = null,
        sql = """SELECT id FROM PatientEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND serverLastSyncTime=?""",
        mapper = mapper, parameters = 2) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it) })
      bindLong(parameterIndex++, serverLastSyncTime)
    }

    override fun toString(): String = "Synchronizable.sq:listPatientIdsWithServerSyncTime"
  }

  /**
   * Query for failed patient ids.
   */
  private inner class LoadFailedPatientIdsQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("PatientEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PatientEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = null,
        sql = """SELECT id FROM PatientEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND syncError IS NOT NULL AND lastModified = 0""",
        mapper = mapper, parameters = 1) {
      var parameterIndex = 0
      bindString(parameterIndex++,
          orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadFailedPatientIds"
  }

  /**
   * Query for one owner by id.
   */
  private inner class LoadOwnerQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OwnerEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OwnerEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 1173563496,
        sql = """
      |SELECT OwnerEntity.id, OwnerEntity.name, OwnerEntity.gender, OwnerEntity.email, OwnerEntity.address, OwnerEntity.orgId, OwnerEntity.lastModified, OwnerEntity.deleted, OwnerEntity.serverLastSyncTime, OwnerEntity.syncError, OwnerEntity.registrationType, OwnerEntity.registrationValue, OwnerEntity.phoneNumbers, OwnerEntity.extraData FROM OwnerEntity WHERE id = ?
      """.trimMargin(),
        mapper = mapper, parameters = 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, OwnerEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:loadOwner"
  }

  /**
   * Query for the non-deleted owners of an organisation.
   */
  private inner class ListAllNonDeletedOwnersQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OwnerEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OwnerEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = null,
        sql = """
      |SELECT OwnerEntity.id, OwnerEntity.name, OwnerEntity.gender, OwnerEntity.email, OwnerEntity.address, OwnerEntity.orgId, OwnerEntity.lastModified, OwnerEntity.deleted, OwnerEntity.serverLastSyncTime, OwnerEntity.syncError, OwnerEntity.registrationType, OwnerEntity.registrationValue, OwnerEntity.phoneNumbers, OwnerEntity.extraData FROM OwnerEntity WHERE orgId ${if (orgId ==
                null) "IS" else "="} ? AND deleted=0
      """.trimMargin(),
        mapper = mapper, parameters = 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { OwnerEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:listAllNonDeletedOwners"
  }

  /**
   * Upload-batch query for owners.
   */
  private inner class LoadOwnersToBeUploadQuery<out T : Any>(
    val orgId: Uuid?,
    val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OwnerEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OwnerEntity", listener = listener)
    }

    /**
     * Same 2 + id.size parameter layout as the other upload queries; the for loop binds the
     * excluded ids between orgId and the LIMIT.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val idIndexes = createArguments(id.size)
      // A null orgId has to be matched with IS instead of =
      return driver.executeQuery(null, """
          |SELECT OwnerEntity.id, OwnerEntity.name, OwnerEntity.gender, OwnerEntity.email, OwnerEntity.address, OwnerEntity.orgId, OwnerEntity.lastModified, OwnerEntity.deleted, OwnerEntity.serverLastSyncTime, OwnerEntity.syncError, OwnerEntity.registrationType, OwnerEntity.registrationValue, OwnerEntity.phoneNumbers, OwnerEntity.extraData FROM OwnerEntity WHERE orgId${ if (orgId == null) " IS " else "=" }? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?
          """.trimMargin(), mapper, 2 + id.size) {
            var parameterIndex = 0
            bindString(parameterIndex++, orgId?.let { OwnerEntityAdapter.orgIdAdapter.encode(it) })
            for (id_ in id) {
              bindString(parameterIndex++, OwnerEntityAdapter.idAdapter.encode(id_))
            }
            bindLong(parameterIndex++, value)
          }
    }

    override fun toString(): String = "Synchronizable.sq:loadOwnersToBeUpload"
  }

  /**
   * Query for the owner maximum.
   */
  private inner class LoadOwnerMaxServerLastSyncTimeQuery<out T : Any>(
    val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OwnerEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OwnerEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT MAX(serverLastSyncTime) FROM OwnerEntity WHERE orgId${ if (orgId == null) " IS " else "=" }?
    """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { OwnerEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadOwnerMaxServerLastSyncTime"
  }

  /**
   * Query for owner ids with an exact server time.
   */
  private inner class ListOwnerIdsWithServerSyncTimeQuery<out T : Any>(
    val orgId: Uuid?,
    public val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OwnerEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OwnerEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT id FROM OwnerEntity WHERE orgId${ if (orgId == null) " IS " else "=" }? AND serverLastSyncTime=?
    """.trimMargin(), mapper, 2) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { OwnerEntityAdapter.orgIdAdapter.encode(it) })
      bindLong(parameterIndex++, serverLastSyncTime)
    }

    override fun toString(): String = "Synchronizable.sq:listOwnerIdsWithServerSyncTime"
  }

  /**
   * Query for failed owner ids.
   */
  private inner class LoadFailedOwnerIdsQuery<out T : Any>(
    val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OwnerEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OwnerEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT id FROM OwnerEntity WHERE orgId${ if (orgId == null) " IS " else "=" }? AND syncError IS NOT NULL AND lastModified = 0
    """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { OwnerEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadFailedOwnerIds"
  }

  /**
   * Query for one veterinarian by id.
   */
  private inner class LoadVeterinarianQuery<out T : Any>(
    val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(5857241, """
    |SELECT VeterinarianEntity.id, VeterinarianEntity.name, VeterinarianEntity.email, VeterinarianEntity.orgId, VeterinarianEntity.lastModified, VeterinarianEntity.deleted, VeterinarianEntity.signatureUrl, VeterinarianEntity.serverLastSyncTime, VeterinarianEntity.syncError, VeterinarianEntity.registrationType, VeterinarianEntity.registrationValue, VeterinarianEntity.phoneNumbers, VeterinarianEntity.extraData, VeterinarianEntity.userId FROM VeterinarianEntity WHERE id = ?
    """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:loadVeterinarian"
  }

  /**
   * Query for the non-deleted veterinarians of an organisation.
   */
  private inner class ListAllNonDeletedVeterinariansQuery<out T : Any>(
    val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT VeterinarianEntity.id, VeterinarianEntity.name, VeterinarianEntity.email, VeterinarianEntity.orgId, VeterinarianEntity.lastModified, VeterinarianEntity.deleted, VeterinarianEntity.signatureUrl, VeterinarianEntity.serverLastSyncTime, VeterinarianEntity.syncError, VeterinarianEntity.registrationType, VeterinarianEntity.registrationValue, VeterinarianEntity.phoneNumbers, VeterinarianEntity.extraData, VeterinarianEntity.userId FROM VeterinarianEntity WHERE orgId ${ if (orgId == null) "IS" else "=" } ? AND deleted = 0
    """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it)
          })
    }

    override fun toString(): String = "Synchronizable.sq:listAllNonDeletedVeterinarians"
  }

  /**
   * Upload-batch query for veterinarians; same parameter layout as the other batches.
   */
  private inner class LoadVeterinariansToBeUploadedQuery<out T : Any>(
    public val orgId: Uuid?,
    public val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val idIndexes = createArguments(count = id.size)
      return driver.executeQuery(null,
          """SELECT VeterinarianEntity.id, VeterinarianEntity.name, VeterinarianEntity.email, VeterinarianEntity.orgId, VeterinarianEntity.lastModified, VeterinarianEntity.deleted, VeterinarianEntity.signatureUrl, VeterinarianEntity.serverLastSyncTime, VeterinarianEntity.syncError, VeterinarianEntity.registrationType, VeterinarianEntity.registrationValue, VeterinarianEntity.phoneNumbers, VeterinarianEntity.extraData, VeterinarianEntity.userId FROM VeterinarianEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?""",
          mapper, 2 + id.size) {
          var parameterIndex = 0
          bindString(parameterIndex++, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
          id.forEach {
              bindString(parameterIndex++, VeterinarianEntityAdapter.idAdapter.encode(it))
          }
          bindLong(parameterIndex++, value)
      }
    }

    override fun toString(): String = "Synchronizable.sq:loadVeterinariansToBeUploaded"
  }

  /**
   * Query for the veterinarian maximum.
   */
  private inner class LoadVeterinarianMaxServerLastSyncTimeQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null,
        """SELECT MAX(serverLastSyncTime) FROM VeterinarianEntity WHERE orgId${if (orgId == null) " IS " else "="}?""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadVeterinarianMaxServerLastSyncTime"
  }

  /**
   * Query for veterinarian ids with an exact server time.
   */
  private inner class ListVeterinarianIdsWithServerSyncTimeQuery<out T : Any>(
    public val orgId: Uuid?,
    public val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null,
        """SELECT id FROM VeterinarianEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND serverLastSyncTime=?""",
        mapper, 2) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
      bindLong(parameterIndex++, serverLastSyncTime)
    }

    override fun toString(): String = "Synchronizable.sq:listVeterinarianIdsWithServerSyncTime"
  }

  /**
   * Query for failed veterinarian ids.
   */
  private inner class LoadFailedVeterinarianIdsQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null,
        """SELECT id FROM VeterinarianEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND syncError IS NOT NULL AND lastModified = 0""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadFailedVeterinarianIds"
  }

  /**
   * Query for the non-deleted veterinarians of a user; userId is encoded with userIdAdapter and
   * compared with IS when null.
   */
  private inner class ListAllNonDeletedVeterinariansFromUserQuery<out T : Any>(
    public val userId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("VeterinarianEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("VeterinarianEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null,
        """SELECT VeterinarianEntity.id, VeterinarianEntity.name, VeterinarianEntity.email, VeterinarianEntity.orgId, VeterinarianEntity.lastModified, VeterinarianEntity.deleted, VeterinarianEntity.signatureUrl, VeterinarianEntity.serverLastSyncTime, VeterinarianEntity.syncError, VeterinarianEntity.registrationType, VeterinarianEntity.registrationValue, VeterinarianEntity.phoneNumbers, VeterinarianEntity.extraData, VeterinarianEntity.userId FROM VeterinarianEntity WHERE userId ${if (userId == null) "IS" else "="} ? AND deleted = 0""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, userId?.let { VeterinarianEntityAdapter.userIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:listAllNonDeletedVeterinariansFromUser"
  }

  /**
   * Query for one record by id, selecting the 18 RecordEntity columns.
   */
  private inner class LoadRecordQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(2089676092,
        """SELECT RecordEntity.id, RecordEntity.recordType, RecordEntity.patientId, RecordEntity.establishmentId, RecordEntity.responsibleId, RecordEntity.orgId, RecordEntity.recordStart, RecordEntity.recordEnd, RecordEntity.refCode, RecordEntity.dataUploadTimestamp, RecordEntity.dataUrl, RecordEntity.dataHash, RecordEntity.deleted, RecordEntity.lastModified, RecordEntity.serverLastSyncTime, RecordEntity.syncError, RecordEntity.metadata, RecordEntity.recordExtraData FROM RecordEntity WHERE id=?""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:loadRecord"
  }

  /**
   * Query for the recordStart of one record.
   */
  private inner class LoadRecordStartQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(726191238,
        """SELECT recordStart FROM RecordEntity WHERE id = ?""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:loadRecordStart"
  }

  /**
   * Query for one RecordEntityItem by id.
   */
  private inner class LoadRecordItemQuery<out T : Any>(
    val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on nine tables, from records and patients to telemedicine requests and
     * veterinarians, so a write that emits any of them re-runs this item.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", "PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
          "TelemedicineReportRequestEntity", "EcgReportEntity", "EstablishmentEntity", "VeterinarianEntity",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", "PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
          "TelemedicineReportRequestEntity", "EcgReportEntity", "EstablishmentEntity", "VeterinarianEntity",
          listener = listener)
    }

    /**
     * Fixed SQL with a constant identifier; the id is encoded with the record idAdapter.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = 2_101_337_711,
      sql = "SELECT RecordEntityItem.id, RecordEntityItem.recordType, RecordEntityItem.recordStart, RecordEntityItem.recordEnd, RecordEntityItem.establishmentId, RecordEntityItem.recordOrgId, RecordEntityItem.refCode, RecordEntityItem.dataUrl, RecordEntityItem.dataUploadTimestamp, RecordEntityItem.dataHash, RecordEntityItem.recordSyncError, RecordEntityItem.recordLastModified, RecordEntityItem.patientId, RecordEntityItem.patientName, RecordEntityItem.ownerId, RecordEntityItem.ownerName, RecordEntityItem.ownerNameFromPatient, RecordEntityItem.orgId, RecordEntityItem.speciesId, RecordEntityItem.breedId, RecordEntityItem.customSpecies, RecordEntityItem.customBreed, RecordEntityItem.breedPt, RecordEntityItem.breedEn, RecordEntityItem.breedEs, RecordEntityItem.breedVariants, RecordEntityItem.speciesPt, RecordEntityItem.speciesEn, RecordEntityItem.speciesEs, RecordEntityItem.patientSyncError, RecordEntityItem.patientLastModified, RecordEntityItem.numTelemedReports, RecordEntityItem.numEcgReports, RecordEntityItem.establishmentName, RecordEntityItem.responsibleId, RecordEntityItem.responsibleName FROM RecordEntityItem WHERE id = ?",
      mapper = mapper,
      parameters = 1,
      binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, RecordEntityAdapter.idAdapter.encode(id))
      },
    )

    override fun toString(): String = "Synchronizable.sq:loadRecordItem"
  }

  /**
   * Query for all RecordEntityItem rows of recordOrgId, registered on the same nine tables.
   */
  private inner class ListAllNonDeletedRecordsQuery<out T : Any>(
    val recordOrgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", "PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
          "TelemedicineReportRequestEntity", "EcgReportEntity", "EstablishmentEntity", "VeterinarianEntity",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", "PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
          "TelemedicineReportRequestEntity", "EcgReportEntity", "EstablishmentEntity", "VeterinarianEntity",
          listener = listener)
    }

    // A null parameter needs "IS" instead of "=" to match NULL rows.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = null,
      sql = "SELECT RecordEntityItem.id, RecordEntityItem.recordType, RecordEntityItem.recordStart, RecordEntityItem.recordEnd, RecordEntityItem.establishmentId, RecordEntityItem.recordOrgId, RecordEntityItem.refCode, RecordEntityItem.dataUrl, RecordEntityItem.dataUploadTimestamp, RecordEntityItem.dataHash, RecordEntityItem.recordSyncError, RecordEntityItem.recordLastModified, RecordEntityItem.patientId, RecordEntityItem.patientName, RecordEntityItem.ownerId, RecordEntityItem.ownerName, RecordEntityItem.ownerNameFromPatient, RecordEntityItem.orgId, RecordEntityItem.speciesId, RecordEntityItem.breedId, RecordEntityItem.customSpecies, RecordEntityItem.customBreed, RecordEntityItem.breedPt, RecordEntityItem.breedEn, RecordEntityItem.breedEs, RecordEntityItem.breedVariants, RecordEntityItem.speciesPt, RecordEntityItem.speciesEn, RecordEntityItem.speciesEs, RecordEntityItem.patientSyncError, RecordEntityItem.patientLastModified, RecordEntityItem.numTelemedReports, RecordEntityItem.numEcgReports, RecordEntityItem.establishmentName, RecordEntityItem.responsibleId, RecordEntityItem.responsibleName FROM RecordEntityItem WHERE recordOrgId ${ if (recordOrgId == null) "IS" else "=" } ?",
      mapper = mapper,
      parameters = 1,
      binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, recordOrgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
      },
    )

    override fun toString(): String = "Synchronizable.sq:listAllNonDeletedRecords"
  }

  /**
   * Query for the RecordEntityItem rows of one patient; the patient id is encoded with
   * PatientEntityAdapter.idAdapter.
   */
  private inner class ListAllNonDeletedRecordsFromPatientQuery<out T : Any>(
    val patientId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", "PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
          "TelemedicineReportRequestEntity", "EcgReportEntity", "EstablishmentEntity", "VeterinarianEntity",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", "PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
          "TelemedicineReportRequestEntity", "EcgReportEntity", "EstablishmentEntity", "VeterinarianEntity",
          listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = null,
      sql = "SELECT RecordEntityItem.id, RecordEntityItem.recordType, RecordEntityItem.recordStart, RecordEntityItem.recordEnd, RecordEntityItem.establishmentId, RecordEntityItem.recordOrgId, RecordEntityItem.refCode, RecordEntityItem.dataUrl, RecordEntityItem.dataUploadTimestamp, RecordEntityItem.dataHash, RecordEntityItem.recordSyncError, RecordEntityItem.recordLastModified, RecordEntityItem.patientId, RecordEntityItem.patientName, RecordEntityItem.ownerId, RecordEntityItem.ownerName, RecordEntityItem.ownerNameFromPatient, RecordEntityItem.orgId, RecordEntityItem.speciesId, RecordEntityItem.breedId, RecordEntityItem.customSpecies, RecordEntityItem.customBreed, RecordEntityItem.breedPt, RecordEntityItem.breedEn, RecordEntityItem.breedEs, RecordEntityItem.breedVariants, RecordEntityItem.speciesPt, RecordEntityItem.speciesEn, RecordEntityItem.speciesEs, RecordEntityItem.patientSyncError, RecordEntityItem.patientLastModified, RecordEntityItem.numTelemedReports, RecordEntityItem.numEcgReports, RecordEntityItem.establishmentName, RecordEntityItem.responsibleId, RecordEntityItem.responsibleName FROM RecordEntityItem WHERE patientId ${ if (patientId == null) "IS" else "=" } ?",
      mapper = mapper,
      parameters = 1,
      binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, patientId?.let { PatientEntityAdapter.idAdapter.encode(it) })
      },
    )

    override fun toString(): String = "Synchronizable.sq:listAllNonDeletedRecordsFromPatient"
  }

  /**
   * Query for the maximum server time of one record type.
   */
  private inner class LoadRecordMaxServerLastSyncTimeQuery<out T : Any>(
    val orgId: Uuid?,
    val recordType: RecordType,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = null,
      sql = "SELECT MAX(serverLastSyncTime) FROM RecordEntity WHERE orgId${if (orgId == null) " IS " else "=" }? AND recordType=?",
      mapper = mapper,
      parameters = 2,
      binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
          bindLong(parameterIndex++, RecordEntityAdapter.recordTypeAdapter.encode(recordType))
      },
    )

    override fun toString(): String = "Synchronizable.sq:loadRecordMaxServerLastSyncTime"
  }

  /**
   * Query for the ids of one record type with an exact server time. It has three parameters:
   * orgId, the encoded recordType and the time.
   */
  private inner class ListRecordIdsWithServerSyncTimeQuery<out T : Any>(
    val orgId: Uuid?,
    val recordType: RecordType,
    val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = null,
      sql = "SELECT id FROM RecordEntity WHERE orgId${if (orgId == null) " IS " else "=" }? AND recordType=? AND serverLastSyncTime=?",
      mapper = mapper,
      parameters = 3,
      binders = {
          var parameterIndex = 0
          bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
          bindLong(parameterIndex++, RecordEntityAdapter.recordTypeAdapter.encode(recordType))
          bindLong(parameterIndex++, serverLastSyncTime)
      },
    )

    override fun toString(): String = "Synchronizable.sq:listRecordIdsWithServerSyncTime"
  }

  /**
   * Query for the failed record ids of one type.
   */
  private inner class LoadFailedRecordIdsQuery<out T : Any>(
    val orgId: Uuid?,
    val recordType: RecordType,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", listener = listener)
    }

    // A null orgId is compared with IS, since NULL never matches '='.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(null, """
          |SELECT id FROM RecordEntity
          |WHERE orgId${if (orgId == null) " IS " else "="}? AND recordType=? AND syncError IS NOT NULL AND lastModified=0
          """.trimMargin(), mapper,
          2) {
          // Fixed indices 0 and 1 are used here instead of a running index; they are correct only
          // while the SQL keeps orgId before recordType.
          bindString(0, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
          bindLong(1, RecordEntityAdapter.recordTypeAdapter.encode(recordType))
      }

    override fun toString(): String = "Synchronizable.sq:loadFailedRecordIds"
  }

  /**
   * Query for records awaiting data upload: dataUrl NULL and recordEnd set.
   */
  private inner class ListRecordsThatShouldBeUploadedQuery<out T : Any>(
    val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(null, """
          |SELECT RecordEntity.id, RecordEntity.recordType, RecordEntity.patientId, RecordEntity.establishmentId, RecordEntity.responsibleId, RecordEntity.orgId, RecordEntity.recordStart, RecordEntity.recordEnd, RecordEntity.refCode, RecordEntity.dataUploadTimestamp, RecordEntity.dataUrl, RecordEntity.dataHash, RecordEntity.deleted, RecordEntity.lastModified, RecordEntity.serverLastSyncTime, RecordEntity.syncError, RecordEntity.metadata, RecordEntity.recordExtraData FROM RecordEntity
          |WHERE orgId${if (orgId == null) " IS " else "="}? AND dataUrl IS NULL AND recordEnd IS NOT NULL
          """.trimMargin(), mapper,
          1) {
          bindString(0, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
      }

    override fun toString(): String = "Synchronizable.sq:listRecordsThatShouldBeUploaded"
  }

  /**
   * Query for the metadata text of one record.
   */
  private inner class LoadRecordMetadataQuery<out T : Any>(
    val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(-1553805173, """SELECT metadata FROM RecordEntity WHERE id = ?""", mapper, 1) {
          bindString(0, RecordEntityAdapter.idAdapter.encode(id))
      }

    override fun toString(): String = "Synchronizable.sq:loadRecordMetadata"
  }

  /**
   * Query for one anesthetic record from AnestheticRecordEntityView.
   */
  private inner class LoadAnestheticRecordQuery<out T : Any>(
    val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on both the anesthetic table and RecordEntity, so a change to either part of the
     * view re-runs it.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(-801903244, """
      |SELECT AnestheticRecordEntityView.id, AnestheticRecordEntityView.anestheticInductionMedication, AnestheticRecordEntityView.asaClassification, AnestheticRecordEntityView.auxiliary1Id, AnestheticRecordEntityView.auxiliary2Id, AnestheticRecordEntityView.cardiacFrequency, AnestheticRecordEntityView.crt, AnestheticRecordEntityView.hoursInFasting, AnestheticRecordEntityView.hydrationLevel, AnestheticRecordEntityView.painScale, AnestheticRecordEntityView.postAnestheticComments, AnestheticRecordEntityView.postAnestheticMedication, AnestheticRecordEntityView.preEvalDrugs, AnestheticRecordEntityView.preEvalExams, AnestheticRecordEntityView.preanestheticMedication, AnestheticRecordEntityView.procedureDescription, AnestheticRecordEntityView.regionalBlock, AnestheticRecordEntityView.respiratoryFrequency, AnestheticRecordEntityView.state, AnestheticRecordEntityView.surgeonId, AnestheticRecordEntityView.temperature, AnestheticRecordEntityView.ventilation, AnestheticRecordEntityView.extraData, AnestheticRecordEntityView.recordType, AnestheticRecordEntityView.patientId, AnestheticRecordEntityView.establishmentId, AnestheticRecordEntityView.responsibleId, AnestheticRecordEntityView.orgId, AnestheticRecordEntityView.recordStart, AnestheticRecordEntityView.recordEnd, AnestheticRecordEntityView.refCode, AnestheticRecordEntityView.dataUploadTimestamp, AnestheticRecordEntityView.dataUrl, AnestheticRecordEntityView.dataHash, AnestheticRecordEntityView.deleted, AnestheticRecordEntityView.lastModified, AnestheticRecordEntityView.serverLastSyncTime, AnestheticRecordEntityView.syncError, AnestheticRecordEntityView.metadata, AnestheticRecordEntityView.recordExtraData FROM AnestheticRecordEntityView WHERE id = ?
      """.trimMargin(), mapper, 1) {
          bindString(0, AnestheticRecordEntityAdapter.idAdapter.encode(id))
      }

    override fun toString(): String = "Synchronizable.sq:loadAnestheticRecord"
  }

  /**
   * Query for the anesthetic records whose id is in id.
   */
  private inner class LoadAnestheticRecordsQuery<out T : Any>(
    val id: Collection<Uuid>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val idIndexes = createArguments(count = id.size)
      return driver.executeQuery(null, "SELECT AnestheticRecordEntityView.id, AnestheticRecordEntityView.anestheticInductionMedication, AnestheticRecordEntityView.asaClassification, AnestheticRecordEntityView.auxiliary1Id, AnestheticRecordEntityView.auxiliary2Id, AnestheticRecordEntityView.cardiacFrequency, AnestheticRecordEntityView.crt, AnestheticRecordEntityView.hoursInFasting, AnestheticRecordEntityView.hydrationLevel, AnestheticRecordEntityView.painScale, AnestheticRecordEntityView.postAnestheticComments, AnestheticRecordEntityView.postAnestheticMedication, AnestheticRecordEntityView.preEvalDrugs, AnestheticRecordEntityView.preEvalExams, AnestheticRecordEntityView.preanestheticMedication, AnestheticRecordEntityView.procedureDescription, AnestheticRecordEntityView.regionalBlock, AnestheticRecordEntityView.respiratoryFrequency, AnestheticRecordEntityView.state, AnestheticRecordEntityView.surgeonId, AnestheticRecordEntityView.temperature, AnestheticRecordEntityView.ventilation, AnestheticRecordEntityView.extraData, AnestheticRecordEntityView.recordType, AnestheticRecordEntityView.patientId, AnestheticRecordEntityView.establishmentId, AnestheticRecordEntityView.responsibleId, AnestheticRecordEntityView.orgId, AnestheticRecordEntityView.recordStart, AnestheticRecordEntityView.recordEnd, AnestheticRecordEntityView.refCode, AnestheticRecordEntityView.dataUploadTimestamp, AnestheticRecordEntityView.dataUrl, AnestheticRecordEntityView.dataHash, AnestheticRecordEntityView.deleted, AnestheticRecordEntityView.lastModified, AnestheticRecordEntityView.serverLastSyncTime, AnestheticRecordEntityView.syncError, AnestheticRecordEntityView.metadata, AnestheticRecordEntityView.recordExtraData FROM AnestheticRecordEntityView WHERE id IN $idIndexes", mapper, id.size) {
          // forEachIndexed uses the element index as the bind index. This works because the IN
          // list holds the only parameters: with n ids, the indices run from 0 to n-1.
          id.forEachIndexed { index, id_ ->
              bindString(index, AnestheticRecordEntityAdapter.idAdapter.encode(id_))
          }
      }
    }

    override fun toString(): String = "Synchronizable.sq:loadAnestheticRecords"
  }

    /**
     * Query for all anesthetic records of an organisation.
     */
    private inner class LoadAllAnestheticRecordsQuery<out T : Any>(
        public val orgId: Uuid?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
        }

        // A null orgId has to be matched with IS, since "= NULL" never matches in SQL.
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = null,
                sql = """
                    |SELECT AnestheticRecordEntityView.id, AnestheticRecordEntityView.anestheticInductionMedication, AnestheticRecordEntityView.asaClassification, AnestheticRecordEntityView.auxiliary1Id, AnestheticRecordEntityView.auxiliary2Id, AnestheticRecordEntityView.cardiacFrequency, AnestheticRecordEntityView.crt, AnestheticRecordEntityView.hoursInFasting, AnestheticRecordEntityView.hydrationLevel, AnestheticRecordEntityView.painScale, AnestheticRecordEntityView.postAnestheticComments, AnestheticRecordEntityView.postAnestheticMedication, AnestheticRecordEntityView.preEvalDrugs, AnestheticRecordEntityView.preEvalExams, AnestheticRecordEntityView.preanestheticMedication, AnestheticRecordEntityView.procedureDescription, AnestheticRecordEntityView.regionalBlock, AnestheticRecordEntityView.respiratoryFrequency, AnestheticRecordEntityView.state, AnestheticRecordEntityView.surgeonId, AnestheticRecordEntityView.temperature, AnestheticRecordEntityView.ventilation, AnestheticRecordEntityView.extraData, AnestheticRecordEntityView.recordType, AnestheticRecordEntityView.patientId, AnestheticRecordEntityView.establishmentId, AnestheticRecordEntityView.responsibleId, AnestheticRecordEntityView.orgId, AnestheticRecordEntityView.recordStart, AnestheticRecordEntityView.recordEnd, AnestheticRecordEntityView.refCode, AnestheticRecordEntityView.dataUploadTimestamp, AnestheticRecordEntityView.dataUrl, AnestheticRecordEntityView.dataHash, AnestheticRecordEntityView.deleted, AnestheticRecordEntityView.lastModified, AnestheticRecordEntityView.serverLastSyncTime, AnestheticRecordEntityView.syncError, AnestheticRecordEntityView.metadata, AnestheticRecordEntityView.recordExtraData FROM AnestheticRecordEntityView WHERE orgId ${ if (orgId == null) "IS" else "=" } ?
                    """.trimMargin(),
                mapper = mapper,
                parameters = 1,
            ) {
                var parameterIndex = 0
                bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
            }

        override fun toString(): String = "Synchronizable.sq:loadAllAnestheticRecords"
    }

    /**
     * Existence query for an anesthetic record. It reads the base table, so it listens only there.
     */
    private inner class AnestheticRecordExistsQuery<out T : Any>(
        public val id: Uuid,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("AnestheticRecordEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("AnestheticRecordEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = 778223850,
                sql = "SELECT 1 FROM AnestheticRecordEntity WHERE id=?",
                mapper = mapper,
                parameters = 1,
            ) {
                var parameterIndex = 0
                bindString(parameterIndex++, AnestheticRecordEntityAdapter.idAdapter.encode(id))
            }

        override fun toString(): String = "Synchronizable.sq:anestheticRecordExists"
    }

    /**
     * Upload-batch query for anesthetic records from the view.
     */
    private inner class LoadAnestheticRecordsToBeUploadedQuery<out T : Any>(
        public val orgId: Uuid?,
        public val id: Collection<Uuid>,
        public val value: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("AnestheticRecordEntity", "RecordEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            val idIndexes = createArguments(count = id.size)
            return driver.executeQuery(
                identifier = null,
                sql = """
                    |SELECT AnestheticRecordEntityView.id, AnestheticRecordEntityView.anestheticInductionMedication, AnestheticRecordEntityView.asaClassification, AnestheticRecordEntityView.auxiliary1Id, AnestheticRecordEntityView.auxiliary2Id, AnestheticRecordEntityView.cardiacFrequency, AnestheticRecordEntityView.crt, AnestheticRecordEntityView.hoursInFasting, AnestheticRecordEntityView.hydrationLevel, AnestheticRecordEntityView.painScale, AnestheticRecordEntityView.postAnestheticComments, AnestheticRecordEntityView.postAnestheticMedication, AnestheticRecordEntityView.preEvalDrugs, AnestheticRecordEntityView.preEvalExams, AnestheticRecordEntityView.preanestheticMedication, AnestheticRecordEntityView.procedureDescription, AnestheticRecordEntityView.regionalBlock, AnestheticRecordEntityView.respiratoryFrequency, AnestheticRecordEntityView.state, AnestheticRecordEntityView.surgeonId, AnestheticRecordEntityView.temperature, AnestheticRecordEntityView.ventilation, AnestheticRecordEntityView.extraData, AnestheticRecordEntityView.recordType, AnestheticRecordEntityView.patientId, AnestheticRecordEntityView.establishmentId, AnestheticRecordEntityView.responsibleId, AnestheticRecordEntityView.orgId, AnestheticRecordEntityView.recordStart, AnestheticRecordEntityView.recordEnd, AnestheticRecordEntityView.refCode, AnestheticRecordEntityView.dataUploadTimestamp, AnestheticRecordEntityView.dataUrl, AnestheticRecordEntityView.dataHash, AnestheticRecordEntityView.deleted, AnestheticRecordEntityView.lastModified, AnestheticRecordEntityView.serverLastSyncTime, AnestheticRecordEntityView.syncError, AnestheticRecordEntityView.metadata, AnestheticRecordEntityView.recordExtraData FROM AnestheticRecordEntityView
                    |WHERE orgId${
                    if (orgId == null) {
                      " IS "
                    } else {
                      "="
                    }
                    }? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?
                    """.trimMargin(),
                mapper = mapper,
                parameters = 2 + id.size,
            ) {
                var parameterIndex = 0
                bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
                id.forEach {
                    bindString(parameterIndex++, AnestheticRecordEntityAdapter.idAdapter.encode(it))
                }
                bindLong(parameterIndex++, value)
            }
        }

        override fun toString(): String = "Synchronizable.sq:loadAnestheticRecordsToBeUploaded"
    }

    /**
     * Query for one NIBP record from NibpRecordEntityView.
     */
    private inner class LoadNibpRecordQuery<out T : Any>(
        public val id: Uuid,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("NibpRecordEntity", "RecordEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("NibpRecordEntity", "RecordEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = -1817204635,
                sql = """
                    |SELECT NibpRecordEntityView.id, NibpRecordEntityView.drugsInCourse, NibpRecordEntityView.comments, NibpRecordEntityView.conclusion, NibpRecordEntityView.systolicPressureResult, NibpRecordEntityView.meanPressureResult, NibpRecordEntityView.diastolicPressureResult, NibpRecordEntityView.presentedResult, NibpRecordEntityView.extraData, NibpRecordEntityView.recordType, NibpRecordEntityView.patientId, NibpRecordEntityView.establishmentId, NibpRecordEntityView.responsibleId, NibpRecordEntityView.orgId, NibpRecordEntityView.recordStart, NibpRecordEntityView.recordEnd, NibpRecordEntityView.refCode, NibpRecordEntityView.dataUploadTimestamp, NibpRecordEntityView.dataUrl, NibpRecordEntityView.dataHash, NibpRecordEntityView.deleted, NibpRecordEntityView.lastModified, NibpRecordEntityView.serverLastSyncTime, NibpRecordEntityView.syncError, NibpRecordEntityView.metadata, NibpRecordEntityView.recordExtraData FROM NibpRecordEntityView WHERE id=?
                    """.trimMargin(),
                mapper = mapper,
                parameters = 1,
            ) {
                var parameterIndex = 0
                bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(id))
            }

        override fun toString(): String = "Synchronizable.sq:loadNibpRecord"
    }

    /**
     * Query for the NIBP records whose id is in id; the parameter count equals id.size.
     */
    private inner class LoadNibpRecordsQuery<out T : Any>(
        public val id: Collection<Uuid>,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("NibpRecordEntity", "RecordEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("NibpRecordEntity", "RecordEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            val idIndexes = createArguments(count = id.size)
            return driver.executeQuery(
                identifier = null,
                sql = """
                    |SELECT NibpRecordEntityView.id, NibpRecordEntityView.drugsInCourse, NibpRecordEntityView.comments, NibpRecordEntityView.conclusion, NibpRecordEntityView.systolicPressureResult, NibpRecordEntityView.meanPressureResult, NibpRecordEntityView.diastolicPressureResult, NibpRecordEntityView.presentedResult, NibpRecordEntityView.extraData, NibpRecordEntityView.recordType, NibpRecordEntityView.patientId, NibpRecordEntityView.establishmentId, NibpRecordEntityView.responsibleId, NibpRecordEntityView.orgId, NibpRecordEntityView.recordStart, NibpRecordEntityView.recordEnd, NibpRecordEntityView.refCode, NibpRecordEntityView.dataUploadTimestamp, NibpRecordEntityView.dataUrl, NibpRecordEntityView.dataHash, NibpRecordEntityView.deleted, NibpRecordEntityView.lastModified, NibpRecordEntityView.serverLastSyncTime, NibpRecordEntityView.syncError, NibpRecordEntityView.metadata, NibpRecordEntityView.recordExtraData FROM NibpRecordEntityView WHERE id IN $idIndexes
                    """.trimMargin(),
                mapper = mapper,
                parameters = id.size,
            ) {
                var parameterIndex = 0
                id.forEach {
                    bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(it))
                }
            }
        }

        override fun toString(): String = "Synchronizable.sq:loadNibpRecords"
    }

  /**
   * Queries over the NIBP and ECG record views. A null orgId is compared with IS instead of =
   * so that it matches rows whose orgId is NULL.
   */
  private inner class NibpRecordExistsQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("NibpRecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("NibpRecordEntity", listener = listener)
    }

    /**
     * SELECT 1 on the base NIBP table: one row when the id exists, none otherwise.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-567654757, """SELECT 1 FROM NibpRecordEntity WHERE id=?""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:nibpRecordExists"
  }

  /**
   * Query for all NIBP records of an organisation.
   */
  private inner class LoadAllNibpRecordsQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("NibpRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("NibpRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
        |SELECT NibpRecordEntityView.id, NibpRecordEntityView.drugsInCourse, NibpRecordEntityView.comments, NibpRecordEntityView.conclusion, NibpRecordEntityView.systolicPressureResult, NibpRecordEntityView.meanPressureResult, NibpRecordEntityView.diastolicPressureResult, NibpRecordEntityView.presentedResult, NibpRecordEntityView.extraData, NibpRecordEntityView.recordType, NibpRecordEntityView.patientId, NibpRecordEntityView.establishmentId, NibpRecordEntityView.responsibleId, NibpRecordEntityView.orgId, NibpRecordEntityView.recordStart, NibpRecordEntityView.recordEnd, NibpRecordEntityView.refCode, NibpRecordEntityView.dataUploadTimestamp, NibpRecordEntityView.dataUrl, NibpRecordEntityView.dataHash, NibpRecordEntityView.deleted, NibpRecordEntityView.lastModified, NibpRecordEntityView.serverLastSyncTime, NibpRecordEntityView.syncError, NibpRecordEntityView.metadata, NibpRecordEntityView.recordExtraData FROM NibpRecordEntityView WHERE orgId ${ if (orgId == null) "IS" else "=" } ?
        """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadAllNibpRecords"
  }

  /**
   * Query for the ECG records whose id is in id; the placeholder list is built inline in the SQL
   * template.
   */
  private inner class LoadEcgRecordsQuery<out T : Any>(
    public val id: Collection<Uuid>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
        |SELECT EcgRecordEntityView.id, EcgRecordEntityView.drugs, EcgRecordEntityView.comments, EcgRecordEntityView.requestorId, EcgRecordEntityView.extraData, EcgRecordEntityView.recordType, EcgRecordEntityView.patientId, EcgRecordEntityView.establishmentId, EcgRecordEntityView.responsibleId, EcgRecordEntityView.orgId, EcgRecordEntityView.recordStart, EcgRecordEntityView.recordEnd, EcgRecordEntityView.refCode, EcgRecordEntityView.dataUploadTimestamp, EcgRecordEntityView.dataUrl, EcgRecordEntityView.dataHash, EcgRecordEntityView.deleted, EcgRecordEntityView.lastModified, EcgRecordEntityView.serverLastSyncTime, EcgRecordEntityView.syncError, EcgRecordEntityView.metadata, EcgRecordEntityView.recordExtraData FROM EcgRecordEntityView WHERE id IN ${ createArguments(count = id.size) }
        """.trimMargin(), mapper, id.size) {
      var parameterIndex = 0
      id.forEach { bindString(parameterIndex++, EcgRecordEntityAdapter.idAdapter.encode(it)) }
    }

    override fun toString(): String = "Synchronizable.sq:loadEcgRecords"
  }

  /**
   * Query for one ECG record from EcgRecordEntityView.
   */
  private inner class LoadEcgRecordQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-766203793,
        """
        |SELECT EcgRecordEntityView.id, EcgRecordEntityView.drugs, EcgRecordEntityView.comments, EcgRecordEntityView.requestorId, EcgRecordEntityView.extraData, EcgRecordEntityView.recordType, EcgRecordEntityView.patientId, EcgRecordEntityView.establishmentId, EcgRecordEntityView.responsibleId, EcgRecordEntityView.orgId, EcgRecordEntityView.recordStart, EcgRecordEntityView.recordEnd, EcgRecordEntityView.refCode, EcgRecordEntityView.dataUploadTimestamp, EcgRecordEntityView.dataUrl, EcgRecordEntityView.dataHash, EcgRecordEntityView.deleted, EcgRecordEntityView.lastModified, EcgRecordEntityView.serverLastSyncTime, EcgRecordEntityView.syncError, EcgRecordEntityView.metadata, EcgRecordEntityView.recordExtraData FROM EcgRecordEntityView WHERE id=?
        """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgRecordEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:loadEcgRecord"
  }

  /**
   * Query for all ECG records of an organisation.
   */
  private inner class LoadAllEcgRecordsQuery<out T : Any>(
    public val orgId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
        |SELECT EcgRecordEntityView.id, EcgRecordEntityView.drugs, EcgRecordEntityView.comments, EcgRecordEntityView.requestorId, EcgRecordEntityView.extraData, EcgRecordEntityView.recordType, EcgRecordEntityView.patientId, EcgRecordEntityView.establishmentId, EcgRecordEntityView.responsibleId, EcgRecordEntityView.orgId, EcgRecordEntityView.recordStart, EcgRecordEntityView.recordEnd, EcgRecordEntityView.refCode, EcgRecordEntityView.dataUploadTimestamp, EcgRecordEntityView.dataUrl, EcgRecordEntityView.dataHash, EcgRecordEntityView.deleted, EcgRecordEntityView.lastModified, EcgRecordEntityView.serverLastSyncTime, EcgRecordEntityView.syncError, EcgRecordEntityView.metadata, EcgRecordEntityView.recordExtraData FROM EcgRecordEntityView WHERE orgId${ if (orgId == null) " IS " else "=" }?
        """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadAllEcgRecords"
  }

  /**
   * Upload-batch query for NIBP records.
   */
  private inner class LoadNibpRecordsToBeUploadedQuery<out T : Any>(
    public val orgId: Uuid?,
    public val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("NibpRecordEntity", "RecordEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("NibpRecordEntity", "RecordEntity", listener = listener)
    }

    /**
     * Parameters are orgId, then the excluded ids, then the LIMIT. createArguments runs inside the
     * template, so the placeholder count always equals id.size.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
        |SELECT NibpRecordEntityView.id, NibpRecordEntityView.drugsInCourse, NibpRecordEntityView.comments, NibpRecordEntityView.conclusion, NibpRecordEntityView.systolicPressureResult, NibpRecordEntityView.meanPressureResult, NibpRecordEntityView.diastolicPressureResult, NibpRecordEntityView.presentedResult, NibpRecordEntityView.extraData, NibpRecordEntityView.recordType, NibpRecordEntityView.patientId, NibpRecordEntityView.establishmentId, NibpRecordEntityView.responsibleId, NibpRecordEntityView.orgId, NibpRecordEntityView.recordStart, NibpRecordEntityView.recordEnd, NibpRecordEntityView.refCode, NibpRecordEntityView.dataUploadTimestamp, NibpRecordEntityView.dataUrl, NibpRecordEntityView.dataHash, NibpRecordEntityView.deleted, NibpRecordEntityView.lastModified, NibpRecordEntityView.serverLastSyncTime, NibpRecordEntityView.syncError, NibpRecordEntityView.metadata, NibpRecordEntityView.recordExtraData FROM NibpRecordEntityView
        |WHERE orgId${ if (orgId == null) " IS " else "=" }? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN ${ createArguments(count = id.size) } LIMIT ?
        """.trimMargin(), mapper, 2 + id.size) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
      id.forEach { bindString(parameterIndex++, NibpRecordEntityAdapter.idAdapter.encode(it)) }
      bindLong(parameterIndex++, value)
    }

    override fun toString(): String = "Synchronizable.sq:loadNibpRecordsToBeUploaded"
  }

  /**
   * Existence query for an ECG record on the base table.
   */
  private inner class EcgRecordExistsQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener): Unit {
      driver.addListener("EcgRecordEntity", listener = listener)
    }

    public override fun removeListener(listener: Listener): Unit {
      driver.removeListener("EcgRecordEntity", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1681802481, """SELECT 1 FROM EcgRecordEntity WHERE id=?""", mapper, 1)
        {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgRecordEntityAdapter.idAdapter.encode(id))
    }

    public override fun toString(): String = "Synchronizable.sq:ecgRecordExists"
  }

  /**
   * Upload-batch query for ECG records.
   */
  private inner class LoadEcgRecordsToBeUploadedQuery<out T : Any>(
    public val orgId: Uuid?,
    public val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener): Unit {
      driver.addListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    public override fun removeListener(listener: Listener): Unit {
      driver.removeListener("EcgRecordEntity", "RecordEntity", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val idIndexes = createArguments(count = id.size)
      return driver.executeQuery(identifier = null, sql = """
          |SELECT EcgRecordEntityView.id, EcgRecordEntityView.drugs, EcgRecordEntityView.comments, EcgRecordEntityView.requestorId, EcgRecordEntityView.extraData, EcgRecordEntityView.recordType, EcgRecordEntityView.patientId, EcgRecordEntityView.establishmentId, EcgRecordEntityView.responsibleId, EcgRecordEntityView.orgId, EcgRecordEntityView.recordStart, EcgRecordEntityView.recordEnd, EcgRecordEntityView.refCode, EcgRecordEntityView.dataUploadTimestamp, EcgRecordEntityView.dataUrl, EcgRecordEntityView.dataHash, EcgRecordEntityView.deleted, EcgRecordEntityView.lastModified, EcgRecordEntityView.serverLastSyncTime, EcgRecordEntityView.syncError, EcgRecordEntityView.metadata, EcgRecordEntityView.recordExtraData FROM EcgRecordEntityView
          |WHERE orgId${ if (orgId == null) " IS " else "=" }? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?
          """.trimMargin(), mapper, 2 + id.size) {
        var parameterIndex = 0
        bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
        id.forEach { bindString(parameterIndex++, EcgRecordEntityAdapter.idAdapter.encode(it)) }
        bindLong(parameterIndex++, value)
      }
    }

    public override fun toString(): String = "Synchronizable.sq:loadEcgRecordsToBeUploaded"
  }

  /**
   * Query for one ECG report by id.
   */
  private inner class LoadEcgReportQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener): Unit {
      driver.addListener("EcgReportEntity", listener = listener)
    }

    public override fun removeListener(listener: Listener): Unit {
      driver.removeListener("EcgReportEntity", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-765816494, """SELECT EcgReportEntity.id, EcgReportEntity.examId, EcgReportEntity.orgId, EcgReportEntity.reportDate, EcgReportEntity.cardiologistId, EcgReportEntity.conclusion, EcgReportEntity.comments, EcgReportEntity.analysisUrl, EcgReportEntity.lastModified, EcgReportEntity.deleted, EcgReportEntity.serverLastSyncTime, EcgReportEntity.syncError, EcgReportEntity.extraData FROM EcgReportEntity WHERE id=?""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(id))
    }

    public override fun toString(): String = "Synchronizable.sq:loadEcgReport"
  }

  /**
   * Query for the non-deleted reports of an exam, together with the cardiologist's name.
   */
  private inner class ListNonDeletedEcgReportsFromExamQuery<out T : Any>(
    public val examId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener): Unit {
      driver.addListener("EcgReportEntity", "VeterinarianEntity", listener = listener)
    }

    public override fun removeListener(listener: Listener): Unit {
      driver.removeListener("EcgReportEntity", "VeterinarianEntity", listener = listener)
    }

    /**
     * The aliases report and vet shorten the join, and the name column is labelled
     * cardiologistName. Because the query registers on VeterinarianEntity, a change to a
     * veterinarian's name re-runs the list.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = null, sql = """
    |SELECT report.id, report.examId, report.orgId, report.reportDate, report.cardiologistId, report.conclusion, report.comments, report.analysisUrl, report.lastModified, report.deleted, report.serverLastSyncTime, report.syncError, report.extraData, vet.name cardiologistName
    |FROM EcgReportEntity report
    |LEFT JOIN VeterinarianEntity vet ON vet.id=report.cardiologistId
    |WHERE report.examId${ if (examId == null) " IS " else "=" }? AND report.deleted=0
    """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, examId?.let { EcgReportEntityAdapter.examIdAdapter.encode(it) })
    }

    public override fun toString(): String = "Synchronizable.sq:listNonDeletedEcgReportsFromExam"
  }

  /**
   * Upload-batch query for ECG reports; orgId is always bound and is never NULL.
   */
  private inner class LoadEcgReportsToBeUploadedQuery<out T : Any>(
    public val orgId: Uuid,
    public val id: Collection<Uuid>,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener): Unit {
      driver.addListener("EcgReportEntity", listener = listener)
    }

    public override fun removeListener(listener: Listener): Unit {
      driver.removeListener("EcgReportEntity", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val idIndexes = createArguments(count = id.size)
      return driver.executeQuery(identifier = null, sql = """SELECT EcgReportEntity.id, EcgReportEntity.examId, EcgReportEntity.orgId, EcgReportEntity.reportDate, EcgReportEntity.cardiologistId, EcgReportEntity.conclusion, EcgReportEntity.comments, EcgReportEntity.analysisUrl, EcgReportEntity.lastModified, EcgReportEntity.deleted, EcgReportEntity.serverLastSyncTime, EcgReportEntity.syncError, EcgReportEntity.extraData FROM EcgReportEntity WHERE orgId=? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN $idIndexes LIMIT ?""",
          mapper, 2 + id.size) {
        var parameterIndex = 0
        bindString(parameterIndex++, EcgReportEntityAdapter.orgIdAdapter.encode(orgId))
        id.forEach { bindString(parameterIndex++, EcgReportEntityAdapter.idAdapter.encode(it)) }
        bindLong(parameterIndex++, value)
      }
    }

    public override fun toString(): String = "Synchronizable.sq:loadEcgReportsToBeUploaded"
  }

  /**
   * Query for the ECG report maximum. Its SQL is fixed, with a constant identifier, because orgId
   * cannot be null.
   */
  private inner class LoadEcgReportMaxServerLastSyncTimeQuery<out T : Any>(
    public val orgId: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener): Unit {
      driver.addListener("EcgReportEntity", listener = listener)
    }

    public override fun removeListener(listener: Listener): Unit {
      driver.removeListener("EcgReportEntity", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1536407053,
        """SELECT MAX(serverLastSyncTime) FROM EcgReportEntity WHERE orgId=?""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgReportEntityAdapter.orgIdAdapter.encode(orgId))
    }

    public override fun toString(): String = "Synchronizable.sq:loadEcgReportMaxServerLastSyncTime"
  }

  /**
   * SELECT id FROM EcgReportEntity WHERE orgId=? AND serverLastSyncTime=?
   */
  private inner class ListEcgReportIdsWithServerLastSyncTimeQuery<out T : Any>(
    public val orgId: Uuid,
    public val serverLastSyncTime: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EcgReportEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EcgReportEntity", listener = listener)
    }

    /**
     * Fixed SQL: orgId, then the exact server time.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(618025061, """SELECT id FROM EcgReportEntity WHERE orgId=? AND serverLastSyncTime=?""", mapper, 2) {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgReportEntityAdapter.orgIdAdapter.encode(orgId))
      bindLong(parameterIndex++, serverLastSyncTime)
    }

    override fun toString(): String = "Synchronizable.sq:listEcgReportIdsWithServerLastSyncTime"
  }

  /**
   * SELECT id FROM EcgReportEntity WHERE orgId=? AND syncError IS NOT NULL AND lastModified = 0
   */
  private inner class LoadFailedEcgReportIdsQuery<out T : Any>(public val orgId: Uuid,
      mapper: (SqlCursor) -> T) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EcgReportEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EcgReportEntity", listener = listener)
    }

    /**
     * Fixed SQL selecting reports with an error and lastModified = 0.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-501138269, """SELECT id FROM EcgReportEntity WHERE orgId=? AND syncError IS NOT NULL AND lastModified = 0""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgReportEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "Synchronizable.sq:loadFailedEcgReportIds"
  }

  /**
   * SELECT EcgReportEntity.id, EcgReportEntity.examId, EcgReportEntity.orgId, EcgReportEntity.reportDate, EcgReportEntity.cardiologistId, EcgReportEntity.conclusion, EcgReportEntity.comments, EcgReportEntity.analysisUrl, EcgReportEntity.lastModified, EcgReportEntity.deleted, EcgReportEntity.serverLastSyncTime, EcgReportEntity.syncError, EcgReportEntity.extraData FROM EcgReportEntity
   * WHERE orgId=? AND deleted=0 AND analysisUrl IS NULL
   */
  private inner class LoadEcgReportsWithAnalysisToBeUploadedQuery<out T : Any>(public val orgId: Uuid,
      mapper: (SqlCursor) -> T) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("EcgReportEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EcgReportEntity", listener = listener)
    }

    /**
     * Fixed SQL selecting non-deleted reports that have no analysisUrl.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1156527617, """SELECT EcgReportEntity.id, EcgReportEntity.examId, EcgReportEntity.orgId, EcgReportEntity.reportDate, EcgReportEntity.cardiologistId, EcgReportEntity.conclusion, EcgReportEntity.comments, EcgReportEntity.analysisUrl, EcgReportEntity.lastModified, EcgReportEntity.deleted, EcgReportEntity.serverLastSyncTime, EcgReportEntity.syncError, EcgReportEntity.extraData FROM EcgReportEntity WHERE orgId=? AND deleted=0 AND analysisUrl IS NULL""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, EcgReportEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "Synchronizable.sq:loadEcgReportsWithAnalysisToBeUploaded"
  }

  /**
   * SELECT TelemedicineReportRequestEntity.id, TelemedicineReportRequestEntity.recordType, TelemedicineReportRequestEntity.recordId, TelemedicineReportRequestEntity.orgId, TelemedicineReportRequestEntity.telemedicineCenterId, TelemedicineReportRequestEntity.requestState, TelemedicineReportRequestEntity.requestDate, TelemedicineReportRequestEntity.telemedicineCenterName, TelemedicineReportRequestEntity.isUrgent, TelemedicineReportRequestEntity.analystId, TelemedicineReportRequestEntity.analystName, TelemedicineReportRequestEntity.cancelReason, TelemedicineReportRequestEntity.cancelComment, TelemedicineReportRequestEntity.cancelDate, TelemedicineReportRequestEntity.reportUrl, TelemedicineReportRequestEntity.reportComment, TelemedicineReportRequestEntity.reportConclusion, TelemedicineReportRequestEntity.reportDate, TelemedicineReportRequestEntity.reportChatRoomUrl, TelemedicineReportRequestEntity.serverSyncTime, TelemedicineReportRequestEntity.syncError FROM TelemedicineReportRequestEntity WHERE recordId ?
   */
  private inner class LoadTelemedicineReportRequestsFromRecordQuery<out T : Any>(
    public val recordId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("TelemedicineReportRequestEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("TelemedicineReportRequestEntity", listener = listener)
    }

    /**
     * The SQL is assembled by concatenation, choosing " IS " or "=" before the placeholder, so the
     * identifier is null.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null, "SELECT TelemedicineReportRequestEntity.id, TelemedicineReportRequestEntity.recordType, TelemedicineReportRequestEntity.recordId, TelemedicineReportRequestEntity.orgId, TelemedicineReportRequestEntity.telemedicineCenterId, TelemedicineReportRequestEntity.requestState, TelemedicineReportRequestEntity.requestDate, TelemedicineReportRequestEntity.telemedicineCenterName, TelemedicineReportRequestEntity.isUrgent, TelemedicineReportRequestEntity.analystId, TelemedicineReportRequestEntity.analystName, TelemedicineReportRequestEntity.cancelReason, TelemedicineReportRequestEntity.cancelComment, TelemedicineReportRequestEntity.cancelDate, TelemedicineReportRequestEntity.reportUrl, TelemedicineReportRequestEntity.reportComment, TelemedicineReportRequestEntity.reportConclusion, TelemedicineReportRequestEntity.reportDate, TelemedicineReportRequestEntity.reportChatRoomUrl, TelemedicineReportRequestEntity.serverSyncTime, TelemedicineReportRequestEntity.syncError FROM TelemedicineReportRequestEntity WHERE recordId" + (if (recordId == null) " IS " else "=") + "?", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, recordId?.let { TelemedicineReportRequestEntityAdapter.recordIdAdapter.encode(it) })
    }

    override fun toString(): String = "Synchronizable.sq:loadTelemedicineReportRequestsFromRecord"
  }

  /**
   * SELECT MAX(serverSyncTime) FROM TelemedicineReportRequestEntity WHERE orgId=?
   */
  private inner class LoadTelemedicineReportRequestMaxServerSyncTimeQuery<out T : Any>(
    public val orgId: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("TelemedicineReportRequestEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("TelemedicineReportRequestEntity", listener = listener)
    }

    /**
     * Fixed SQL for the maximum serverSyncTime of an organisation.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-2088925725, """SELECT MAX(serverSyncTime) FROM TelemedicineReportRequestEntity WHERE orgId=?""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++,
          TelemedicineReportRequestEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "Synchronizable.sq:loadTelemedicineReportRequestMaxServerSyncTime"
  }

  /**
   * SELECT TelemedicineReportRequestEntity.id, TelemedicineReportRequestEntity.recordType, TelemedicineReportRequestEntity.recordId, TelemedicineReportRequestEntity.orgId, TelemedicineReportRequestEntity.telemedicineCenterId, TelemedicineReportRequestEntity.requestState, TelemedicineReportRequestEntity.requestDate, TelemedicineReportRequestEntity.telemedicineCenterName, TelemedicineReportRequestEntity.isUrgent, TelemedicineReportRequestEntity.analystId, TelemedicineReportRequestEntity.analystName, TelemedicineReportRequestEntity.cancelReason, TelemedicineReportRequestEntity.cancelComment, TelemedicineReportRequestEntity.cancelDate, TelemedicineReportRequestEntity.reportUrl, TelemedicineReportRequestEntity.reportComment, TelemedicineReportRequestEntity.reportConclusion, TelemedicineReportRequestEntity.reportDate, TelemedicineReportRequestEntity.reportChatRoomUrl, TelemedicineReportRequestEntity.serverSyncTime, TelemedicineReportRequestEntity.syncError FROM TelemedicineReportRequestEntity WHERE orgId=? AND syncError IS NOT NULL
   */
  private inner class LoadTelemedicineReportRequestsWithErrorQuery<out T : Any>(
    public val orgId: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("TelemedicineReportRequestEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("TelemedicineReportRequestEntity", listener = listener)
    }

    /**
     * Fixed SQL selecting the requests that have a syncError.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1230346981, """
    |SELECT TelemedicineReportRequestEntity.id, TelemedicineReportRequestEntity.recordType, TelemedicineReportRequestEntity.recordId, TelemedicineReportRequestEntity.orgId, TelemedicineReportRequestEntity.telemedicineCenterId, TelemedicineReportRequestEntity.requestState, TelemedicineReportRequestEntity.requestDate, TelemedicineReportRequestEntity.telemedicineCenterName, TelemedicineReportRequestEntity.isUrgent, TelemedicineReportRequestEntity.analystId, TelemedicineReportRequestEntity.analystName, TelemedicineReportRequestEntity.cancelReason, TelemedicineReportRequestEntity.cancelComment, TelemedicineReportRequestEntity.cancelDate, TelemedicineReportRequestEntity.reportUrl, TelemedicineReportRequestEntity.reportComment, TelemedicineReportRequestEntity.reportConclusion, TelemedicineReportRequestEntity.reportDate, TelemedicineReportRequestEntity.reportChatRoomUrl, TelemedicineReportRequestEntity.serverSyncTime, TelemedicineReportRequestEntity.syncError FROM TelemedicineReportRequestEntity WHERE orgId=? AND syncError IS NOT NULL
    """.trimMargin(), mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++,
          TelemedicineReportRequestEntityAdapter.orgIdAdapter.encode(orgId))
    }

    override fun toString(): String = "Synchronizable.sq:loadTelemedicineReportRequestsWithError"
  }

  /**
   * SELECT TelemedicineReportRequestEntity.id, TelemedicineReportRequestEntity.recordType, TelemedicineReportRequestEntity.recordId, TelemedicineReportRequestEntity.orgId, TelemedicineReportRequestEntity.telemedicineCenterId, TelemedicineReportRequestEntity.requestState, TelemedicineReportRequestEntity.requestDate, TelemedicineReportRequestEntity.telemedicineCenterName, TelemedicineReportRequestEntity.isUrgent, TelemedicineReportRequestEntity.analystId, TelemedicineReportRequestEntity.analystName, TelemedicineReportRequestEntity.cancelReason, TelemedicineReportRequestEntity.cancelComment, TelemedicineReportRequestEntity.cancelDate, TelemedicineReportRequestEntity.reportUrl, TelemedicineReportRequestEntity.reportComment, TelemedicineReportRequestEntity.reportConclusion, TelemedicineReportRequestEntity.reportDate, TelemedicineReportRequestEntity.reportChatRoomUrl, TelemedicineReportRequestEntity.serverSyncTime, TelemedicineReportRequestEntity.syncError FROM TelemedicineReportRequestEntity WHERE id=?
   */
  private inner class LoadTelemedicineReportRequestQuery<out T : Any>(public val id: Uuid,
      mapper: (SqlCursor) -> T) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("TelemedicineReportRequestEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("TelemedicineReportRequestEntity", listener = listener)
    }

    /**
     * Fixed SQL selecting one request by id.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-521089428, """SELECT TelemedicineReportRequestEntity.id, TelemedicineReportRequestEntity.recordType, TelemedicineReportRequestEntity.recordId, TelemedicineReportRequestEntity.orgId, TelemedicineReportRequestEntity.telemedicineCenterId, TelemedicineReportRequestEntity.requestState, TelemedicineReportRequestEntity.requestDate, TelemedicineReportRequestEntity.telemedicineCenterName, TelemedicineReportRequestEntity.isUrgent, TelemedicineReportRequestEntity.analystId, TelemedicineReportRequestEntity.analystName, TelemedicineReportRequestEntity.cancelReason, TelemedicineReportRequestEntity.cancelComment, TelemedicineReportRequestEntity.cancelDate, TelemedicineReportRequestEntity.reportUrl, TelemedicineReportRequestEntity.reportComment, TelemedicineReportRequestEntity.reportConclusion, TelemedicineReportRequestEntity.reportDate, TelemedicineReportRequestEntity.reportChatRoomUrl, TelemedicineReportRequestEntity.serverSyncTime, TelemedicineReportRequestEntity.syncError FROM TelemedicineReportRequestEntity WHERE id=?""", mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, TelemedicineReportRequestEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Synchronizable.sq:loadTelemedicineReportRequest"
  }
}
