/*
 * Declares storage for static reference data: one version number per DbVersionType, plus save and
 * load calls for species, breeds, drugs, drug classifications and drug combinations. Every call is
 * a suspend function that returns a Result, so callers receive failures through that Result.
 * Single lookups by id return a nullable value inside the Result.
 */
package vet.inpulse.core.models.repository

import vet.inpulse.core.models.model.Breed
import vet.inpulse.core.models.model.DbVersionType
import vet.inpulse.core.models.model.Drug
import vet.inpulse.core.models.model.DrugCombination
import vet.inpulse.core.models.model.Species

interface StaticDataDBConnector {
    suspend fun updateDbVersion(type: DbVersionType, version: Int): Result<Unit>
    /**
     * A successful Result can still hold null.
     */
    suspend fun loadDbVersionOrNull(type: DbVersionType): Result<Int?>
    /**
     * Maps each stored type to its version; any type may be missing from the map.
     */
    suspend fun loadDbVersions(): Result<Map<DbVersionType, Int>>
    suspend fun saveSpecies(species: List<Species>): Result<Unit>
    suspend fun loadSpecies(speciesId: Int): Result<Species?>
    suspend fun loadAllSpecies(): Result<List<Species>>
    suspend fun saveDrugs(drugList: List<Drug>): Result<Unit>
    suspend fun loadAllDrugs(): Result<List<Drug>>
    suspend fun saveDrugClassifications(list: List<Drug.Classification>): Result<Unit>
    suspend fun loadDrugClassifications(): Result<List<Drug.Classification>>
    suspend fun loadDrugCombinations(): Result<List<DrugCombination>>
    suspend fun saveDrugCombinations(list: List<DrugCombination>): Result<Unit>
    suspend fun saveBreeds(breedList: List<Breed>): Result<Unit>
    suspend fun loadBreedsFromSpecies(speciesId: Int): Result<List<Breed>>
    suspend fun loadBreed(breedId: Int): Result<Breed?>
    suspend fun loadAllBreeds(): Result<List<Breed>>
}
