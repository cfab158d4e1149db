/*
 * Opens the SQLite client database, from a file or in memory, and wires SQLDelight column adapters
 * so that stored text, longs and doubles map to Uuid, Int, Float, unsigned and enum values. Both
 * openers build a JDBC driver with foreign keys on and pass it through one builder, which attaches
 * an adapter set per table. The factory methods then wrap an opened DatabaseInpulse in the
 * application, static-data or sync connector.
 */
package vet.inpulse.core.client.database.utils

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import java.util.Properties
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import vet.inpulse.core.client.database.AnestheticRecordEntity
import vet.inpulse.core.client.database.BreedEntity
import vet.inpulse.core.client.database.DatabaseInpulse
import vet.inpulse.core.client.database.DbVersion
import vet.inpulse.core.client.database.DrugClassificationEntity
import vet.inpulse.core.client.database.DrugCombinationEntity
import vet.inpulse.core.client.database.DrugEntity
import vet.inpulse.core.client.database.DrugInfusionEntity
import vet.inpulse.core.client.database.EcgRecordEntity
import vet.inpulse.core.client.database.EcgReportEntity
import vet.inpulse.core.client.database.EstablishmentEntity
import vet.inpulse.core.client.database.MonitorEventEntity
import vet.inpulse.core.client.database.NibpRecordEntity
import vet.inpulse.core.client.database.NibpResultEntity
import vet.inpulse.core.client.database.OrgConfigurationEntity
import vet.inpulse.core.client.database.Organization
import vet.inpulse.core.client.database.OrganizationUser
import vet.inpulse.core.client.database.OwnerEntity
import vet.inpulse.core.client.database.PatientEntity
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.SpeciesEntity
import vet.inpulse.core.client.database.TelemedicineReportRequestEntity
import vet.inpulse.core.client.database.VeterinarianEntity
import vet.inpulse.core.client.database.application.ApplicationDBConnector
import vet.inpulse.core.client.database.application.impl.ApplicationDBConnectorImpl
import vet.inpulse.core.client.database.staticData.StaticDataDBConnectorImpl
import vet.inpulse.core.client.database.synchronization.SyncDBConnectorImpl
import vet.inpulse.core.models.model.RecordType
import vet.inpulse.core.models.model.TelemedicineReportRequestState
import vet.inpulse.core.models.repository.StaticDataDBConnector
import vet.inpulse.core.models.repository.StringsRepository

/**
 * A singleton, so the adapters below are built once and reused by every database it opens.
 */
object ClientDatabase {
    /**
     * A mutable process-wide setting that defaults to the IO dispatcher; changing it affects every
     * reader of this field.
     */
    var dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Opens the database file at [path], creating the schema when the file is new. */
    fun open(path: String): DatabaseInpulse = database(
        JdbcSqliteDriver("jdbc:sqlite:$path", properties(), DatabaseInpulse.Schema)
    )

