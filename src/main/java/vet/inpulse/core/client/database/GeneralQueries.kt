/*
 * Gives typed reads and writes over a SqlDriver for organization users, organizations and
 * per-organization configuration values, and moves patients, veterinarians, establishments and
 * records between organizations. Each read returns a Query object that runs its SQL when executed
 * and listens on the tables it reads. Each write calls driver.execute and then notifyQueries with
 * the tables it touches, so listening queries re-run. Uuid columns go through the injected
 * adapters: encoded to strings when bound and decoded when read. A nullable organization id
 * switches the SQL between "IS ?" and "= ?", so that null matches rows whose column is NULL.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.uuid.Uuid

/**
 * Holds one adapter per table whose Uuid columns are stored as strings, and inherits notifyQueries
 * from TransacterImpl to signal table changes.
 */
class GeneralQueries(
  driver: SqlDriver,
  private val OrganizationUserAdapter: OrganizationUser.Adapter,
  private val OrganizationAdapter: Organization.Adapter,
  private val OrgConfigurationEntityAdapter: OrgConfigurationEntity.Adapter,
  private val PatientEntityAdapter: PatientEntity.Adapter,
  private val VeterinarianEntityAdapter: VeterinarianEntity.Adapter,
  private val EstablishmentEntityAdapter: EstablishmentEntity.Adapter,
  private val RecordEntityAdapter: RecordEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * The mapper receives column 0 as is and column 1 decoded into a Uuid; the `!!` calls throw if
   * either column is NULL.
   */
  public fun <T : Any> loadUserByAccountId(userAccountId: String, mapper: (
    userAccountId: String,
    organizationId: Uuid,
  ) -> T): Query<T> = LoadUserByAccountIdQuery(userAccountId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      OrganizationUserAdapter.organizationIdAdapter.decode(cursor.getString(1)!!)
    )
  }

  /**
   * Uses a default mapper that wraps the two columns in an OrganizationUser.
   */
  public fun loadUserByAccountId(userAccountId: String): Query<OrganizationUser> =
      loadUserByAccountId(userAccountId) { userAccountId_, organizationId ->
    OrganizationUser(
      userAccountId_,
      organizationId
    )
  }

  /**
   * Returns the decoded id when a row has the given id, and an empty result when none does.
   */
  public fun loadOrganization(id: Uuid): Query<Uuid> = LoadOrganizationQuery(id) { cursor ->
    OrganizationAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Listens on the Organization table, so any write that emits Organization makes this query
   * re-run.
   */
  public fun loadAllOrganizations(): Query<Uuid> = Query(422532403, arrayOf("Organization"),
      driver, "General.sq", "loadAllOrganizations", "SELECT Organization.id FROM Organization")
      { cursor ->
    OrganizationAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * The value column may be NULL, so the mapper gets a String? and no `!!` is applied.
   */
  public fun <T : Any> loadOrgConfiguration(
    configuration: String,
    organizationId: Uuid?,
    mapper: (value_: String?) -> T,
  ): Query<T> = LoadOrgConfigurationQuery(configuration, organizationId) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  public fun loadOrgConfiguration(configuration: String, organizationId: Uuid?):
      Query<LoadOrgConfiguration> = loadOrgConfiguration(configuration, organizationId) { value_ ->
    LoadOrgConfiguration(
      value_
    )
  }

  /**
   * INSERT OR REPLACE swaps in the new row when it conflicts with an existing row on a unique key,
   * instead of failing.
   */
  public fun saveUser(OrganizationUser: OrganizationUser): QueryResult<Long> {
    val result = driver.execute(-464835946,
        """INSERT OR REPLACE INTO OrganizationUser (userAccountId, organizationId) VALUES (?, ?)""",
        2) {
      var parameterIndex = 0
      bindString(parameterIndex++, OrganizationUser.userAccountId)
      bindString(parameterIndex++,
          OrganizationUserAdapter.organizationIdAdapter.encode(OrganizationUser.organizationId))
    }
    // The notification comes after execute, so a listener that re-runs its query sees the row that
    // was just written.
    notifyQueries(-464835946) { emit ->
      emit("OrganizationUser")
    }
    return result
  }

  /**
   * Deleting an account id that is not present affects zero rows, and listeners on
   * OrganizationUser are still notified.
   */
  public fun deleteUser(userAccountId: String): QueryResult<Long> {
    val result = driver.execute(607974468,
        """DELETE FROM OrganizationUser WHERE userAccountId = ?""", 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, userAccountId)
    }
    notifyQueries(607974468) { emit ->
      emit("OrganizationUser")
    }
    return result
  }

  /**
   * A plain INSERT, unlike saveUser, fails when the new id conflicts with an existing unique key.
   */
  public fun insertOrganization(Organization: Organization): QueryResult<Long> {
    val result = driver.execute(1239188666, """INSERT INTO Organization (id) VALUES (?)""", 1) {
          var parameterIndex = 0
          bindString(parameterIndex++, OrganizationAdapter.idAdapter.encode(Organization.id))
        }
    notifyQueries(1239188666) { emit ->
      emit("Organization")
    }
    return result
  }

  public fun deleteOrganization(id: Uuid): QueryResult<Long> {
    val result = driver.execute(1008430252, """DELETE FROM Organization WHERE id = ?""", 1) {
          var parameterIndex = 0
          bindString(parameterIndex++, OrganizationAdapter.idAdapter.encode(id))
        }
    // Notifies listeners on all twelve listed tables, not only on Organization, so queries over
    // each of those tables re-run after an organization is deleted.
    notifyQueries(1008430252) { emit ->
      emit("DrugInfusionEntity")
      emit("EstablishmentEntity")
      emit("MonitorEventEntity")
      emit("NibpResultEntity")
      emit("OrgConfigurationEntity")
      emit("Organization")
      emit("OrganizationUser")
      emit("OwnerEntity")
      emit("PatientEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
      emit("VeterinarianEntity")
    }
    return result
  }

  public fun saveOrgConfiguration(OrgConfigurationEntity: OrgConfigurationEntity):
      QueryResult<Long> {
    val result = driver.execute(-1735348547,
        """REPLACE INTO OrgConfigurationEntity (organizationId, configuration, value) VALUES (?, ?, ?)""",
        3) {
      var parameterIndex = 0
      bindString(parameterIndex++,
          OrgConfigurationEntity.organizationId?.let { OrgConfigurationEntityAdapter.organizationIdAdapter.encode(it) })
      bindString(parameterIndex++, OrgConfigurationEntity.configuration)
      bindString(parameterIndex++, OrgConfigurationEntity.value_)
    }
    notifyQueries(-1735348547) { emit ->
      emit("OrgConfigurationEntity")
    }
    return result
  }

  /**
   * Passes null as the statement identifier because the SQL text depends on the argument. For
   * example, a null organizationId gives "organizationId IS ?" bound to NULL, which matches rows
   * with no organization, while "= NULL" would match none.
   */
  public fun deleteAllOrgConfigurations(organizationId: Uuid?): QueryResult<Long> {
    val result = driver.execute(null,
        """DELETE FROM OrgConfigurationEntity WHERE organizationId${if (organizationId == null) " IS " else "="}?""",
        1) {
      var parameterIndex = 0
      bindString(parameterIndex++,
          organizationId?.let { OrgConfigurationEntityAdapter.organizationIdAdapter.encode(it) })
    }
    // Uses a fixed notification id even though the statement itself was run without one.
    notifyQueries(1932056857) { emit ->
      emit("OrgConfigurationEntity")
    }
    return result
  }

  /**
   * orgId is the value to write and orgId_ is the current value to match. For example,
   * moveAllPatientsFromOrg(B, A) sets orgId to B on every patient whose orgId is A; passing null
   * as orgId_ moves patients that have no organization.
   */
  public fun moveAllPatientsFromOrg(orgId: Uuid?, orgId_: Uuid?): QueryResult<Long> {
    val result = driver.execute(null,
        """UPDATE PatientEntity SET orgId=? WHERE orgId${if (orgId_ == null) " IS " else "="}?""",
        2) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it) })
      bindString(parameterIndex++, orgId_?.let { PatientEntityAdapter.orgIdAdapter.encode(it) })
    }
    // Notifies listeners on RecordEntity as well as PatientEntity.
    notifyQueries(2132185578) { emit ->
      emit("PatientEntity")
      emit("RecordEntity")
    }
    return result
  }

  /**
   * Has the same argument order and null handling as moveAllPatientsFromOrg, applied to
   * VeterinarianEntity.
   */
  public fun moveAllVeterinariansFromOrg(orgId: Uuid?, orgId_: Uuid?): QueryResult<Long> {
    val result = driver.execute(null,
        """UPDATE VeterinarianEntity SET orgId=? WHERE orgId${if (orgId_ == null) " IS " else "="}?""",
        2) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
      bindString(parameterIndex++, orgId_?.let { VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
    }
    notifyQueries(1830284759) { emit ->
      emit("AnestheticRecordEntity")
      emit("EcgRecordEntity")
      emit("EcgReportEntity")
      emit("RecordEntity")
      emit("VeterinarianEntity")
    }
    return result
  }

  /**
   * Has the same argument order and null handling as moveAllPatientsFromOrg, applied to
   * EstablishmentEntity.
   */
  public fun moveAllEstablishmentsFromOrg(orgId: Uuid?, orgId_: Uuid?): QueryResult<Long> {
    val result = driver.execute(null,
        """UPDATE EstablishmentEntity SET orgId=? WHERE orgId${if (orgId_ == null) " IS " else "="}?""",
        2) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
      bindString(parameterIndex++, orgId_?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
    }
    notifyQueries(-1736400772) { emit ->
      emit("EstablishmentEntity")
      emit("RecordEntity")
    }
    return result
  }

  /**
   * Has the same argument order and null handling as moveAllPatientsFromOrg, applied to
   * RecordEntity. It notifies listeners on the eight tables listed below.
   */
  public fun moveAllRecordsFromOrg(orgId: Uuid?, orgId_: Uuid?): QueryResult<Long> {
    val result = driver.execute(null,
        """UPDATE RecordEntity SET orgId=? WHERE orgId${if (orgId_ == null) " IS " else "="}?""",
        2) {
      var parameterIndex = 0
      bindString(parameterIndex++, orgId?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
      bindString(parameterIndex++, orgId_?.let { RecordEntityAdapter.orgIdAdapter.encode(it) })
    }
    notifyQueries(-925497990) { emit ->
      emit("AnestheticRecordEntity")
      emit("DrugInfusionEntity")
      emit("EcgRecordEntity")
      emit("MonitorEventEntity")
      emit("NibpRecordEntity")
      emit("NibpResultEntity")
      emit("RecordEntity")
      emit("TelemedicineReportRequestEntity")
    }
    return result
  }

  /**
   * An inner class so that it can use the outer driver. It keeps the bound account id, so each run
   * of the query uses the same parameter.
   */
  private inner class LoadUserByAccountIdQuery<out T : Any>(
    public val userAccountId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers the listener only on OrganizationUser, so writes that emit that table invalidate
     * this query.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("OrganizationUser", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("OrganizationUser", listener = listener)
    }

    /**
     * Runs on every execution of the Query and binds userAccountId as the single parameter.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(991330962,
        """SELECT OrganizationUser.userAccountId, OrganizationUser.organizationId FROM OrganizationUser WHERE userAccountId = ?""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, userAccountId)
    }

    override fun toString(): String = "General.sq:loadUserByAccountId"
  }

  private inner class LoadOrganizationQuery<out T : Any>(
    public val id: Uuid,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Organization", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Organization", listener = listener)
    }

    /**
     * Encodes the stored id through the same adapter that decodes the result column.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1154309863, """SELECT Organization.id FROM Organization WHERE id = ?""",
        mapper, 1) {
      var parameterIndex = 0
      bindString(parameterIndex++, OrganizationAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "General.sq:loadOrganization"
  }

  private inner class LoadOrgConfigurationQuery<out T : Any>(
    public val configuration: String,
    public val organizationId: Uuid?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("OrgConfigurationEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("OrgConfigurationEntity", listener = listener)
    }

    /**
     * Passes a null identifier because the comparison operator, and so the SQL text, changes with
     * organizationId. A null id matches global rows through "IS".
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT value FROM OrgConfigurationEntity WHERE configuration = ? AND organizationId ${if (organizationId == null) "IS" else "="} ?""",
        mapper, 2) {
      // Binds configuration first and the encoded organization id second, matching the order of
      // the placeholders.
      var parameterIndex = 0
      bindString(parameterIndex++, configuration)
      bindString(parameterIndex++,
          organizationId?.let { OrgConfigurationEntityAdapter.organizationIdAdapter.encode(it) })
    }

    /**
     * Gives the source file and query name as the text returned by toString.
     */
    override fun toString(): String = "General.sq:loadOrgConfiguration"
  }
}
