/*
 * Implements the static-data connector for species, breeds, drugs, drug classifications, drug
 * combinations and per-type database versions on top of the generated StaticDataQueries. Each
 * public method switches to ClientDatabase.dispatcher with withContext and hands the work to a
 * matching closure object constructed with this connector and the method's arguments. Every method
 * returns a Result, so callers check success or failure on the returned value. Version writes go
 * through executeAllSuspend rather than a closure of their own.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.withContext

import vet.inpulse.core.client.database.DatabaseInpulse
import vet.inpulse.core.client.database.StaticDataQueries
import vet.inpulse.core.client.database.utils.ClientDatabase
import vet.inpulse.core.models.model.Breed
import vet.inpulse.core.models.model.DbVersionType
import vet.inpulse.core.models.model.Drug
import vet.inpulse.core.models.model.DrugCombination
import vet.inpulse.core.models.model.Species
import vet.inpulse.core.models.repository.StaticDataDBConnector

class StaticDataDBConnectorImpl(db: DatabaseInpulse) : StaticDataDBConnector {

    /**
     * Read once from the database when the connector is built, and internal rather than private,
     * so code in the same module, such as the closure objects given this connector, can reach it.
     */
    internal val queries: StaticDataQueries = db.staticDataQueries

    /**
     * Works as an upsert: updateDbVersion yields the number of changed rows, and only when that is
     * 0 (no row for this type yet) is a row inserted. For example, the first save of version 3 for
     * a type inserts, and a later save of 4 updates that row. The version is wrapped in a one-item
     * list to go through executeAllSuspend.
     */
    override suspend fun updateDbVersion(type: DbVersionType, version: Int): Result<Unit> {
        return executeAllSuspend(listOf(version)) { queries, item ->
            if (queries.updateDbVersion(item, type).value == 0L) queries.insertDbVersion(type, item)
        }
    }

    override suspend fun loadDbVersionOrNull(type: DbVersionType): Result<Int?> {
        return withContext(ClientDatabase.dispatcher) {
            // The this@ qualifier is needed because inside the block this is the CoroutineScope.
            // That scope is then passed on to the closure.
            StaticDataDBConnectorImplLoadDbVersionOrNullClosure(this@StaticDataDBConnectorImpl, type)(this)
        }
    }

    override suspend fun loadDbVersions(): Result<Map<DbVersionType, Int>> {
        return withContext(ClientDatabase.dispatcher) {
            StaticDataDBConnectorImplLoadDbVersionsClosure(this@StaticDataDBConnectorImpl)(this)
        }
    }

    override suspend fun saveSpecies(species: List<Species>): Result<Unit> {
        // Here the closure is passed directly as the withContext block, which runs the same way as
        // the lambda form used in loadDbVersionOrNull.
        return withContext(ClientDatabase.dispatcher, StaticDataDBConnectorImplSaveSpeciesClosure(this, species))
    }

    override suspend fun loadSpecies(speciesId: Int): Result<Species?> {
        return withContext(ClientDatabase.dispatcher, StaticDataDBConnectorImplLoadSpeciesClosure(this, speciesId))
    }

    override suspend fun loadAllSpecies(): Result<List<Species>> {
        return withContext(ClientDatabase.dispatcher, StaticDataDBConnectorImplLoadAllSpeciesClosure(this))
    }

    override suspend fun saveDrugs(drugList: List<Drug>): Result<Unit> {
        return withContext(ClientDatabase.dispatcher, StaticDataDBConnectorImplSaveDrugsClosure(this, drugList))
    }

    override suspend fun loadAllDrugs(): Result<List<Drug>> {
        return withContext(ClientDatabase.dispatcher, StaticDataDBConnectorImplLoadAllDrugsClosure(this))
    }

    override suspend fun saveDrugClassifications(list: List<Drug.Classification>): Result<Unit> {
        return withContext(ClientDatabase.dispatcher, StaticDataDBConnectorImplSaveDrugClassificationsClosure(this, list))
    }

    override suspend fun loadDrugClassifications(): Result<List<Drug.Classification>> {
        return withContext(ClientDatabase.dispatcher) {
            StaticDataDBConnectorImplLoadDrugClassificationsClosure(this@StaticDataDBConnectorImpl)(this)
        }
    }

    override suspend fun loadDrugCombinations(): Result<List<DrugCombination>> {
        return withContext(ClientDatabase.dispatcher, StaticDataDBConnectorImplLoadDrugCombinationsClosure(this))
    }

    override suspend fun saveDrugCombinations(list: List<DrugCombination>): Result<Unit> {
        return withContext(ClientDatabase.dispatcher, StaticDataDBConnectorImplSaveDrugCombinationsClosure(this, list))
    }

    override suspend fun saveBreeds(breedList: List<Breed>): Result<Unit> {
        return withContext(ClientDatabase.dispatcher, StaticDataDBConnectorImplSaveBreedsClosure(this, breedList))
    }

    override suspend fun loadBreedsFromSpecies(speciesId: Int): Result<List<Breed>> {
        return withContext(ClientDatabase.dispatcher) {
            StaticDataDBConnectorImplLoadBreedsFromSpeciesClosure(this@StaticDataDBConnectorImpl, speciesId)(this)
        }
    }

    /**
     * Like loadSpecies, a lookup by id returns a nullable value inside the Result.
     */
    override suspend fun loadBreed(breedId: Int): Result<Breed?> {
        return withContext(ClientDatabase.dispatcher) {
            StaticDataDBConnectorImplLoadBreedClosure(this@StaticDataDBConnectorImpl, breedId)(this)
        }
    }

    override suspend fun loadAllBreeds(): Result<List<Breed>> {
        return withContext(ClientDatabase.dispatcher, StaticDataDBConnectorImplLoadAllBreedsClosure(this))
    }

    // Applies op to every item on the database dispatcher, capturing any failure in the Result.
    private suspend fun <T> executeAllSuspend(
        list: List<T>,
        op: (StaticDataQueries, T) -> Unit
    ): Result<Unit> {
        // Items run on ClientDatabase.dispatcher, whatever dispatcher the caller is on, just like
        // the load and save methods above.
        return withContext(ClientDatabase.dispatcher, StaticDataDBConnectorImplExecuteAllSuspendClosure(this, list, op))
    }
}
