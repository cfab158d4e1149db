/*
 * Round-trips the static reference tables (species, breeds, drugs, classifications, combinations
 * and version numbers) through an in-memory database, checking that the column adapters give back
 * objects equal to those written.
 */
package vet.inpulse.core.client.database

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import vet.inpulse.core.client.database.utils.ClientDatabase
import vet.inpulse.core.models.model.DbVersionType

class StaticDataQueriesTest {
    @Test
    fun staticRowsAreInsertedAndLoadedThroughTheAdapters() {
        val queries = ClientDatabase.openInMemory().staticDataQueries
        val species = SpeciesEntity(1, "Cão", "Dog", "Perro", true)
        val breed = BreedEntity(7, 1, "Labrador", "Labrador", "Labrador", "lab", false)
        // The emptyList() here and listOf(3, 12) below are list columns; equality after reading
        // shows that the adapter restores them, the empty list included.
        val drug = DrugEntity(3, "Cetamina", null, "Ketamine", "ket", null, null, true, emptyList(), "MG_KG")
        val classification = DrugClassificationEntity(2, "Anestésico", "Anesthetic", null)
        val combination = DrugCombinationEntity(5, listOf(3, 12), "Combo")
        queries.insertSpecies(species)
        queries.insertBreed(breed)
        queries.insertDrug(drug)
        queries.insertDrugClassification(classification)
        queries.insertDrugCombination(combination)
        queries.insertDbVersion(DbVersionType.DRUGS, 1)
        // The update takes the version first and the type second, the reverse of insert; the
        // stored 1 becomes 4.
        queries.updateDbVersion(4, DbVersionType.DRUGS)

        assertEquals(species, queries.loadSpecies(1).executeAsOne())
        assertEquals(listOf(breed), queries.loadAllBreedsFromSpecies(1).executeAsList())
        assertEquals(listOf(drug), queries.loadAllDrugs().executeAsList())
        assertEquals(listOf(classification), queries.loadAllDrugClassifications().executeAsList())
        assertEquals(listOf(combination), queries.loadAllDrugCombinations().executeAsList())
        assertEquals(4, queries.loadDbVersion(DbVersionType.DRUGS).executeAsOne())
        assertEquals(listOf(DbVersion(DbVersionType.DRUGS, 4)), queries.loadAllDbVersions().executeAsList())
        // Exists queries return 1L for a present key and no row at all for a missing one, which is
        // why species 2 gives null.
        assertEquals(1L, queries.breedExists(7).executeAsOne())
        assertNull(queries.speciesExists(2).executeAsOneOrNull())
    }
}
