package vet.inpulse.core.client.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid

class SynchronizableQueries(
    driver: SqlDriver,
    private val EstablishmentEntityAdapter: EstablishmentEntity.Adapter,
    private val PatientEntityAdapter: PatientEntity.Adapter,
) : TransacterImpl(driver) {
    private inner class LoadEstablishmentsToBeUploadedQuery<out T : Any>(
        public val orgId: Uuid?,
        public val id: Collection<Uuid>,
        public val value: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("EstablishmentEntity", listener = listener)
        }


        override fun removeListener(listener: Listener) {
            driver.removeListener("EstablishmentEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null, """
            |SELECT EstablishmentEntity.id, EstablishmentEntity.name, EstablishmentEntity.address, EstablishmentEntity.legalName, EstablishmentEntity.orgId, EstablishmentEntity.lastModified, EstablishmentEntity.deleted, EstablishmentEntity.logoUrl, EstablishmentEntity.serverLastSyncTime, EstablishmentEntity.syncError, EstablishmentEntity.registrationType, EstablishmentEntity.registrationValue, EstablishmentEntity.phoneNumbers, EstablishmentEntity.extraData FROM EstablishmentEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND serverLastSyncTime=0 AND lastModified>0 AND id NOT IN ${createArguments(id.size)} LIMIT ?
            """.trimMargin(), mapper, 2 + id.size) {
                var parameterIndex = 0
                bindString(parameterIndex++, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
                id.forEach { bindString(parameterIndex++, EstablishmentEntityAdapter.idAdapter.encode(it)) }
                bindLong(parameterIndex++, value)
            }

        override fun toString(): String = "Synchronizable.sq:loadEstablishmentsToBeUploaded"
    }

    private inner class LoadFailedEstablishmentIdsQuery<out T : Any>(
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
            driver.executeQuery(null, """
            |SELECT id FROM EstablishmentEntity WHERE orgId${if (orgId == null) " IS " else "="}? AND syncError IS NOT NULL AND lastModified = 0
            """.trimMargin(), mapper, 1) {
                var parameterIndex = 0
                bindString(parameterIndex++, orgId?.let { EstablishmentEntityAdapter.orgIdAdapter.encode(it) })
            }

        override fun toString(): String = "Synchronizable.sq:loadFailedEstablishmentIds"
    }

    private inner class LoadPatientQuery<out T : Any>(
        public val id: Uuid,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("PatientEntity", listener = listener)
        }


        override fun removeListener(listener: Listener) {
            driver.removeListener("PatientEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-1518565510, """
            |SELECT PatientEntity.id, PatientEntity.name, PatientEntity.ownerName, PatientEntity.gender, PatientEntity.speciesId, PatientEntity.breedId, PatientEntity.birthDate, PatientEntity.weight, PatientEntity.orgId, PatientEntity.lastModified, PatientEntity.deleted, PatientEntity.customSpecies, PatientEntity.customBreed, PatientEntity.ownerId, PatientEntity.serverLastSyncTime, PatientEntity.syncError, PatientEntity.extraData FROM PatientEntity WHERE id = ?
            """.trimMargin(), mapper, 1) {
                var parameterIndex = 0
                bindString(parameterIndex++, PatientEntityAdapter.idAdapter.encode(id))
            }

        override fun toString(): String = "Synchronizable.sq:loadPatient"
    }

    private inner class ListAllNonDeletedPatientsQuery<out T : Any>(
        public val orgId: Uuid?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
                listener = listener)
        }


        override fun removeListener(listener: Listener) {
            driver.removeListener("PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
                listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null, """
            |SELECT PatientEntityItem.patientId, PatientEntityItem.patientName, PatientEntityItem.ownerId, PatientEntityItem.ownerName, PatientEntityItem.ownerNameFromPatient, PatientEntityItem.orgId, PatientEntityItem.speciesId, PatientEntityItem.breedId, PatientEntityItem.customSpecies, PatientEntityItem.customBreed, PatientEntityItem.breedPt, PatientEntityItem.breedEn, PatientEntityItem.breedEs, PatientEntityItem.breedVariants, PatientEntityItem.speciesPt, PatientEntityItem.speciesEn, PatientEntityItem.speciesEs, PatientEntityItem.patientSyncError, PatientEntityItem.patientLastModified FROM PatientEntityItem WHERE orgId${if (orgId == null) " IS " else "="}?
            """.trimMargin(), mapper, 1) {
                var parameterIndex = 0
                bindString(parameterIndex++, orgId?.let { PatientEntityAdapter.orgIdAdapter.encode(it) })
            }

        override fun toString(): String = "Synchronizable.sq:listAllNonDeletedPatients"
    }

    private inner class LoadPatientItemQuery<out T : Any>(
        public val patientId: Uuid,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
                listener = listener)
        }


        override fun removeListener(listener: Listener) {
            driver.removeListener("PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
                listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-54842963, """
            |SELECT PatientEntityItem.patientId, PatientEntityItem.patientName, PatientEntityItem.ownerId, PatientEntityItem.ownerName, PatientEntityItem.ownerNameFromPatient, PatientEntityItem.orgId, PatientEntityItem.speciesId, PatientEntityItem.breedId, PatientEntityItem.customSpecies, PatientEntityItem.customBreed, PatientEntityItem.breedPt, PatientEntityItem.breedEn, PatientEntityItem.breedEs, PatientEntityItem.breedVariants, PatientEntityItem.speciesPt, PatientEntityItem.speciesEn, PatientEntityItem.speciesEs, PatientEntityItem.patientSyncError, PatientEntityItem.patientLastModified FROM PatientEntityItem WHERE patientId = ?
            """.trimMargin(), mapper, 1) {
                var parameterIndex = 0
                bindString(parameterIndex++, PatientEntityAdapter.idAdapter.encode(patientId))
            }

        override fun toString(): String = "Synchronizable.sq:loadPatientItem"
    }

    private inner class LoadPatientsFromOwnerQuery<out T : Any>(
        public val ownerId: Uuid?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
                listener = listener)
        }


        override fun removeListener(listener: Listener) {
            driver.removeListener("PatientEntity", "OwnerEntity", "BreedEntity", "SpeciesEntity",
                listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null, """
            |SELECT PatientEntityItem.patientId, PatientEntityItem.patientName, PatientEntityItem.ownerId, PatientEntityItem.ownerName, PatientEntityItem.ownerNameFromPatient, PatientEntityItem.orgId, PatientEntityItem.speciesId, PatientEntityItem.breedId, PatientEntityItem.customSpecies, PatientEntityItem.customBreed, PatientEntityItem.breedPt, PatientEntityItem.breedEn, PatientEntityItem.breedEs, PatientEntityItem.breedVariants, PatientEntityItem.speciesPt, PatientEntityItem.speciesEn, PatientEntityItem.speciesEs, PatientEntityItem.patientSyncError, PatientEntityItem.patientLastModified FROM PatientEntityItem WHERE ownerId ${if (ownerId == null) "IS" else "="} ?
            """.trimMargin(), mapper, 1) {
                var parameterIndex = 0
                bindString(parameterIndex++, ownerId?.let { PatientEntityAdapter.ownerIdAdapter.encode(it) })
            }

        override fun toString(): String = "Synchronizable.sq:loadPatientsFromOwner"
    }
}