    /**
     * The driver setup matches open but uses no file; the database starts empty, so the schema is
     * created each time.
     */
    fun openInMemory(): DatabaseInpulse = database(
        JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY, properties(), DatabaseInpulse.Schema)
    )

    // Every connection enforces the schema's foreign keys, so deletions cascade.
    private fun properties() = Properties().apply { put("foreign_keys", "true") }

    /**
     * Stores a Uuid as its text form and parses it back; text that is not a valid Uuid makes
     * decode throw.
     */
    private val uuidAdapter = object : ColumnAdapter<Uuid, String> {
        override fun decode(databaseValue: String): Uuid = Uuid.parse(databaseValue)
        override fun encode(value: Uuid): String = value.toString()
    }

    /**
     * SQLite integers arrive as Long, and decode keeps only the low 32 bits, so a stored
     * 4294967297 comes back as 1.
     */
    private val intAdapter = object : ColumnAdapter<Int, Long> {
        override fun decode(databaseValue: Long): Int = databaseValue.toInt()
        override fun encode(value: Int): Long = value.toLong()
    }

    /**
     * Doubles are narrowed to Float on read, so a value written from a Float round-trips, but
     * extra precision from other writers is lost.
     */
    private val floatAdapter = object : ColumnAdapter<Float, Double> {
        override fun decode(databaseValue: Double): Float = databaseValue.toFloat()
        override fun encode(value: Float): Double = value.toDouble()
    }

    /**
     * Decode keeps the low 16 bits, so 65537 reads back as 1; encode widens the value without
     * loss.
     */
    private val uShortAdapter = object : ColumnAdapter<UShort, Long> {
        override fun decode(databaseValue: Long): UShort = databaseValue.toUShort()
        override fun encode(value: UShort): Long = value.toLong()
    }

    /**
     * Decode keeps the low 32 bits, so 4294967296 reads back as 0; encode widens UInt to Long
     * without loss.
     */
    private val uIntAdapter = object : ColumnAdapter<UInt, Long> {
        override fun decode(databaseValue: Long): UInt = databaseValue.toUInt()
        override fun encode(value: UInt): Long = value.toLong()
    }

    /**
     * Stores a list as comma-joined text; for example, the list 3, 1, 4 becomes 3,1,4.
     */
    private val intListAdapter = object : ColumnAdapter<List<Int>, String> {
        override fun decode(databaseValue: String): List<Int> =
            if (databaseValue.isEmpty()) emptyList() else databaseValue.split(",").map { it.toInt() }
        override fun encode(value: List<Int>): String = value.joinToString(",")
    }

    /**
     * Persists an enum by its ordinal and decodes it by indexing the given entries list, so
     * ordinal 2 reads back as the third entry. An out-of-range stored number throws, and
     * reordering or inserting enum entries changes what existing rows mean.
     */
    private class OrdinalAdapter<T : Enum<T>>(private val values: List<T>) : ColumnAdapter<T, Long> {
        override fun decode(databaseValue: Long): T = values[databaseValue.toInt()]
        override fun encode(value: T): Long = value.ordinal.toLong()
    }

    /**
     * Both enum adapters tie stored numbers to declaration order: appending entries keeps existing
     * ordinals valid, while moving entries does not.
     */
    private val recordTypeAdapter = OrdinalAdapter(RecordType.entries)

    private val requestStateAdapter = OrdinalAdapter(TelemedicineReportRequestState.entries)

    /**
     * Each generated Adapter takes its column adapters positionally in the table's column order,
     * so a column added to a table needs its adapter inserted at the matching spot here. Only
     * DbVersion stores its enum by name, through EnumColumnAdapter, rather than by ordinal.
     */
    private fun database(driver: SqlDriver) = DatabaseInpulse(
        driver,
        AnestheticRecordEntityAdapter = AnestheticRecordEntity.Adapter(
            uuidAdapter, intAdapter, uuidAdapter, uuidAdapter, intAdapter, floatAdapter, intAdapter, intAdapter,
            intAdapter, intAdapter, intAdapter, uuidAdapter, floatAdapter, intAdapter
        ),
        BreedEntityAdapter = BreedEntity.Adapter(intAdapter, intAdapter),
        DbVersionAdapter = DbVersion.Adapter(EnumColumnAdapter(), intAdapter),
        DrugClassificationEntityAdapter = DrugClassificationEntity.Adapter(intAdapter),
        DrugCombinationEntityAdapter = DrugCombinationEntity.Adapter(intAdapter, intListAdapter),
        DrugEntityAdapter = DrugEntity.Adapter(intAdapter, intListAdapter),
        DrugInfusionEntityAdapter = DrugInfusionEntity.Adapter(
            uuidAdapter, uuidAdapter, uuidAdapter, floatAdapter, intAdapter, intAdapter
        ),
        EcgRecordEntityAdapter = EcgRecordEntity.Adapter(uuidAdapter, uuidAdapter),
        EcgReportEntityAdapter = EcgReportEntity.Adapter(uuidAdapter, uuidAdapter, uuidAdapter, uuidAdapter),
        EstablishmentEntityAdapter = EstablishmentEntity.Adapter(uuidAdapter, uuidAdapter),
        MonitorEventEntityAdapter = MonitorEventEntity.Adapter(uuidAdapter, uuidAdapter, uuidAdapter, intAdapter),
        NibpRecordEntityAdapter = NibpRecordEntity.Adapter(uuidAdapter),
        NibpResultEntityAdapter = NibpResultEntity.Adapter(
            uuidAdapter, uuidAdapter, uuidAdapter, uShortAdapter, uShortAdapter, uShortAdapter, uIntAdapter,
            uIntAdapter, uIntAdapter, uIntAdapter, uIntAdapter, uIntAdapter, uIntAdapter, uIntAdapter, intAdapter
        ),
        OrgConfigurationEntityAdapter = OrgConfigurationEntity.Adapter(uuidAdapter),
        OrganizationAdapter = Organization.Adapter(uuidAdapter),
        OrganizationUserAdapter = OrganizationUser.Adapter(uuidAdapter),
        OwnerEntityAdapter = OwnerEntity.Adapter(uuidAdapter, intAdapter, uuidAdapter),
        PatientEntityAdapter = PatientEntity.Adapter(
            uuidAdapter, intAdapter, intAdapter, intAdapter, floatAdapter, uuidAdapter, uuidAdapter
        ),
        RecordEntityAdapter = RecordEntity.Adapter(
            uuidAdapter, recordTypeAdapter, uuidAdapter, uuidAdapter, uuidAdapter, uuidAdapter
        ),
        SpeciesEntityAdapter = SpeciesEntity.Adapter(intAdapter),
        TelemedicineReportRequestEntityAdapter = TelemedicineReportRequestEntity.Adapter(
            uuidAdapter, recordTypeAdapter, uuidAdapter, uuidAdapter, uuidAdapter, requestStateAdapter, uuidAdapter,
            intAdapter
        ),
        VeterinarianEntityAdapter = VeterinarianEntity.Adapter(uuidAdapter, uuidAdapter, uuidAdapter),
    )

    /**
     * Each factory only wraps the database it is given, so callers open the database once and may
     * pass the same instance to all three.
     */
    fun applicationConnector(db: DatabaseInpulse, strings: StringsRepository): ApplicationDBConnector =
        ApplicationDBConnectorImpl(db, strings)

    fun staticDataConnector(db: DatabaseInpulse): StaticDataDBConnector = StaticDataDBConnectorImpl(db)

    /**
     * Returns the concrete SyncDBConnectorImpl rather than an interface type, and binds it to the
     * given organization id.
     */
    fun syncConnector(db: DatabaseInpulse, orgId: Uuid): SyncDBConnectorImpl = SyncDBConnectorImpl(db, orgId)
}
