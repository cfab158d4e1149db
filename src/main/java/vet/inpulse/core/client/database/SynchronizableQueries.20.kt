package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.uuid.Uuid

public class SynchronizableQueries(
  driver: SqlDriver,
  private val EstablishmentEntityAdapter: EstablishmentEntity.Adapter,
  private val OwnerEntityAdapter: OwnerEntity.Adapter,
  private val VeterinarianEntityAdapter: VeterinarianEntity.Adapter,
  private val RecordEntityAdapter: RecordEntity.Adapter,
  private val OrganizationAdapter: Organization.Adapter,
) : TransacterImpl(driver) {
    private fun bindOwnerSyncOrgId(orgId: Uuid?, queries: SynchronizableQueries,
            statement: SqlPreparedStatement) {
        var parameterIndex = 0
        statement.bindString(parameterIndex++, orgId?.let { queries.OwnerEntityAdapter.orgIdAdapter.encode(it) })
    }

    // Tables whose queries are notified after forceOwnerSync.
    private fun emitOwnerSyncTables(table: (String) -> Unit) {
        table("OwnerEntity")
        table("PatientEntity")
    }

    private fun bindEstablishmentSyncOrgId(orgId: Uuid?, queries: SynchronizableQueries,
            statement: SqlPreparedStatement) {
        var parameterIndex = 0
        statement.bindString(parameterIndex++, orgId?.let {
                queries.EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
    }

    private fun emitEstablishmentSyncTables(table: (String) -> Unit) {
        table("EstablishmentEntity")
        table("RecordEntity")
    }

    private fun bindVeterinarianSyncOrgId(orgId: Uuid?, queries: SynchronizableQueries,
            statement: SqlPreparedStatement) {
        var parameterIndex = 0
        statement.bindString(parameterIndex++, orgId?.let {
                queries.VeterinarianEntityAdapter.orgIdAdapter.encode(it) })
    }

    private fun emitVeterinarianSyncTables(table: (String) -> Unit) {
        table("AnestheticRecordEntity")
        table("EcgRecordEntity")
        table("EcgReportEntity")
        table("RecordEntity")
        table("VeterinarianEntity")
    }

    private fun bindRecordSyncOrgId(orgId: Uuid?, queries: SynchronizableQueries,
            statement: SqlPreparedStatement) {
        var parameterIndex = 0
        statement.bindString(parameterIndex++, orgId?.let {
                queries.RecordEntityAdapter.orgIdAdapter.encode(it) })
    }

    private fun emitRecordSyncTables(table: (String) -> Unit) {
        table("AnestheticRecordEntity")
        table("DrugInfusionEntity")
        table("EcgRecordEntity")
        table("MonitorEventEntity")
        table("NibpRecordEntity")
        table("NibpResultEntity")
        table("RecordEntity")
        table("TelemedicineReportRequestEntity")
    }

    private fun emitEcgReportSyncTables(table: (String) -> Unit) {
        table("EcgReportEntity")
    }

    private inner class LoadEstablishmentQuery<out T : Any>(
        public val id: Uuid,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("EstablishmentEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("EstablishmentEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-675671348,
            """SELECT EstablishmentEntity.id, EstablishmentEntity.name, EstablishmentEntity.address, EstablishmentEntity.legalName, EstablishmentEntity.orgId, EstablishmentEntity.lastModified, EstablishmentEntity.deleted, EstablishmentEntity.logoUrl, EstablishmentEntity.serverLastSyncTime, EstablishmentEntity.syncError, EstablishmentEntity.registrationType, EstablishmentEntity.registrationValue, EstablishmentEntity.phoneNumbers, EstablishmentEntity.extraData FROM EstablishmentEntity WHERE id = ?""",
            mapper, 1) {
            bindLoadEstablishmentId(this@SynchronizableQueries, this@LoadEstablishmentQuery, this)
        }

        override fun toString(): String = "Synchronizable.sq:loadEstablishment"
    }

    private fun bindLoadEstablishmentId(queries: SynchronizableQueries,
            query: LoadEstablishmentQuery<*>, statement: SqlPreparedStatement) {
        var parameterIndex = 0
        statement.bindString(parameterIndex++, queries.EstablishmentEntityAdapter.idAdapter.encode(query.id))
    }

    private inner class LoadEstablishmentMaxServerLastSyncTimeQuery<out T : Any>(
        public val orgId: Uuid?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("EstablishmentEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("EstablishmentEntity", listener = listener)
        }

        // "IS" lets a null orgId match rows whose orgId is NULL.
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null,
            """SELECT MAX(serverLastSyncTime) FROM EstablishmentEntity WHERE orgId${ if (orgId == null) " IS " else "=" }?""",
            mapper, 1) {
            var parameterIndex = 0
            bindString(parameterIndex++, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
        }

        override fun toString(): String = "Synchronizable.sq:loadEstablishmentMaxServerLastSyncTime"
    }

    private inner class ListEstablishmentIdsWithServerSyncTimeQuery<out T : Any>(
        public val orgId: Uuid?,
        public val serverLastSyncTime: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("EstablishmentEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("EstablishmentEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null,
            """SELECT id FROM EstablishmentEntity WHERE orgId${ if (orgId == null) " IS " else "=" }? AND serverLastSyncTime=?""",
            mapper, 2) {
            var parameterIndex = 0
            bindString(parameterIndex++, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
            bindLong(parameterIndex++, serverLastSyncTime)
        }

        override fun toString(): String = "Synchronizable.sq:listEstablishmentIdsWithServerSyncTime"
    }

    private inner class ListAllNonDeletedEstablishmentsQuery<out T : Any>(
        public val orgId: Uuid?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("EstablishmentEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("EstablishmentEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null,
            """SELECT EstablishmentEntity.id, EstablishmentEntity.name, EstablishmentEntity.address, EstablishmentEntity.legalName, EstablishmentEntity.orgId, EstablishmentEntity.lastModified, EstablishmentEntity.deleted, EstablishmentEntity.logoUrl, EstablishmentEntity.serverLastSyncTime, EstablishmentEntity.syncError, EstablishmentEntity.registrationType, EstablishmentEntity.registrationValue, EstablishmentEntity.phoneNumbers, EstablishmentEntity.extraData FROM EstablishmentEntity WHERE orgId ${
            if (orgId == null) "IS" else "=" } ? AND deleted = 0""",
            mapper, 1) {
            var parameterIndex = 0
            bindString(parameterIndex++, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
        }

        override fun toString(): String = "Synchronizable.sq:listAllNonDeletedEstablishments"
    }

    private fun bindRemoveOrganizationId(queries: SynchronizableQueries, id: Uuid,
            statement: SqlPreparedStatement) {
        var parameterIndex = 0
        statement.bindString(parameterIndex++, queries.OrganizationAdapter.idAdapter.encode(id))
    }

    private fun emitRemoveOrganizationTables(table: (String) -> Unit) {
        table("DrugInfusionEntity")
        table("EstablishmentEntity")
        table("MonitorEventEntity")
        table("NibpResultEntity")
        table("OrgConfigurationEntity")
        table("Organization")
        table("OrganizationUser")
        table("OwnerEntity")
        table("PatientEntity")
        table("RecordEntity")
        table("TelemedicineReportRequestEntity")
        table("VeterinarianEntity")
    }
}
