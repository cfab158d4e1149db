/*
 * Tests the application connector's entity operations (users, organizations, settings,
 * establishments, owners, patients and veterinarians) on in-memory databases with a fixed clock.
 * Save, load, change and delete calls return a Result, and getOrThrow ends the test on any
 * failure. Listing and observing follow the current organization set by changeOrganization.
 * Deletes only flag rows, and observed flows emit again whenever the organization or its data
 * changes.
 */
package vet.inpulse.core.client.database.application

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import vet.inpulse.core.client.database.BreedEntity
import vet.inpulse.core.client.database.DatabaseInpulse
import vet.inpulse.core.client.database.OrganizationUser
import vet.inpulse.core.client.database.SpeciesEntity
import vet.inpulse.core.client.database.application.impl.ApplicationDBConnectorImpl
import vet.inpulse.core.client.database.utils.ClientDatabase
import vet.inpulse.core.models.model.Establishment
import vet.inpulse.core.models.model.OrgConfiguration.LANGUAGE
import vet.inpulse.core.models.model.OrgConfiguration.TIMEZONE
import vet.inpulse.core.models.model.Owner
import vet.inpulse.core.models.model.Patient
import vet.inpulse.core.models.model.Veterinarian
import vet.inpulse.core.models.repository.StringsRepository

/**
 * Fixed epoch milliseconds that the test clock reports, so saved timestamps can be compared with
 * it.
 */
internal const val NOW = 1_700_000_000_000L
/**
 * Random organization ids shared by both connector test classes; each test builds its own
 * database, so they do not clash.
 */
internal val orgA = Uuid.random()
internal val orgB = Uuid.random()

/**
 * Builds a connector over the given database or a fresh in-memory one; lang picks the language in
 * which species and breed names come back.
 */
internal fun connector(db: DatabaseInpulse = ClientDatabase.openInMemory(), lang: String = "en"): ApplicationDBConnector {
    // The clock is set on the implementation class, not on a connector, so each call resets it to
    // NOW for every connector that runs afterwards.
    ApplicationDBConnectorImpl.clock = object : Clock { override fun now() = Instant.fromEpochMilliseconds(NOW) }
    return ClientDatabase.applicationConnector(db, object : StringsRepository { override val languageCode = lang })
}

class ApplicationDBConnectorEntitiesTest {

    @Test
    fun usersOrganizationsAndConfigurations() = runBlocking {
        val c = connector()
        assertNull(c.loadUserByAccountIdOrNull("acc").getOrThrow())
        c.saveOrganization(orgA).getOrThrow()
        // Saving the same organization twice must succeed; the count of 2 below shows that it
        // still leaves a single row.
        c.saveOrganization(orgA).getOrThrow()
        val user = OrganizationUser("acc", orgA)
        c.saveUser(user).getOrThrow()
        assertEquals(user, c.loadUserByAccountIdOrNull("acc").getOrThrow())
        // Switching to orgB, which was never saved, still registers it: both ids are listed
        // afterwards.
        c.changeOrganization(orgB).getOrThrow()
        assertEquals(orgB, c.currentOrgId.value)
        assertEquals(setOf(orgA, orgB), c.loadAllOrganizationIds().getOrThrow().toSet())
        assertEquals(2, c.loadAllOrganizationIds().getOrThrow().size)

        assertNull(c.loadOrgConfigurationOrNull(orgA, LANGUAGE).getOrThrow())
        c.saveOrgConfiguration(orgA, LANGUAGE, "pt").getOrThrow()
        assertEquals("pt", c.loadOrgConfigurationOrNull(orgA, LANGUAGE).getOrThrow())
        // Saving a map overwrites LANGUAGE and adds TIMEZONE; settings are kept per organization,
        // so orgB has none.
        c.saveOrgConfigurations(orgA, mapOf(LANGUAGE to "en", TIMEZONE to "UTC")).getOrThrow()
        assertEquals("en", c.loadOrgConfigurationOrNull(orgA, LANGUAGE).getOrThrow())
        assertEquals("UTC", c.loadOrgConfigurationOrNull(orgA, TIMEZONE).getOrThrow())
        assertNull(c.loadOrgConfigurationOrNull(orgB, LANGUAGE).getOrThrow())
    }

    @Test
    fun establishmentsAreObservedForTheCurrentOrganizationOnly() = runBlocking {
        val c = connector()
        // With no current organization the flow emits nothing, so first() does not return within
        // 300 ms and the timeout yields null.
        assertNull(withTimeoutOrNull(300) { c.observeEstablishments().first() }) // no current organization
        c.changeOrganization(orgA).getOrThrow()
        val e = c.saveEstablishment(Establishment(Uuid.random(), "Clinic")).getOrThrow()
        assertEquals(NOW, e.lastModifiedDatetime)
        assertEquals(e, c.loadEstablishment(e.id).getOrThrow())
        assertNull(c.loadEstablishment(Uuid.random()).getOrThrow())

        // produceIn turns the flow into a channel in runBlocking's scope; each receive takes the
        // next emission, one per organization change or delete.
        val observed = c.observeEstablishments().produceIn(this)
        assertEquals(listOf(e), observed.receive())
        c.changeOrganization(orgB).getOrThrow()
        assertEquals(emptyList(), observed.receive())
        c.changeOrganization(orgA).getOrThrow()
        assertEquals(listOf(e), observed.receive())
        c.deleteEstablishment(e.id).getOrThrow()
        assertEquals(emptyList(), observed.receive())
        // The producer never finishes on its own, so without this cancel runBlocking would wait
        // forever.
        observed.cancel()
        // Deleting only flags the row: it still loads, with deleted set to true.
        assertEquals(true, c.loadEstablishment(e.id).getOrThrow()?.deleted)
    }

