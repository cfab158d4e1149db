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

    private val queries: StaticDataQueries = db.staticDataQueries

    override suspend fun updateDbVersion(type: DbVersionType, version: Int): Result<Unit> {
        return withContext(ClientDatabase.dispatcher) {
            runCatching {
                queries.updateDbVersion(version.toLong(), type.id)
            }
        }
    }

    override suspend fun loadDbVersionOrNull(type: DbVersionType): Result<Int?> {
        return withContext(ClientDatabase.dispatcher) {
            runCatching {
                queries.loadDbVersion(type.id)
                    .executeAsOneOrNull()
                    ?.version?.toInt()
            }
        }
    }

    override suspend fun loadDbVersions(): Result<Map<DbVersionType, Int>> {
        return withContext(ClientDatabase.dispatcher) {
            runCatching {
                queries.loadDbVersions()
                    .executeAsList()
                    .mapNotNull {
                        DbVersionType.from(it.type.toInt())?.let { type -> type to it.version.toInt() }
                    }
                    .toMap()
            }
        }
    }

    override suspend fun saveSpecies(species: List<Species>): Result<Unit> {
        return executeAllSuspend(species) { queries, item ->
            queries.saveSpecies(item.id, item.name.en)
        }
    }

    override suspend fun loadSpecies(speciesId: Int): Result<Species> {
        return withContext(ClientDatabase.dispatcher) {
            runCatching {
                queries
                    .loadSpecies(speciesId)
                    .executeAsOne()
                    .toDomain()
            }
        }
    }

    override suspend fun loadAllSpecies(): Result<List<Species>> {
        return withContext(ClientDatabase.dispatcher) {
            runCatching {
                queries.loadAllSpecies().executeAsList().map { it.toDomain() }
            }
        }
    }

    override suspend fun saveDrugs(drugList: List<Drug>): Result<Unit> {
        return executeAllSuspend(drugList) { queries, drug ->
            queries.saveDrug(
                drug.id,
                drug.classification.id,
                drug.canBeCompounded,
                drug.name.en,
                drug.name.sv,
            )
            queries.saveDrugRoutes(drug.id)
            drug.routes.forEach { route ->
                queries.insertRouteInDrugRoute(route.id)
            }
            queries.endOfSaveDrugRoute()
            queries.saveDrugLaw(drug.id)
            queries.insertInDrugLaw(
                drug.law?.classification?.id,
                drug.law?.prescription?.id,
                drug.law?.note,
            )
            queries.endOfSaveDrugLaw()
            queries.saveDrugAtc(drug.id)
            queries.insertInDrugAtc(drug.atcVetCodes)
            queries.endOfSaveDrugAtc()
        }
    }

    override suspend fun loadAllDrugs(): Result<List<Drug>> {
        return withContext(ClientDatabase.dispatcher) {
            runCatching {
                queries.loadAllDrugs()
                    .executeAsList()
                    .map {
                        it.toDomain(
                            laws = queries.loadDrugLaw(it.id).executeAsOneOrNull(),
                            routes = queries.loadDrugRoute(it.id).executeAsList()
                                .map { DrugRoute.from(it) },
                            atcVetCodes =
                                queries.loadDrugAtcVetCodes(it.id).executeAsList().map { it },
                            classification =
                                queries.loadDrugClassificationList(it.classification_id)
                                    .executeAsOne().toDomain(),
                        )
                    }
            }
        }
    }

    override suspend fun saveDrugClassifications(list: List<Drug.Classification>): Result<Unit> {
        return executeAllSuspend(list) { queries, item ->
            queries.saveDrugClassification(item.id, item.nameSv, item.nameEn)
        }
    }

    override suspend fun loadDrugClassifications(): Result<List<Drug.Classification>> {
        return withContext(ClientDatabase.dispatcher) {
            runCatching {
                queries.loadDrugClassifications().executeAsList().map { it.toDomain() }
            }
        }
    }

    override suspend fun loadDrugCombinations(): Result<List<DrugCombination>> {
        return withContext(ClientDatabase.dispatcher) {
            runCatching {
                queries.loadAllDrugCombinations()
                    .executeAsList().map { item ->
                        DrugCombination(
                            id = item.key,
                            name = DrugCombination.Name(sv = item.name_sv, en = item.name_en),
                            pharmacyCode = item.pharmacy_code,
                            pharmacy = item.pharmacy,
                            drugs = queries.loadDrugCombinationDrug(item.key)
                                .executeAsList().mapNotNull {
                                    it.id?.let { id ->
                                        DrugCombination.Drug(
                                            id = id,
                                            isFeed = it.is_feed,
                                            comment = it.comment,
                                            weightValueMin = it.weight_min,
                                            weightValueMax = it.weight_max,
                                        )
                                    }
                                }
                        )
                    }
            }
        }
    }

    override suspend fun saveDrugCombinations(list: List<DrugCombination>): Result<Unit> {
        return executeAllSuspend(list) { queries, item ->
            queries.insertIntoDrugCombination(
                item.id,
                item.pharmacyCode,
                item.pharmacy,
                item.name.sv,
                item.name.en
            )
            queries.saveDrugCombinationDrug(item.id)
            item.drugs.forEach {
                queries.insertInDrugCombinationDrugCombination(
                    it.id, it.weightValueMin, it.weightValueMax, it.isFeed, it.comment,
                )
            }
            queries.endOfSaveDrugCombinationDrug()
        }
    }

    override suspend fun saveBreeds(breedList: List<Breed>): Result<Unit> {
        return executeAllSuspend(breedList) { queries, breed ->
            queries.insertOrUpdateBreed(
                id = breed.id,
                nameSv = breed.name.sv ?: breed.name.en,
                nameEn = breed.name.en,
                speciesId = breed.speciesKey
            )
        }
    }

    override suspend fun loadBreedsFromSpecies(speciesId: Int): Result<List<Breed>> {
        return withContext(ClientDatabase.dispatcher) {
            runCatching {
                queries.loadBreedFromSpecies(speciesId).executeAsList().map { it.toDomain() }
            }
        }
    }

    override suspend fun loadBreed(breedId: Int): Result<Breed> {
        return withContext(ClientDatabase.dispatcher) {
            runCatching {
                queries.loadBreedFromId(breedId).executeAsOne().toDomain()
            }
        }
    }

    override suspend fun loadAllBreeds(): Result<List<Breed>> {
        return withContext(ClientDatabase.dispatcher) {
            runCatching {
                queries.loadAllBreed().executeAsList().map { it.toDomain() }
            }
        }
    }

    // Applies op to every item on the database dispatcher, capturing any failure in the Result.
    private suspend inline fun <T> executeAllSuspend(
        list: List<T>,
        crossinline op: (StaticDataQueries, T) -> Unit
    ): Result<Unit> {
        return withContext(ClientDatabase.dispatcher) {
            runCatching {
                list.forEach {
                    op(queries, it)
                }
            }
        }
    }
}
