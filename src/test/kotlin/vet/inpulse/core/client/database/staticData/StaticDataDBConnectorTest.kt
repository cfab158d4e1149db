/*
 * Checks that the static data connector stores reference tables by integer id in a fresh in-memory
 * database: species, breeds, drug classifications, drugs, drug combinations and per-type database
 * versions. Each test saves a batch, then saves a changed item under an existing id, and expects
 * that item to replace the old one in place while the others stay. The expected lists follow id
 * order, and a missing id loads as a successful null.
 */
package vet.inpulse.core.client.database.staticData

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.coroutines.runBlocking
import vet.inpulse.core.client.database.utils.ClientDatabase
import vet.inpulse.core.models.model.Breed
import vet.inpulse.core.models.model.DbVersionType
import vet.inpulse.core.models.model.Drug
import vet.inpulse.core.models.model.DrugCombination
import vet.inpulse.core.models.model.Species

class StaticDataDBConnectorTest {
    /**
     * Each instance opens its own in-memory database, so the test data starts empty.
     */
    private val connector = ClientDatabase.staticDataConnector(ClientDatabase.openInMemory())
    private val dog = Species(1, "Cão", "Dog", "Perro", true)
    private val cat = Species(2, "Gato", "Cat", "Gato", true)

    @Test
    fun speciesAreSavedLoadedAndUpdatedById() = runBlocking<Unit> {
        connector.saveSpecies(listOf(dog, cat)).getOrThrow()
        // Keeps id 1 and changes every other field, so the whole row must be replaced, including
        // active going to false.
        val hound = dog.copy(pt = "Cachorro", en = "Hound", es = "Sabueso", active = false)
        connector.saveSpecies(listOf(hound)).getOrThrow()
        assertEquals(listOf(hound, cat), connector.loadAllSpecies().getOrThrow())
        assertEquals(cat, connector.loadSpecies(2).getOrThrow())
        // Id 3 was never saved, so the result succeeds with null instead of failing.
        assertNull(connector.loadSpecies(3).getOrThrow())
    }

    @Test
    fun breedsAreSavedLoadedBySpeciesAndUpdatedById() = runBlocking<Unit> {
        val labrador = Breed(1, 1, "Labrador", "Labrador", "Labrador", "lab", true)
        // The empty string is kept as given and reads back as an empty string, not as null.
        val poodle = Breed(2, 1, "Poodle", "Poodle", "Caniche", "", true)
        val siamese = Breed(3, 2, "Siamês", "Siamese", "Siamés", "", true)
        connector.saveSpecies(listOf(dog, cat)).getOrThrow()
        connector.saveBreeds(listOf(labrador, poodle, siamese)).getOrThrow()
        // Id 2 moves from species 1 to species 2, so loading species 2 returns it together with
        // the Siamese.
        val toyPoodle = Breed(2, 2, "Poodle toy", "Toy poodle", "Caniche toy", "toy", false)
        connector.saveBreeds(listOf(toyPoodle)).getOrThrow()
        assertEquals(listOf(labrador, toyPoodle, siamese), connector.loadAllBreeds().getOrThrow())
        assertEquals(listOf(toyPoodle, siamese), connector.loadBreedsFromSpecies(2).getOrThrow())
        assertEquals(labrador, connector.loadBreed(1).getOrThrow())
        assertNull(connector.loadBreed(4).getOrThrow())
    }

    @Test
    fun drugsAndClassificationsAreSavedLoadedAndUpdatedById() = runBlocking<Unit> {
        val sedative = Drug.Classification(1, "Sedativo", "Sedative", null)
        val analgesic = Drug.Classification(2, "Analgésico", "Analgesic", "Analgésico")
        val ketamine = Drug(1, "Cetamina", null, "Ketamine", "Ketalar", "Ketamina", null, true, listOf(1, 2), "mg/kg")
        val morphine = Drug(2, "Morfina", null, "Morphine", null, null, null, true, listOf(2), "mg/kg")
        connector.saveDrugClassifications(listOf(sedative, analgesic)).getOrThrow()
        connector.saveDrugs(listOf(ketamine, morphine)).getOrThrow()
        // Null replaces names that were stored before and reads back as null, as the equality with
        // sedative2 shows, so nothing is carried over from the earlier row.
        val sedative2 = Drug.Classification(1, "Sedativos", null, "Sedante")
        // Changes the brand, the classification list from one id to two, and the unit; all of
        // these must read back exactly.
        val morphine2 = Drug(2, "Morfina", "Dimorf", null, "MS", "Morfina", "", false, listOf(1, 2), "mcg/kg/min")
        connector.saveDrugClassifications(listOf(sedative2)).getOrThrow()
        connector.saveDrugs(listOf(morphine2)).getOrThrow()
        assertEquals(listOf(sedative2, analgesic), connector.loadDrugClassifications().getOrThrow())
        assertEquals(listOf(ketamine, morphine2), connector.loadAllDrugs().getOrThrow())
    }

    @Test
    fun drugCombinationsAreSavedLoadedAndUpdatedById() = runBlocking<Unit> {
        val ketamineMorphine = DrugCombination(1, listOf(1, 2), "Ketamine + Morphine")
        // Combination 2 starts with a null name and a single drug id; the update gives it a name
        // and two ids.
        connector.saveDrugCombinations(listOf(ketamineMorphine, DrugCombination(2, listOf(3), null))).getOrThrow()
        val renamed = DrugCombination(2, listOf(2, 3), "MLK")
        connector.saveDrugCombinations(listOf(renamed)).getOrThrow()
        assertEquals(listOf(ketamineMorphine, renamed), connector.loadDrugCombinations().getOrThrow())
    }

    @Test
    fun dbVersionIsInsertedThenUpdatedAndLoadedAsMap() = runBlocking<Unit> {
        // No version is stored for a type until updateDbVersion first writes it.
        assertNull(connector.loadDbVersionOrNull(DbVersionType.SPECIES).getOrThrow())
        connector.updateDbVersion(DbVersionType.SPECIES, 3).getOrThrow()
        assertEquals(3, connector.loadDbVersionOrNull(DbVersionType.SPECIES).getOrThrow())
        // A second update for the same type overwrites 3 with 4 rather than keeping the old value.
        connector.updateDbVersion(DbVersionType.SPECIES, 4).getOrThrow()
        connector.updateDbVersion(DbVersionType.BREEDS, 1).getOrThrow()
        assertEquals(4, connector.loadDbVersionOrNull(DbVersionType.SPECIES).getOrThrow())
        // The map holds only the two types that were written, each with its latest version.
        assertEquals(mapOf(DbVersionType.SPECIES to 4, DbVersionType.BREEDS to 1), connector.loadDbVersions().getOrThrow())
    }
}