    @Test
    fun ownersAndPatients() = runBlocking {
        val db = ClientDatabase.openInMemory()
        // Species and breed rows are written first so that patient items can name them; each row
        // holds one name per language.
        db.staticDataQueries.insertSpecies(SpeciesEntity(1, "Cão", "Dog", "Perro", true))
        db.staticDataQueries.insertBreed(BreedEntity(10, 1, "Vira-lata", "Mixed", "Mestizo", "", true))
        val c = connector(db)
        c.changeOrganization(orgA).getOrThrow()
        val ann = c.saveOwner(Owner(Uuid.random(), "Ann")).getOrThrow()
        val bob = c.saveOwner(Owner(Uuid.random(), "Bob")).getOrThrow()
        assertEquals(NOW, ann.updatedAt)
        assertEquals(ann, c.loadOwner(ann.id).getOrThrow())
        assertNull(c.loadOwner(Uuid.random()).getOrThrow())
        // Sorted by name because the order of the observed list is not part of the check.
        assertEquals(listOf(ann, bob), c.observeOwners().first().sortedBy { it.name })

        val rex = c.savePatient(Patient(Uuid.random(), "Rex", speciesId = 1, breedId = 10, ownerId = ann.id)).getOrThrow()
        assertEquals(NOW, rex.lastModifiedDatetime)
        assertEquals(rex, c.loadPatient(rex.id).getOrThrow())
        assertNull(c.loadPatientItem(Uuid.random()).getOrThrow())
        val item = c.loadPatientItem(rex.id).getOrThrow()!!
        assertEquals(listOf("Rex", "Ann", "Dog", "Mixed"), listOf(item.name, item.ownerName, item.species, item.breed))
        // A second connector over the same database with "pt" gives the species its Portuguese
        // name.
        assertEquals("Cão", connector(db, "pt").loadPatientItem(rex.id).getOrThrow()?.species)
        assertEquals(listOf(item), c.observePatients().first())
        assertEquals(listOf(item), c.observePatientsFromOwner(ann.id).first())

        // Moves rex from ann to bob, after which each owner's patient flow reflects the change.
        c.updateOwnerFromPatient(rex.id, bob.id).getOrThrow()
        assertEquals(emptyList(), c.observePatientsFromOwner(ann.id).first())
        assertEquals("Bob", c.observePatientsFromOwner(bob.id).first().single().ownerName)

        c.deletePatient(rex.id).getOrThrow()
        c.deleteOwner(ann.id).getOrThrow()
        assertEquals(emptyList(), c.observePatients().first())
        // The deleted patient and owner drop out of the observed lists, and bob remains.
        assertEquals(listOf(bob), c.observeOwners().first())
    }

    @Test
    fun veterinariansByOrganizationAndUser() = runBlocking {
        val c = connector()
        c.changeOrganization(orgA).getOrThrow()
        val user = Uuid.random()
        val vet = c.saveVeterinarian(Veterinarian(Uuid.random(), "Dr. Vet", userId = user)).getOrThrow()
        assertEquals(NOW, vet.updatedAt)
        assertEquals(vet, c.loadVeterinarian(vet.id).getOrThrow())
        assertNull(c.loadVeterinarian(Uuid.random()).getOrThrow())
        // Veterinarians can also be found by their userId, by loading as well as by observing.
        assertEquals(listOf(vet), c.loadVeterinariansFromUser(user).getOrThrow())
        assertEquals(listOf(vet), c.observeVeterinariansFromUser(user).first())
        assertEquals(listOf(vet), c.observeVeterinarians().first())

        // After deletion the veterinarian disappears from the organization's list and from its
        // user's list.
        c.deleteVeterinarian(vet.id).getOrThrow()
        assertEquals(emptyList(), c.observeVeterinarians().first())
        assertEquals(emptyList(), c.loadVeterinariansFromUser(user).getOrThrow())
    }

    @Test
    fun dataMovesFromAnotherOrganizationToTheCurrentOne() = runBlocking {
        val c = connector()
        c.changeOrganization(orgA).getOrThrow()
        val rex = c.savePatient(Patient(Uuid.random(), "Rex")).getOrThrow()
        val e = c.saveEstablishment(Establishment(Uuid.random(), "Clinic")).getOrThrow()
        val vet = c.saveVeterinarian(Veterinarian(Uuid.random(), "Dr. Vet")).getOrThrow()
        c.changeOrganization(orgB).getOrThrow()
        assertEquals(emptyList(), c.observePatients().first())

        // Rows saved under orgA move to the current orgB: they appear here and, below, are gone
        // from orgA.
        c.moveAllDataFromOneOrganizationToCurrent(orgA).getOrThrow()
        assertEquals(listOf(rex.id), c.observePatients().first().map { it.id })
        assertEquals(listOf(e), c.observeEstablishments().first())
        assertEquals(listOf(vet), c.observeVeterinarians().first())
        c.changeOrganization(orgA).getOrThrow()
        assertEquals(emptyList(), c.observePatients().first())
    }
}
