/*
 * Exercises the general queries on a fresh in-memory database for each test instance: users,
 * organizations, per-organization settings, and moving establishments from one organization to
 * another.
 */
package vet.inpulse.core.client.database

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.utils.ClientDatabase

class GeneralQueriesTest {
    private val db = ClientDatabase.openInMemory()
    private val queries = db.generalQueries
    private val org = Uuid.random()

    @Test
    fun userOrganizationAndConfigurationAreSavedAndReadBack() {
        queries.insertOrganization(Organization(org))
        queries.saveUser(OrganizationUser("account", org))
        queries.saveOrgConfiguration(OrgConfigurationEntity(org, "language", "pt"))
        // A second save for the same organization and key replaces the value, so "en" is what
        // reads back.
        queries.saveOrgConfiguration(OrgConfigurationEntity(org, "language", "en"))

        assertEquals(OrganizationUser("account", org), queries.loadUserByAccountId("account").executeAsOne())
        assertEquals(listOf(org), queries.loadAllOrganizations().executeAsList())
        assertEquals("en", queries.loadOrgConfiguration("language", org).executeAsOne().value_)
        // Deleting all of the organization's settings leaves the key with no row.
        queries.deleteAllOrgConfigurations(org)
        assertNull(queries.loadOrgConfiguration("language", org).executeAsOneOrNull())
    }

    @Test
    fun moveAllFromOrgMovesTheRowsToTheOtherOrganization() {
        val other = Uuid.random()
        val id = Uuid.random()
        queries.insertOrganization(Organization(org))
        queries.insertOrganization(Organization(other))
        db.synchronizableQueries.insertEstablishment(
            EstablishmentEntity(id, "Clinic", null, null, other, 1, false, null, 0, null, null, null, null, null)
        )

        // The first argument is the destination and the second the source: the establishment
        // starts under other and must end under org.
        queries.moveAllEstablishmentsFromOrg(org, other)

        assertEquals(org, db.synchronizableQueries.loadEstablishment(id).executeAsOne().orgId)
    }
}
