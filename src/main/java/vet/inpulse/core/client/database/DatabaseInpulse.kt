/*
 * Builds the local SQLite access object. The constructor takes one driver and one column-adapter
 * set per entity, extends TransacterImpl for transactions, and gives the driver plus the matching
 * adapters to six query groups. The companion Schema creates every table and view in one pass at
 * version 1 and does nothing on migrate. The tables hold organizations, people, records with their
 * one-to-one detail rows, per-record series rows and static lookup data. Most of them are
 * cascade-linked back to Organization or RecordEntity.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import vet.inpulse.core.client.database.recordData.DrugInfusionsQueries
import vet.inpulse.core.client.database.recordData.MonitorEventQueries
import vet.inpulse.core.client.database.recordData.NibpResultQueries

/**
 * Each adapter goes only to the query groups that need that entity. Several adapters, such as
 * PatientEntityAdapter and RecordEntityAdapter, reach more than one group, so a single instance
 * decodes those columns everywhere. The transacter base and every group share this one driver.
 */
public class DatabaseInpulse(
  driver: SqlDriver,
  AnestheticRecordEntityAdapter: AnestheticRecordEntity.Adapter,
  BreedEntityAdapter: BreedEntity.Adapter,
  DbVersionAdapter: DbVersion.Adapter,
  DrugClassificationEntityAdapter: DrugClassificationEntity.Adapter,
  DrugCombinationEntityAdapter: DrugCombinationEntity.Adapter,
  DrugEntityAdapter: DrugEntity.Adapter,
  DrugInfusionEntityAdapter: DrugInfusionEntity.Adapter,
  EcgRecordEntityAdapter: EcgRecordEntity.Adapter,
  EcgReportEntityAdapter: EcgReportEntity.Adapter,
  EstablishmentEntityAdapter: EstablishmentEntity.Adapter,
  MonitorEventEntityAdapter: MonitorEventEntity.Adapter,
  NibpRecordEntityAdapter: NibpRecordEntity.Adapter,
  NibpResultEntityAdapter: NibpResultEntity.Adapter,
  OrgConfigurationEntityAdapter: OrgConfigurationEntity.Adapter,
  OrganizationAdapter: Organization.Adapter,
  OrganizationUserAdapter: OrganizationUser.Adapter,
  OwnerEntityAdapter: OwnerEntity.Adapter,
  PatientEntityAdapter: PatientEntity.Adapter,
  RecordEntityAdapter: RecordEntity.Adapter,
  SpeciesEntityAdapter: SpeciesEntity.Adapter,
  TelemedicineReportRequestEntityAdapter: TelemedicineReportRequestEntity.Adapter,
  VeterinarianEntityAdapter: VeterinarianEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Receives the organization, user and configuration adapters plus those for patients,
   * veterinarians, establishments and records, but none for owners or record detail tables.
   */
  public val generalQueries: GeneralQueries = GeneralQueries(driver, OrganizationUserAdapter,
      OrganizationAdapter, OrgConfigurationEntityAdapter, PatientEntityAdapter, VeterinarianEntityAdapter,
      EstablishmentEntityAdapter, RecordEntityAdapter)

  /**
   * Receives the adapters for the tables that carry sync columns, together with the three record
   * detail tables and Organization, which have none of their own.
   */
  public val synchronizableQueries: SynchronizableQueries = SynchronizableQueries(driver,
      EstablishmentEntityAdapter, PatientEntityAdapter, OwnerEntityAdapter, VeterinarianEntityAdapter,
      RecordEntityAdapter, AnestheticRecordEntityAdapter, NibpRecordEntityAdapter, EcgRecordEntityAdapter,
      EcgReportEntityAdapter, TelemedicineReportRequestEntityAdapter, OrganizationAdapter)

  /**
   * Receives the adapters for the static tables with INTEGER ids and no org or sync columns, plus
   * DbVersion.
   */
  public val staticDataQueries: StaticDataQueries = StaticDataQueries(driver, SpeciesEntityAdapter,
      BreedEntityAdapter, DrugEntityAdapter, DrugClassificationEntityAdapter,
      DrugCombinationEntityAdapter, DbVersionAdapter)

  /**
   * The three series groups each take a single adapter, one per table of rows tied to a record by
   * recordId.
   */
  public val nibpResultQueries: NibpResultQueries = NibpResultQueries(driver,
      NibpResultEntityAdapter)

  public val monitorEventQueries: MonitorEventQueries = MonitorEventQueries(driver,
      MonitorEventEntityAdapter)

  public val drugInfusionsQueries: DrugInfusionsQueries = DrugInfusionsQueries(driver,
      DrugInfusionEntityAdapter)

  public companion object {
    // A synchronous schema (QueryResult.Value) that keeps no state, so the same instance can
    // create or migrate the database on any driver it is given.
    public val Schema: SqlSchema<QueryResult.Value<Unit>> = object : SqlSchema<QueryResult.Value<Unit>> {
      // Fixed at 1. Because migrate runs no statements, raising this number alone would not change
      // the tables of an existing database.
      override val version: Long
        get() = 1

      // Runs one CREATE per table and then per view, in dependency order. Organization comes
      // before every table naming it, OwnerEntity before PatientEntity, RecordEntity before its
      // detail and series tables, and PatientEntityItem before RecordEntityItem, which selects
      // from it. Each execute passes a null identifier, so no prepared statement is cached, and 0
      // bound parameters. No statement uses IF NOT EXISTS, so running create again on a database
      // that already has these tables fails at Organization.
      override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        // Holds only an id. Deleting a row cascades to users, configuration and every org-owned
        // table, but only while SQLite foreign-key enforcement is on for the connection, which
        // SQLite leaves off by default.
        driver.execute(null, """
          |CREATE TABLE Organization (
          |  id TEXT NOT NULL PRIMARY KEY
          |)
          """.trimMargin(), 0)
        // userAccountId alone is the key, so each user account belongs to exactly one organization
        // in this table.
        driver.execute(null, """
          |CREATE TABLE OrganizationUser (
          |  userAccountId TEXT NOT NULL PRIMARY KEY,
          |  organizationId TEXT NOT NULL REFERENCES Organization(id) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
        // Key/value settings with a composite key, so each configuration name appears once per
        // organization. value may be null.
        driver.execute(null, """
          |CREATE TABLE OrgConfigurationEntity (
          |  organizationId TEXT REFERENCES Organization(id) ON DELETE CASCADE,
          |  configuration TEXT NOT NULL,
          |  value TEXT,
          |  PRIMARY KEY (organizationId, configuration)
          |)
          """.trimMargin(), 0)
        // First of the synchronized tables. lastModified, deleted (a 0/1 soft-delete flag),
        // serverLastSyncTime and syncError recur in the owner, patient, veterinarian, record, ECG
        // report and series tables. Deleted rows stay in the table and are filtered by readers
        // such as the two Item views.
        driver.execute(null, """
          |CREATE TABLE EstablishmentEntity (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  address TEXT,
          |  legalName TEXT,
          |  orgId TEXT REFERENCES Organization(id) ON DELETE CASCADE,
          |  lastModified INTEGER NOT NULL,
          |  deleted INTEGER NOT NULL,
          |  logoUrl TEXT,
          |  serverLastSyncTime INTEGER NOT NULL,
          |  syncError TEXT,
          |  registrationType TEXT,
          |  registrationValue TEXT,
          |  phoneNumbers TEXT,
          |  extraData TEXT
          |)
          """.trimMargin(), 0)
        // Created before PatientEntity because patients reference it. Deleting an owner cascades
        // to that owner's patients and, through RecordEntity.patientId, to their records.
        driver.execute(null, """
          |CREATE TABLE OwnerEntity (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  gender INTEGER,
          |  email TEXT,
          |  address TEXT,
          |  orgId TEXT REFERENCES Organization(id) ON DELETE CASCADE,
          |  lastModified INTEGER NOT NULL,
          |  deleted INTEGER NOT NULL,
          |  serverLastSyncTime INTEGER NOT NULL,
          |  syncError TEXT,
          |  registrationType TEXT,
          |  registrationValue TEXT,
          |  phoneNumbers TEXT,
          |  extraData TEXT
          |)
          """.trimMargin(), 0)
        // speciesId and breedId point at the static tables without a REFERENCES clause, so a
        // patient can hold ids those tables lack. ownerName is stored apart from the linked
        // owner's name.
        driver.execute(null, """
          |CREATE TABLE PatientEntity (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  ownerName TEXT,
          |  gender INTEGER,
          |  speciesId INTEGER,
          |  breedId INTEGER,
          |  birthDate INTEGER,
          |  weight REAL,
          |  orgId TEXT REFERENCES Organization(id) ON DELETE CASCADE,
          |  lastModified INTEGER NOT NULL,
          |  deleted INTEGER NOT NULL,
          |  customSpecies TEXT,
          |  customBreed TEXT,
          |  ownerId TEXT REFERENCES OwnerEntity(id) ON DELETE CASCADE,
          |  serverLastSyncTime INTEGER NOT NULL,
          |  syncError TEXT,
          |  extraData TEXT
          |)
          """.trimMargin(), 0)
        // Named by records as responsibleId, by anesthetic rows as auxiliaries and surgeon, by ECG
        // records as requestor and by ECG reports as cardiologist, all ON DELETE CASCADE. Removing
        // a veterinarian therefore removes every row that names them in any of those roles. userId
        // has no REFERENCES clause.
        driver.execute(null, """
          |CREATE TABLE VeterinarianEntity (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  email TEXT,
          |  orgId TEXT REFERENCES Organization(id) ON DELETE CASCADE,
          |  lastModified INTEGER NOT NULL,
          |  deleted INTEGER NOT NULL,
          |  signatureUrl TEXT,
          |  serverLastSyncTime INTEGER NOT NULL,
          |  syncError TEXT,
          |  registrationType TEXT,
          |  registrationValue TEXT,
          |  phoneNumbers TEXT,
          |  extraData TEXT,
          |  userId TEXT
          |)
          """.trimMargin(), 0)
        // Shared header row. The three detail tables use its id as their own primary key, and the
        // series tables point at it by recordId. A record cascades away when its patient,
        // establishment, responsible veterinarian or organization is deleted.
        driver.execute(null, """
          |CREATE TABLE RecordEntity (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  recordType INTEGER NOT NULL,
          |  patientId TEXT REFERENCES PatientEntity(id) ON DELETE CASCADE,
          |  establishmentId TEXT REFERENCES EstablishmentEntity(id) ON DELETE CASCADE,
          |  responsibleId TEXT REFERENCES VeterinarianEntity(id) ON DELETE CASCADE,
          |  orgId TEXT REFERENCES Organization(id) ON DELETE CASCADE,
          |  recordStart INTEGER NOT NULL,
          |  recordEnd INTEGER,
          |  refCode TEXT,
          |  dataUploadTimestamp INTEGER,
          |  dataUrl TEXT,
          |  dataHash TEXT,
          |  deleted INTEGER NOT NULL,
          |  lastModified INTEGER NOT NULL,
          |  serverLastSyncTime INTEGER NOT NULL,
          |  syncError TEXT,
          |  metadata TEXT,
          |  recordExtraData TEXT
          |)
          """.trimMargin(), 0)
        // id is both the primary key and a reference to RecordEntity, so there is at most one
        // anesthetic row per record and it is deleted with the record. The columns map one to one,
        // in order, onto AnestheticRecordEntity.
        driver.execute(null, """
          |CREATE TABLE AnestheticRecordEntity (
          |  id TEXT NOT NULL PRIMARY KEY REFERENCES RecordEntity(id) ON DELETE CASCADE,
          |  anestheticInductionMedication TEXT,
          |  asaClassification INTEGER,
          |  auxiliary1Id TEXT REFERENCES VeterinarianEntity(id) ON DELETE CASCADE,
          |  auxiliary2Id TEXT REFERENCES VeterinarianEntity(id) ON DELETE CASCADE,
          |  cardiacFrequency INTEGER,
          |  crt REAL,
          |  hoursInFasting INTEGER,
          |  hydrationLevel INTEGER,
          |  painScale INTEGER,
          |  postAnestheticComments TEXT,
          |  postAnestheticMedication TEXT,
          |  preEvalDrugs TEXT,
          |  preEvalExams TEXT,
          |  preanestheticMedication TEXT,
          |  procedureDescription TEXT,
          |  regionalBlock TEXT,
          |  respiratoryFrequency INTEGER,
          |  state INTEGER,
          |  surgeonId TEXT REFERENCES VeterinarianEntity(id) ON DELETE CASCADE,
          |  temperature REAL,
          |  ventilation INTEGER,
          |  extraData TEXT
          |)
          """.trimMargin(), 0)
        // Same one-to-one detail pattern. The individual results are kept separately, in
        // NibpResultEntity rows tied by recordId.
        driver.execute(null, """
          |CREATE TABLE NibpRecordEntity (
          |  id TEXT NOT NULL PRIMARY KEY REFERENCES RecordEntity(id) ON DELETE CASCADE,
          |  drugsInCourse TEXT,
          |  comments TEXT,
          |  conclusion TEXT,
          |  systolicPressureResult TEXT,
          |  meanPressureResult TEXT,
          |  diastolicPressureResult TEXT,
          |  presentedResult INTEGER,
          |  extraData TEXT
          |)
          """.trimMargin(), 0)
        // One-to-one detail row. requestorId is optional and cascades from VeterinarianEntity.
        driver.execute(null, """
          |CREATE TABLE EcgRecordEntity (
          |  id TEXT NOT NULL PRIMARY KEY REFERENCES RecordEntity(id) ON DELETE CASCADE,
          |  drugs TEXT,
          |  comments TEXT,
          |  requestorId TEXT REFERENCES VeterinarianEntity(id) ON DELETE CASCADE,
          |  extraData TEXT
          |)
          """.trimMargin(), 0)
        // Has its own id, so one exam can have many reports. examId references EcgRecordEntity
        // rather than RecordEntity. orgId has no REFERENCES clause, so deleting an organization
        // reaches these rows only through the examId cascade chain, and rows with a null examId
        // are not reached at all.
        driver.execute(null, """
          |CREATE TABLE EcgReportEntity (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  examId TEXT REFERENCES EcgRecordEntity(id) ON DELETE CASCADE,
          |  orgId TEXT NOT NULL,
          |  reportDate INTEGER NOT NULL,
          |  cardiologistId TEXT REFERENCES VeterinarianEntity(id) ON DELETE CASCADE,
          |  conclusion TEXT NOT NULL,
          |  comments TEXT NOT NULL,
          |  analysisUrl TEXT,
          |  lastModified INTEGER NOT NULL,
          |  deleted INTEGER NOT NULL,
          |  serverLastSyncTime INTEGER NOT NULL,
          |  syncError TEXT,
          |  extraData TEXT
          |)
          """.trimMargin(), 0)
        // Uses serverSyncTime instead of serverLastSyncTime and has no deleted or lastModified
        // column, so there is no soft delete and RecordEntityItem counts every such row. isUrgent
        // is a 0/1 INTEGER, and the center name is stored beside its id.
        driver.execute(null, """
          |CREATE TABLE TelemedicineReportRequestEntity (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  recordType INTEGER NOT NULL,
          |  recordId TEXT REFERENCES RecordEntity(id) ON DELETE CASCADE,
          |  orgId TEXT NOT NULL REFERENCES Organization(id) ON DELETE CASCADE,
          |  telemedicineCenterId TEXT NOT NULL,
          |  requestState INTEGER NOT NULL,
          |  requestDate INTEGER NOT NULL,
          |  telemedicineCenterName TEXT NOT NULL,
          |  isUrgent INTEGER NOT NULL,
          |  analystId TEXT,
          |  analystName TEXT,
          |  cancelReason INTEGER,
          |  cancelComment TEXT,
          |  cancelDate INTEGER,
          |  reportUrl TEXT,
          |  reportComment TEXT,
          |  reportConclusion TEXT,
          |  reportDate INTEGER,
          |  reportChatRoomUrl TEXT,
          |  serverSyncTime INTEGER NOT NULL,
          |  syncError TEXT
          |)
          """.trimMargin(), 0)
        // Each row requires its three values, their plain and calculated indices, both trim
        // indices and a timestamp. pulsePerMinute, cuffSize, request and algorithmVersion may be
        // null.
        driver.execute(null, """
          |CREATE TABLE NibpResultEntity (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  recordId TEXT REFERENCES RecordEntity(id) ON DELETE CASCADE,
          |  orgId TEXT NOT NULL REFERENCES Organization(id) ON DELETE CASCADE,
          |  systolicValue INTEGER NOT NULL,
          |  meanValue INTEGER NOT NULL,
          |  diastolicValue INTEGER NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  systolicIndex INTEGER NOT NULL,
          |  meanIndex INTEGER NOT NULL,
          |  diastolicIndex INTEGER NOT NULL,
          |  leftTrimIndex INTEGER NOT NULL,
          |  rightTrimIndex INTEGER NOT NULL,
          |  calculatedSystolicIndex INTEGER NOT NULL,
          |  calculatedMeanIndex INTEGER NOT NULL,
          |  calculatedDiastolicIndex INTEGER NOT NULL,
          |  pulsePerMinute INTEGER,
          |  lastModified INTEGER NOT NULL,
          |  deleted INTEGER NOT NULL,
          |  serverLastSyncTime INTEGER NOT NULL,
          |  syncError TEXT,
          |  cuffSize TEXT,
          |  request TEXT,
          |  algorithmVersion TEXT
          |)
          """.trimMargin(), 0)
        // Timestamped rows for a record. eventType and eventDescription may be null, and orgId is
        // required.
        driver.execute(null, """
          |CREATE TABLE MonitorEventEntity (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  recordId TEXT REFERENCES RecordEntity(id) ON DELETE CASCADE,
          |  orgId TEXT NOT NULL REFERENCES Organization(id) ON DELETE CASCADE,
          |  eventDescription TEXT,
          |  timestamp INTEGER NOT NULL,
          |  eventType INTEGER,
          |  deleted INTEGER NOT NULL,
          |  lastModified INTEGER NOT NULL,
          |  serverLastSyncTime INTEGER NOT NULL,
          |  syncError TEXT
          |)
          """.trimMargin(), 0)
        // drugId has no REFERENCES clause to DrugEntity. continuous is 0/1, amount and initialTime
        // are required, and finalTime, timeUnit and dosageUnit may be null.
        driver.execute(null, """
          |CREATE TABLE DrugInfusionEntity (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  recordId TEXT REFERENCES RecordEntity(id) ON DELETE CASCADE,
          |  orgId TEXT NOT NULL REFERENCES Organization(id) ON DELETE CASCADE,
          |  amount REAL NOT NULL,
          |  continuous INTEGER NOT NULL,
          |  drugId INTEGER NOT NULL,
          |  finalTime INTEGER,
          |  initialTime INTEGER NOT NULL,
          |  timeUnit INTEGER,
          |  dosageUnit TEXT,
          |  deleted INTEGER NOT NULL,
          |  lastModified INTEGER NOT NULL,
          |  serverLastSyncTime INTEGER NOT NULL,
          |  syncError TEXT
          |)
          """.trimMargin(), 0)
        // The static tables from here to DbVersion use INTEGER ids and carry no org or sync
        // columns. pt, en and es are required text here, and active is a 0/1 flag.
        driver.execute(null, """
          |CREATE TABLE SpeciesEntity (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  pt TEXT NOT NULL,
          |  en TEXT NOT NULL,
          |  es TEXT NOT NULL,
          |  active INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
        // speciesId is a plain INTEGER with no REFERENCES clause to SpeciesEntity.
        driver.execute(null, """
          |CREATE TABLE BreedEntity (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  speciesId INTEGER NOT NULL,
          |  pt TEXT NOT NULL,
          |  en TEXT NOT NULL,
          |  es TEXT NOT NULL,
          |  rawVariants TEXT NOT NULL,
          |  active INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
        // classification is required TEXT that DrugEntity reads as a List<Int> through its
        // adapter, so the stored text must be in that adapter's format.
        driver.execute(null, """
          |CREATE TABLE DrugEntity (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  pt TEXT,
          |  variantsPt TEXT,
          |  en TEXT,
          |  variantsEn TEXT,
          |  es TEXT,
          |  variantsEs TEXT,
          |  active INTEGER NOT NULL,
          |  classification TEXT NOT NULL,
          |  suggestedDosageUnit TEXT NOT NULL
          |)
          """.trimMargin(), 0)
        // All text columns are nullable. The ids in DrugEntity.classification are not tied to this
        // table by any REFERENCES clause.
        driver.execute(null, """
          |CREATE TABLE DrugClassificationEntity (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  pt TEXT,
          |  en TEXT,
          |  es TEXT
          |)
          """.trimMargin(), 0)
        // drugIds is one TEXT column that DrugCombinationEntity's adapter decodes to a List<Int>.
        driver.execute(null, """
          |CREATE TABLE DrugCombinationEntity (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  drugIds TEXT NOT NULL,
          |  name TEXT
          |)
          """.trimMargin(), 0)
        // One row per versionType, because it is the primary key. These values are separate from
        // Schema.version.
        driver.execute(null, """
          |CREATE TABLE DbVersion (
          |  versionType TEXT NOT NULL PRIMARY KEY,
          |  version INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
        // An inner join, so a detail row appears only when its RecordEntity row exists.
        // AnestheticRecordEntity.* comes first, then the header columns. Deleted records are kept,
        // because the view has no WHERE clause.
        driver.execute(null, """
          |CREATE VIEW AnestheticRecordEntityView AS
          |SELECT
          |  AnestheticRecordEntity.*,
          |  RecordEntity.recordType,
          |  RecordEntity.patientId,
          |  RecordEntity.establishmentId,
          |  RecordEntity.responsibleId,
          |  RecordEntity.orgId,
          |  RecordEntity.recordStart,
          |  RecordEntity.recordEnd,
          |  RecordEntity.refCode,
          |  RecordEntity.dataUploadTimestamp,
          |  RecordEntity.dataUrl,
          |  RecordEntity.dataHash,
          |  RecordEntity.deleted,
          |  RecordEntity.lastModified,
          |  RecordEntity.serverLastSyncTime,
          |  RecordEntity.syncError,
          |  RecordEntity.metadata,
          |  RecordEntity.recordExtraData
          |FROM AnestheticRecordEntity
          |JOIN RecordEntity ON RecordEntity.id = AnestheticRecordEntity.id
          """.trimMargin(), 0)
        // The same join and column layout as AnestheticRecordEntityView, applied to
        // NibpRecordEntity. Deleted records are kept here as well.
        driver.execute(null, """
          |CREATE VIEW NibpRecordEntityView AS
          |SELECT
          |  NibpRecordEntity.*,
          |  RecordEntity.recordType,
          |  RecordEntity.patientId,
          |  RecordEntity.establishmentId,
          |  RecordEntity.responsibleId,
          |  RecordEntity.orgId,
          |  RecordEntity.recordStart,
          |  RecordEntity.recordEnd,
          |  RecordEntity.refCode,
          |  RecordEntity.dataUploadTimestamp,
          |  RecordEntity.dataUrl,
          |  RecordEntity.dataHash,
          |  RecordEntity.deleted,
          |  RecordEntity.lastModified,
          |  RecordEntity.serverLastSyncTime,
          |  RecordEntity.syncError,
          |  RecordEntity.metadata,
          |  RecordEntity.recordExtraData
          |FROM NibpRecordEntity
          |JOIN RecordEntity ON RecordEntity.id = NibpRecordEntity.id
          """.trimMargin(), 0)
        // The same join and layout for EcgRecordEntity. Its column order is the field order of
        // EcgRecordEntityView.
        driver.execute(null, """
          |CREATE VIEW EcgRecordEntityView AS
          |SELECT
          |  EcgRecordEntity.*,
          |  RecordEntity.recordType,
          |  RecordEntity.patientId,
          |  RecordEntity.establishmentId,
          |  RecordEntity.responsibleId,
          |  RecordEntity.orgId,
          |  RecordEntity.recordStart,
          |  RecordEntity.recordEnd,
          |  RecordEntity.refCode,
          |  RecordEntity.dataUploadTimestamp,
          |  RecordEntity.dataUrl,
          |  RecordEntity.dataHash,
          |  RecordEntity.deleted,
          |  RecordEntity.lastModified,
          |  RecordEntity.serverLastSyncTime,
          |  RecordEntity.syncError,
          |  RecordEntity.metadata,
          |  RecordEntity.recordExtraData
          |FROM EcgRecordEntity
          |JOIN RecordEntity ON RecordEntity.id = EcgRecordEntity.id
          """.trimMargin(), 0)
        // The LEFT JOINs keep every non-deleted patient even without an owner, breed or species
        // match, leaving those columns null. ownerName comes from OwnerEntity, while
        // ownerNameFromPatient is the patient's own column. For example, a patient with ownerId
        // null and ownerName set gives ownerName null and ownerNameFromPatient filled. Owners are
        // not filtered on deleted.
        driver.execute(null, """
          |CREATE VIEW PatientEntityItem AS
          |SELECT
          |  PatientEntity.id AS patientId,
          |  PatientEntity.name AS patientName,
          |  PatientEntity.ownerId AS ownerId,
          |  OwnerEntity.name AS ownerName,
          |  PatientEntity.ownerName AS ownerNameFromPatient,
          |  PatientEntity.orgId AS orgId,
          |  PatientEntity.speciesId AS speciesId,
          |  PatientEntity.breedId AS breedId,
          |  PatientEntity.customSpecies AS customSpecies,
          |  PatientEntity.customBreed AS customBreed,
          |  BreedEntity.pt AS breedPt,
          |  BreedEntity.en AS breedEn,
          |  BreedEntity.es AS breedEs,
          |  BreedEntity.rawVariants AS breedVariants,
          |  SpeciesEntity.pt AS speciesPt,
          |  SpeciesEntity.en AS speciesEn,
          |  SpeciesEntity.es AS speciesEs,
          |  PatientEntity.syncError AS patientSyncError,
          |  PatientEntity.lastModified AS patientLastModified
          |FROM PatientEntity
          |LEFT JOIN OwnerEntity ON OwnerEntity.id = PatientEntity.ownerId
          |LEFT JOIN BreedEntity ON BreedEntity.id = PatientEntity.breedId
          |LEFT JOIN SpeciesEntity ON SpeciesEntity.id = PatientEntity.speciesId
          |WHERE PatientEntity.deleted = 0
          """.trimMargin(), 0)
        // Lists non-deleted records. Because PatientEntityItem already drops deleted patients, a
        // record whose patient is soft-deleted still appears, with every patient column null.
        // recordOrgId is the record's org, and orgId is the patient's. numTelemedReports counts
        // every request for the record, while numEcgReports counts only reports with deleted = 0.
        // For example, three reports with one deleted gives 2. responsibleId is read from
        // VeterinarianEntity, so it is null when no veterinarian row matches, even if the record's
        // own responsibleId is set.
        driver.execute(null, """
          |CREATE VIEW RecordEntityItem AS
          |SELECT
          |  RecordEntity.id AS id,
          |  RecordEntity.recordType AS recordType,
          |  RecordEntity.recordStart AS recordStart,
          |  RecordEntity.recordEnd AS recordEnd,
          |  RecordEntity.establishmentId AS establishmentId,
          |  RecordEntity.orgId AS recordOrgId,
          |  RecordEntity.refCode AS refCode,
          |  RecordEntity.dataUrl AS dataUrl,
          |  RecordEntity.dataUploadTimestamp AS dataUploadTimestamp,
          |  RecordEntity.dataHash AS dataHash,
          |  RecordEntity.syncError AS recordSyncError,
          |  RecordEntity.lastModified AS recordLastModified,
          |  PatientEntityItem.patientId AS patientId,
          |  PatientEntityItem.patientName AS patientName,
          |  PatientEntityItem.ownerId AS ownerId,
          |  PatientEntityItem.ownerName AS ownerName,
          |  PatientEntityItem.ownerNameFromPatient AS ownerNameFromPatient,
          |  PatientEntityItem.orgId AS orgId,
          |  PatientEntityItem.speciesId AS speciesId,
          |  PatientEntityItem.breedId AS breedId,
          |  PatientEntityItem.customSpecies AS customSpecies,
          |  PatientEntityItem.customBreed AS customBreed,
          |  PatientEntityItem.breedPt AS breedPt,
          |  PatientEntityItem.breedEn AS breedEn,
          |  PatientEntityItem.breedEs AS breedEs,
          |  PatientEntityItem.breedVariants AS breedVariants,
          |  PatientEntityItem.speciesPt AS speciesPt,
          |  PatientEntityItem.speciesEn AS speciesEn,
          |  PatientEntityItem.speciesEs AS speciesEs,
          |  PatientEntityItem.patientSyncError AS patientSyncError,
          |  PatientEntityItem.patientLastModified AS patientLastModified,
          |  (SELECT COUNT(*) FROM TelemedicineReportRequestEntity WHERE TelemedicineReportRequestEntity.recordId = RecordEntity.id) AS numTelemedReports,
          |  (SELECT COUNT(*) FROM EcgReportEntity WHERE EcgReportEntity.examId = RecordEntity.id AND EcgReportEntity.deleted = 0) AS numEcgReports,
          |  EstablishmentEntity.name AS establishmentName,
          |  VeterinarianEntity.id AS responsibleId,
          |  VeterinarianEntity.name AS responsibleName
          |FROM RecordEntity
          |LEFT JOIN PatientEntityItem ON PatientEntityItem.patientId = RecordEntity.patientId
          |LEFT JOIN EstablishmentEntity ON EstablishmentEntity.id = RecordEntity.establishmentId
          |LEFT JOIN VeterinarianEntity ON VeterinarianEntity.id = RecordEntity.responsibleId
          |WHERE RecordEntity.deleted = 0
          """.trimMargin(), 0)
        return QueryResult.Unit
      }

      // Ignores oldVersion, newVersion and every AfterVersion callback and returns at once, so no
      // callback runs and no table changes on any upgrade.
      override fun migrate(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: AfterVersion,
      ): QueryResult.Value<Unit> = QueryResult.Unit
    }
  }
}
