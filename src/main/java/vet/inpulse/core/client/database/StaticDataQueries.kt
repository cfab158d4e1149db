/*
 * Gives typed read and write access to reference tables for species, breeds, drugs, drug
 * classifications, drug combinations and per-type version numbers, all over one SqlDriver. Each
 * read returns a Query whose SQL runs only when the caller executes it. Rows are decoded column by
 * column, and ids, list columns and version types go through the per-table Adapters. Each write
 * binds its parameters, runs driver.execute, then calls notifyQueries with table names, so
 * listeners that Query objects registered on those tables are told to re-run. Reads that take an
 * argument use private inner Query subclasses that bind the argument and listen on a single table.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import vet.inpulse.core.models.model.DbVersionType

/**
 * Each adapter converts between Kotlin types and stored column types in both directions. The same
 * adapter encodes on insert and update and decodes on load, so encode and decode must round-trip
 * or stored rows will read back differently.
 */
public class StaticDataQueries(
  driver: SqlDriver,
  private val SpeciesEntityAdapter: SpeciesEntity.Adapter,
  private val BreedEntityAdapter: BreedEntity.Adapter,
  private val DrugEntityAdapter: DrugEntity.Adapter,
  private val DrugClassificationEntityAdapter: DrugClassificationEntity.Adapter,
  private val DrugCombinationEntityAdapter: DrugCombinationEntity.Adapter,
  private val DbVersionAdapter: DbVersion.Adapter,
) : TransacterImpl(driver) {
  /**
   * Reads cursor columns by index 0 to 4 in the SELECT order, so the mapper's argument order must
   * match that list. Every column is read with !!, so a NULL in any column throws when that row is
   * mapped. The query watches SpeciesEntity, so insertSpecies and updateSpecies make it re-run.
   */
  public fun <T : Any> loadAllSpecies(mapper: (
    id: Int,
    pt: String,
    en: String,
    es: String,
    active: Boolean,
  ) -> T): Query<T> = Query(571526703, arrayOf("SpeciesEntity"), driver, "StaticData.sq",
      "loadAllSpecies",
      "SELECT SpeciesEntity.id, SpeciesEntity.pt, SpeciesEntity.en, SpeciesEntity.es, SpeciesEntity.active FROM SpeciesEntity")
      { cursor ->
    mapper(
      SpeciesEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getBoolean(4)!!
    )
  }

  /**
   * Passes the SpeciesEntity constructor as the mapper, which works because its parameter order
   * matches the selected columns.
   */
  public fun loadAllSpecies(): Query<SpeciesEntity> = loadAllSpecies(::SpeciesEntity)

  /**
   * Delegates to LoadSpeciesQuery, which binds the id on each execution. An id with no row gives
   * zero results rather than an error at this point.
   */
  public fun <T : Any> loadSpecies(id: Int, mapper: (
    id: Int,
    pt: String,
    en: String,
    es: String,
    active: Boolean,
  ) -> T): Query<T> = LoadSpeciesQuery(id) { cursor ->
    mapper(
      SpeciesEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getBoolean(4)!!
    )
  }

  public fun loadSpecies(id: Int): Query<SpeciesEntity> = loadSpecies(id, ::SpeciesEntity)

  /**
   * The SQL is SELECT 1, so a matching id yields one row holding 1L, and a missing id yields no
   * rows at all rather than a 0. Callers must therefore test for an empty result, not compare the
   * value.
   */
  public fun speciesExists(id: Int): Query<Long> = SpeciesExistsQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * speciesId is decoded through its own adapter, separate from idAdapter. rawVariants is handed
   * to the mapper exactly as stored, without any parsing here.
   */
  public fun <T : Any> loadAllBreeds(mapper: (
    id: Int,
    speciesId: Int,
    pt: String,
    en: String,
    es: String,
    rawVariants: String,
    active: Boolean,
  ) -> T): Query<T> = Query(-2128978388, arrayOf("BreedEntity"), driver, "StaticData.sq",
      "loadAllBreeds",
      "SELECT BreedEntity.id, BreedEntity.speciesId, BreedEntity.pt, BreedEntity.en, BreedEntity.es, BreedEntity.rawVariants, BreedEntity.active FROM BreedEntity")
      { cursor ->
    mapper(
      BreedEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      BreedEntityAdapter.speciesIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getBoolean(6)!!
    )
  }

  public fun loadAllBreeds(): Query<BreedEntity> = loadAllBreeds(::BreedEntity)

  /**
   * Filters on speciesId, encoded through speciesIdAdapter exactly as updateBreed and insertBreed
   * store it. A species with no breeds returns an empty result.
   */
  public fun <T : Any> loadAllBreedsFromSpecies(speciesId: Int, mapper: (
    id: Int,
    speciesId: Int,
    pt: String,
    en: String,
    es: String,
    rawVariants: String,
    active: Boolean,
  ) -> T): Query<T> = LoadAllBreedsFromSpeciesQuery(speciesId) { cursor ->
    mapper(
      BreedEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      BreedEntityAdapter.speciesIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getBoolean(6)!!
    )
  }

  public fun loadAllBreedsFromSpecies(speciesId: Int): Query<BreedEntity> =
      loadAllBreedsFromSpecies(speciesId, ::BreedEntity)

  /**
   * Same column decoding as loadAllBreeds, but limited to one id by LoadBreedQuery. A missing id
   * produces no rows.
   */
  public fun <T : Any> loadBreed(id: Int, mapper: (
    id: Int,
    speciesId: Int,
    pt: String,
    en: String,
    es: String,
    rawVariants: String,
    active: Boolean,
  ) -> T): Query<T> = LoadBreedQuery(id) { cursor ->
    mapper(
      BreedEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      BreedEntityAdapter.speciesIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getBoolean(6)!!
    )
  }

  public fun loadBreed(id: Int): Query<BreedEntity> = loadBreed(id, ::BreedEntity)

  /**
   * Yields one row of 1L when a breed with this id exists, and no rows otherwise.
   */
  public fun breedExists(id: Int): Query<Long> = BreedExistsQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * The six name and variant columns are read without !!, so NULL reaches the mapper as null.
   * active, classification and suggestedDosageUnit must not be NULL. classification is stored as a
   * string and turned into a List<Int> by classificationAdapter.
   */
  public fun <T : Any> loadAllDrugs(mapper: (
    id: Int,
    pt: String?,
    variantsPt: String?,
    en: String?,
    variantsEn: String?,
    es: String?,
    variantsEs: String?,
    active: Boolean,
    classification: List<Int>,
    suggestedDosageUnit: String,
  ) -> T): Query<T> = Query(903017094, arrayOf("DrugEntity"), driver, "StaticData.sq",
      "loadAllDrugs",
      "SELECT DrugEntity.id, DrugEntity.pt, DrugEntity.variantsPt, DrugEntity.en, DrugEntity.variantsEn, DrugEntity.es, DrugEntity.variantsEs, DrugEntity.active, DrugEntity.classification, DrugEntity.suggestedDosageUnit FROM DrugEntity")
      { cursor ->
    mapper(
      DrugEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getBoolean(7)!!,
      DrugEntityAdapter.classificationAdapter.decode(cursor.getString(8)!!),
      cursor.getString(9)!!
    )
  }

  public fun loadAllDrugs(): Query<DrugEntity> = loadAllDrugs(::DrugEntity)

  /**
   * Yields one row of 1L when the drug id exists, and no rows otherwise.
   */
  public fun drugExists(id: Int): Query<Long> = DrugExistsQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * All three name columns are nullable and passed through unchanged. Only id goes through an
   * adapter.
   */
  public fun <T : Any> loadAllDrugClassifications(mapper: (
    id: Int,
    pt: String?,
    en: String?,
    es: String?,
  ) -> T): Query<T> = Query(991647232, arrayOf("DrugClassificationEntity"), driver,
      "StaticData.sq", "loadAllDrugClassifications",
      "SELECT DrugClassificationEntity.id, DrugClassificationEntity.pt, DrugClassificationEntity.en, DrugClassificationEntity.es FROM DrugClassificationEntity")
      { cursor ->
    mapper(
      DrugClassificationEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  public fun loadAllDrugClassifications(): Query<DrugClassificationEntity> =
      loadAllDrugClassifications(::DrugClassificationEntity)

  public fun drugClassificationExists(id: Int): Query<Long> =
      DrugClassificationExistsQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * drugIds is stored as a string and decoded into a List<Int> by drugIdsAdapter. name may be
   * NULL.
   */
  public fun <T : Any> loadAllDrugCombinations(mapper: (
    id: Int,
    drugIds: List<Int>,
    name: String?,
  ) -> T): Query<T> = Query(770934705, arrayOf("DrugCombinationEntity"), driver,
      "StaticData.sq", "loadAllDrugCombinations",
      "SELECT DrugCombinationEntity.id, DrugCombinationEntity.drugIds, DrugCombinationEntity.name FROM DrugCombinationEntity")
      { cursor ->
    mapper(
      DrugCombinationEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      DrugCombinationEntityAdapter.drugIdsAdapter.decode(cursor.getString(1)!!),
      cursor.getString(2)
    )
  }

  public fun loadAllDrugCombinations(): Query<DrugCombinationEntity> =
      loadAllDrugCombinations(::DrugCombinationEntity)

  public fun drugCombinationExists(id: Int): Query<Long> =
      DrugCombinationExistsQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Selects only the version column for one type and decodes it to Int. A type with no row returns
   * an empty result, so a first store must use insertDbVersion before updateDbVersion has anything
   * to change.
   */
  public fun loadDbVersion(versionType: DbVersionType): Query<Int> =
      LoadDbVersionQuery(versionType) { cursor ->
    DbVersionAdapter.versionAdapter.decode(cursor.getLong(0)!!)
  }

  /**
   * versionType is stored as a string and decoded back to DbVersionType. An unrecognised stored
   * string fails inside that adapter's decode.
   */
  public fun <T : Any> loadAllDbVersions(mapper: (versionType: DbVersionType, version: Int) -> T):
      Query<T> = Query(962001766, arrayOf("DbVersion"), driver, "StaticData.sq", "loadAllDbVersions",
      "SELECT DbVersion.versionType, DbVersion.version FROM DbVersion") { cursor ->
    mapper(
      DbVersionAdapter.versionTypeAdapter.decode(cursor.getString(0)!!),
      DbVersionAdapter.versionAdapter.decode(cursor.getLong(1)!!)
    )
  }

  public fun loadAllDbVersions(): Query<DbVersion> = loadAllDbVersions(::DbVersion)

  /**
   * Parameters are ordered as the SQL uses them: the four SET values, then the WHERE id. An id
   * that matches no row changes nothing and raises no error here.
   */
  public fun updateSpecies(
    pt: String,
    en: String,
    es: String,
    active: Boolean,
    id: Int,
  ): QueryResult<Long> {
    // trimMargin strips the leading | and the indentation, leaving the bare UPDATE statement. The
    // count 5 must equal the number of ? placeholders.
    val result = driver.execute(-1560412635, """
        |UPDATE SpeciesEntity SET pt=?, en=?, es=?, active=? WHERE id=?
        """.trimMargin(), 5) {
          bindString(0, pt)
          bindString(1, en)
          bindString(2, es)
          bindBoolean(3, active)
          // The id is encoded through the same adapter that loadSpecies uses, so the WHERE matches
          // rows stored by insertSpecies.
          bindLong(4, SpeciesEntityAdapter.idAdapter.encode(id))
    }
    // Besides SpeciesEntity, this notifies listeners on BreedEntity and PatientEntity, so breed
    // queries re-run after a species edit. insertSpecies notifies only SpeciesEntity.
    notifyQueries(-1560412635) { emit ->
      emit("BreedEntity")
      emit("PatientEntity")
      emit("SpeciesEntity")
    }
    return result
  }

  /**
   * The id comes from the entity, so the caller picks it. The database is not asked to assign one.
   */
  public fun insertSpecies(SpeciesEntity: SpeciesEntity): QueryResult<Long> {
    val result = driver.execute(-575969739,
        """INSERT INTO SpeciesEntity (id, pt, en, es, active) VALUES (?, ?, ?, ?, ?)""", 5) {
          bindLong(0, SpeciesEntityAdapter.idAdapter.encode(SpeciesEntity.id))
          bindString(1, SpeciesEntity.pt)
          bindString(2, SpeciesEntity.en)
          bindString(3, SpeciesEntity.es)
          bindBoolean(4, SpeciesEntity.active)
    }
    notifyQueries(-575969739) { emit ->
      emit("SpeciesEntity")
    }
    return result
  }

  /**
   * Binds all seven columns in the INSERT order, with both ids encoded through their adapters.
   * Afterwards it notifies only BreedEntity listeners.
   */
  public fun insertBreed(BreedEntity: BreedEntity): QueryResult<Long> {
    val result = driver.execute(-1862047571,
        """INSERT INTO BreedEntity (id, speciesId, pt, en, es, rawVariants, active) VALUES (?, ?, ?, ?, ?, ?, ?)""",
        7) {
          bindLong(0, BreedEntityAdapter.idAdapter.encode(BreedEntity.id))
          bindLong(1, BreedEntityAdapter.speciesIdAdapter.encode(BreedEntity.speciesId))
          bindString(2, BreedEntity.pt)
          bindString(3, BreedEntity.en)
          bindString(4, BreedEntity.es)
          bindString(5, BreedEntity.rawVariants)
          bindBoolean(6, BreedEntity.active)
    }
    notifyQueries(-1862047571) { emit ->
      emit("BreedEntity")
    }
    return result
  }

  /**
   * speciesId is updatable, so a breed can be moved to another species. Afterwards
   * loadAllBreedsFromSpecies for both the old and the new species re-runs, because both watch
   * BreedEntity.
   */
  public fun updateBreed(
    speciesId: Int,
    pt: String,
    en: String,
    es: String,
    rawVariants: String,
    active: Boolean,
    id: Int,
  ): QueryResult<Long> {
    val result = driver.execute(1962622109, """
        |UPDATE BreedEntity SET speciesId=?, pt=?, en=?, es=?, rawVariants=?, active=? WHERE id=?
        """.trimMargin(), 7) {
          bindLong(0, BreedEntityAdapter.speciesIdAdapter.encode(speciesId))
          bindString(1, pt)
          bindString(2, en)
          bindString(3, es)
          bindString(4, rawVariants)
          bindBoolean(5, active)
          bindLong(6, BreedEntityAdapter.idAdapter.encode(id))
    }
    // PatientEntity is notified as well as BreedEntity. SpeciesEntity is not, so species queries
    // do not re-run after a breed edit.
    notifyQueries(1962622109) { emit ->
      emit("BreedEntity")
      emit("PatientEntity")
    }
    return result
  }

  /**
   * The nullable name and variant fields are bound directly, so a null value is stored as NULL.
   * active and suggestedDosageUnit are always bound as non-null.
   */
  public fun insertDrug(DrugEntity: DrugEntity): QueryResult<Long> {
    val result = driver.execute(909825351,
        """INSERT INTO DrugEntity (id, pt, variantsPt, en, variantsEn, es, variantsEs, active, classification, suggestedDosageUnit) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        10) {
          bindLong(0, DrugEntityAdapter.idAdapter.encode(DrugEntity.id))
          bindString(1, DrugEntity.pt)
          bindString(2, DrugEntity.variantsPt)
          bindString(3, DrugEntity.en)
          bindString(4, DrugEntity.variantsEn)
          bindString(5, DrugEntity.es)
          bindString(6, DrugEntity.variantsEs)
          bindBoolean(7, DrugEntity.active)
          // The list is encoded with the adapter that loadAllDrugs uses to decode it, keeping the
          // stored form consistent between the two.
          bindString(8, DrugEntityAdapter.classificationAdapter.encode(DrugEntity.classification))
          bindString(9, DrugEntity.suggestedDosageUnit)
    }
    notifyQueries(909825351) { emit ->
      emit("DrugEntity")
    }
    return result
  }

  /**
   * The parameter order follows the SQL: the nine SET values first, the id last. This is why id is
   * the final argument even though it is the table's first column.
   */
  public fun updateDrug(
    pt: String?,
    variantsPt: String?,
    en: String?,
    variantsEn: String?,
    es: String?,
    variantsEs: String?,
    active: Boolean,
    classification: List<Int>,
    suggestedDosageUnit: String,
    id: Int,
  ): QueryResult<Long> {
    // The statement spans two margin lines, and trimMargin keeps the line break between them. SQL
    // treats that break as whitespace, so the statement stays valid.
    val result = driver.execute(-352271529, """
        |UPDATE DrugEntity SET pt=?, variantsPt=?, en=?, variantsEn=?, es=?, variantsEs=?, active=?, classification=?,
        |suggestedDosageUnit=? WHERE id=?
        """.trimMargin(), 10) {
          bindString(0, pt)
          bindString(1, variantsPt)
          bindString(2, en)
          bindString(3, variantsEn)
          bindString(4, es)
          bindString(5, variantsEs)
          bindBoolean(6, active)
          bindString(7, DrugEntityAdapter.classificationAdapter.encode(classification))
          bindString(8, suggestedDosageUnit)
          bindLong(9, DrugEntityAdapter.idAdapter.encode(id))
    }
    // Listeners on DrugInfusionEntity are notified alongside DrugEntity, so queries over that
    // table re-run after a drug edit. insertDrug notifies only DrugEntity.
    notifyQueries(-352271529) { emit ->
      emit("DrugEntity")
      emit("DrugInfusionEntity")
    }
    return result
  }

  /**
   * Inserts a row with a caller-chosen id and nullable names. Only DrugClassificationEntity
   * listeners are notified.
   */
  public fun insertDrugClassification(DrugClassificationEntity: DrugClassificationEntity):
      QueryResult<Long> {
    val result = driver.execute(520981773,
        """INSERT INTO DrugClassificationEntity (id, pt, en, es) VALUES (?, ?, ?, ?)""", 4) {
          bindLong(0,
              DrugClassificationEntityAdapter.idAdapter.encode(DrugClassificationEntity.id))
          bindString(1, DrugClassificationEntity.pt)
          bindString(2, DrugClassificationEntity.en)
          bindString(3, DrugClassificationEntity.es)
    }
    notifyQueries(520981773) { emit ->
      emit("DrugClassificationEntity")
    }
    return result
  }

  /**
   * Overwrites all three names. Passing null for one of them stores NULL rather than leaving the
   * old value in place.
   */
  public fun updateDrugClassification(
    pt: String?,
    en: String?,
    es: String?,
    id: Int,
  ): QueryResult<Long> {
    val result = driver.execute(831627037,
        """UPDATE DrugClassificationEntity SET pt=?,en=?,es=? WHERE id=?""", 4) {
          bindString(0, pt)
          bindString(1, en)
          bindString(2, es)
          bindLong(3, DrugClassificationEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(831627037) { emit ->
      emit("DrugClassificationEntity")
    }
    return result
  }

  /**
   * drugIds is encoded to its stored string form before binding, and name may be bound as NULL.
   */
  public fun insertDrugCombination(DrugCombinationEntity: DrugCombinationEntity):
      QueryResult<Long> {
    val result = driver.execute(-1357067512,
        """INSERT INTO DrugCombinationEntity (id, drugIds, name) VALUES (?, ?, ?)""", 3) {
          bindLong(0, DrugCombinationEntityAdapter.idAdapter.encode(DrugCombinationEntity.id))
          bindString(1,
              DrugCombinationEntityAdapter.drugIdsAdapter.encode(DrugCombinationEntity.drugIds))
          bindString(2, DrugCombinationEntity.name)
    }
    notifyQueries(-1357067512) { emit ->
      emit("DrugCombinationEntity")
    }
    return result
  }

  /**
   * Replaces the whole drugIds list; it does not merge with the list already stored. An empty list
   * is stored in whatever form drugIdsAdapter encodes it.
   */
  public fun updateDrugCombination(
    drugIds: List<Int>,
    name: String?,
    id: Int,
  ): QueryResult<Long> {
    val result = driver.execute(1611690744,
        """UPDATE DrugCombinationEntity SET drugIds=?, name=? WHERE id=?""", 3) {
          bindString(0, DrugCombinationEntityAdapter.drugIdsAdapter.encode(drugIds))
          bindString(1, name)
          bindLong(2, DrugCombinationEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(1611690744) { emit ->
      emit("DrugCombinationEntity")
    }
    return result
  }

  /**
   * Inserts one row keyed by versionType. No id column is involved, and the type is stored through
   * versionTypeAdapter's string encoding.
   */
  public fun insertDbVersion(versionType: DbVersionType, version: Int): QueryResult<Long> {
    val result = driver.execute(-1400305357,
        """INSERT INTO DbVersion(versionType, version) VALUES (?,?)""", 2) {
          bindString(0, DbVersionAdapter.versionTypeAdapter.encode(versionType))
          bindLong(1, DbVersionAdapter.versionAdapter.encode(version))
    }
    notifyQueries(-1400305357) { emit ->
      emit("DbVersion")
    }
    return result
  }

  /**
   * version is bound before versionType to follow the SQL, where SET comes before WHERE. If no row
   * exists for the type, nothing is updated and loadDbVersion keeps returning no rows.
   */
  public fun updateDbVersion(version: Int, versionType: DbVersionType): QueryResult<Long> {
    val result = driver.execute(1737844003, """UPDATE DbVersion SET version=? WHERE versionType=?""", 2) {
          bindLong(0, DbVersionAdapter.versionAdapter.encode(version))
          bindString(1, DbVersionAdapter.versionTypeAdapter.encode(versionType))
    }
    notifyQueries(1737844003) { emit ->
      emit("DbVersion")
    }
    return result
  }

  /**
   * The listener is registered on SpeciesEntity only. Writes that emit SpeciesEntity, namely
   * insertSpecies and updateSpecies, make this query re-run.
   */
  private inner class LoadSpeciesQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("SpeciesEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("SpeciesEntity", listener = listener)
    }

    /**
     * Binds the id again on every execution, so a re-run after a notification sees the current
     * rows. The count 1 matches the single placeholder.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(41671656,
        """SELECT SpeciesEntity.id, SpeciesEntity.pt, SpeciesEntity.en, SpeciesEntity.es, SpeciesEntity.active FROM SpeciesEntity WHERE id = ?""",
        mapper, 1) {
      bindLong(0, SpeciesEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "StaticData.sq:loadSpecies"
  }

  /**
   * Shares the SpeciesEntity listener with loadSpecies, so an inserted species flips this check
   * from no rows to one row on the next run.
   */
  private inner class SpeciesExistsQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("SpeciesEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("SpeciesEntity", listener = listener)
    }

    /**
     * Returns a constant 1 for each matching row and reads no real column values.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(955541162, """SELECT 1 FROM SpeciesEntity WHERE id=?""", mapper, 1) {
      bindLong(0, SpeciesEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "StaticData.sq:speciesExists"
  }

  /**
   * Listens on BreedEntity only. updateSpecies also emits BreedEntity, so this query re-runs after
   * a species edit too.
   */
  private inner class LoadAllBreedsFromSpeciesQuery<out T : Any>(
    public val speciesId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("BreedEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("BreedEntity", listener = listener)
    }

    /**
     * The WHERE uses speciesId, not id, so the result can hold any number of rows, including none.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(657630310,
        """SELECT BreedEntity.id, BreedEntity.speciesId, BreedEntity.pt, BreedEntity.en, BreedEntity.es, BreedEntity.rawVariants, BreedEntity.active FROM BreedEntity WHERE speciesId = ?""",
        mapper, 1) {
      bindLong(0, BreedEntityAdapter.speciesIdAdapter.encode(speciesId))
    }

    override fun toString(): String = "StaticData.sq:loadAllBreedsFromSpecies"
  }

  /**
   * Registers on BreedEntity, which insertBreed and updateBreed both notify.
   */
  private inner class LoadBreedQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("BreedEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("BreedEntity", listener = listener)
    }

    /**
     * Binds the encoded breed id into the single WHERE placeholder each time the query runs.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(114011936,
        """SELECT BreedEntity.id, BreedEntity.speciesId, BreedEntity.pt, BreedEntity.en, BreedEntity.es, BreedEntity.rawVariants, BreedEntity.active FROM BreedEntity WHERE id = ?""",
        mapper, 1) {
      bindLong(0, BreedEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "StaticData.sq:loadBreed"
  }

  /**
   * Yields one row of 1L when the breed exists. Re-runs on any BreedEntity notification.
   */
  private inner class BreedExistsQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("BreedEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("BreedEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(39078242, """SELECT 1 FROM BreedEntity WHERE id=?""", mapper, 1) {
      bindLong(0, BreedEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "StaticData.sq:breedExists"
  }

  /**
   * Listens on DrugEntity, which both insertDrug and updateDrug emit.
   */
  private inner class DrugExistsQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DrugEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DrugEntity", listener = listener)
    }

    /**
     * A missing drug id yields no rows, and a present one yields a single 1L.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1360311446, """SELECT 1 FROM DrugEntity WHERE id=?""", mapper, 1) {
      bindLong(0, DrugEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "StaticData.sq:drugExists"
  }

  /**
   * Listens on DrugClassificationEntity, the only table that insertDrugClassification and
   * updateDrugClassification notify.
   */
  private inner class DrugClassificationExistsQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DrugClassificationEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DrugClassificationEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(849147504,
        """SELECT 1 FROM DrugClassificationEntity WHERE id=?""", mapper, 1) {
      bindLong(0, DrugClassificationEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "StaticData.sq:drugClassificationExists"
  }

  /**
   * Listens on DrugCombinationEntity, which both combination writes notify.
   */
  private inner class DrugCombinationExistsQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DrugCombinationEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DrugCombinationEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(997644349,
        """SELECT 1 FROM DrugCombinationEntity WHERE id=?""", mapper, 1) {
      bindLong(0, DrugCombinationEntityAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "StaticData.sq:drugCombinationExists"
  }

  /**
   * Listens on DbVersion, which insertDbVersion and updateDbVersion both notify. After either
   * write, a watcher of loadDbVersion sees the new number.
   */
  private inner class LoadDbVersionQuery<out T : Any>(
    public val versionType: DbVersionType,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DbVersion", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DbVersion", listener = listener)
    }

    /**
     * The version type is encoded to its stored string form before binding. Only the version
     * column is returned, and the mapper in loadDbVersion decodes it to Int.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-552411610, """SELECT version FROM DbVersion WHERE versionType = ?""",
        mapper, 1) {
      bindString(0, DbVersionAdapter.versionTypeAdapter.encode(versionType))
    }

    /**
     * Labels the query with the source file and query name, for example when logging.
     */
    override fun toString(): String = "StaticData.sq:loadDbVersion"
  }
}
