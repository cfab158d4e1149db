/*
 * Checks how a database file is opened: a new file gets the full schema, reopening keeps its rows,
 * and deleting an organization removes its users. Each test opens its own file in a JUnit
 * temporary directory, so none starts with data.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.uuid.Uuid
import org.junit.jupiter.api.io.TempDir
import vet.inpulse.core.client.database.utils.ClientDatabase

class DatabaseInpulseTest {
    @TempDir
    lateinit var dir: File

    /**
     * A getter, not an initializer: JUnit injects dir after the instance is built, so reading it
     * during construction would fail.
     */
    private val path get() = File(dir, "inpulse.db").path

    @Test
    fun openingANewFileMakesAllTablesAndViews() {
        ClientDatabase.open(path)
        // Reads sqlite_master through a separate JDBC driver, bypassing the generated queries; the
        // loop collects each row as "table Name" or "view Name".
        val names = JdbcSqliteDriver("jdbc:sqlite:$path").executeQuery(null,
            "SELECT type || ' ' || name FROM sqlite_master WHERE type IN ('table', 'view')", { cursor ->
                QueryResult.Value(buildSet { while (cursor.next().value) add(cursor.getString(0)!!) })
            }, 0).value
        val tables = listOf("Organization", "OrganizationUser", "OrgConfigurationEntity", "EstablishmentEntity",
            "OwnerEntity", "PatientEntity", "VeterinarianEntity", "RecordEntity", "AnestheticRecordEntity",
            "NibpRecordEntity", "EcgRecordEntity", "EcgReportEntity", "TelemedicineReportRequestEntity",
            "NibpResultEntity", "MonitorEventEntity", "DrugInfusionEntity", "SpeciesEntity", "BreedEntity",
            "DrugEntity", "DrugClassificationEntity", "DrugCombinationEntity", "DbVersion")
        val views = listOf("AnestheticRecordEntityView", "NibpRecordEntityView", "EcgRecordEntityView",
            "PatientEntityItem", "RecordEntityItem")
        // The sets must match exactly (22 tables and 5 views), so any added or renamed table or
        // view has to be listed here too.
        assertEquals(tables.map { "table $it" }.toSet() + views.map { "view $it" }, names)
    }

    @Test
    fun reopeningAFileKeepsItsRows() {
        val org = Uuid.random()
        ClientDatabase.open(path).generalQueries.insertOrganization(Organization(org))
        // The second open on the same file must find the row written through the first.
        assertEquals(listOf(org), ClientDatabase.open(path).generalQueries.loadAllOrganizations().executeAsList())
    }

    @Test
    fun deletingAnOrganizationDeletesItsRows() {
        val queries = ClientDatabase.open(path).generalQueries
        val org = Uuid.random()
        queries.insertOrganization(Organization(org))
        queries.saveUser(OrganizationUser("user@clinic", org))
        // Afterwards the user tied to this organization must no longer load.
        queries.deleteOrganization(org)
        assertNull(queries.loadUserByAccountId("user@clinic").executeAsOneOrNull())
    }
}
