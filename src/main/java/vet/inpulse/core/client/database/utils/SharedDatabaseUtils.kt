/*
 * Provides insert-or-update helpers on a SynchronizableQueries receiver for establishments,
 * patients, owners, veterinarians, ECG reports and records. Each single-table helper looks the row
 * up by id, then either rewrites every listed column for that id or inserts the whole entity. The
 * suspend helpers switch to the given dispatcher and turn any Exception into a failed Result
 * instead of throwing. The anesthetic, NIBP and ECG record helpers pass a closure object built
 * from the queries and both entities to transaction. upsertBaseRecord neither switches dispatcher
 * nor catches, so its exceptions reach its caller.
 */
package vet.inpulse.core.client.database.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import vet.inpulse.core.client.database.AnestheticRecordEntity
import vet.inpulse.core.client.database.EcgRecordEntity
import vet.inpulse.core.client.database.EcgReportEntity
import vet.inpulse.core.client.database.EstablishmentEntity
import vet.inpulse.core.client.database.NibpRecordEntity
import vet.inpulse.core.client.database.OwnerEntity
import vet.inpulse.core.client.database.PatientEntity
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.client.database.VeterinarianEntity

/**
 * The Result is success once either branch finishes without throwing, whichever branch ran.
 */
suspend fun SynchronizableQueries.upsertEstablishment(entity: EstablishmentEntity, dispatcher: CoroutineDispatcher): Result<Unit> = withContext(dispatcher) {
    try {
        // executeAsOneOrNull returns null when no row has this id, which selects the insert
        // branch. If the query returned more than one row it would throw, and the catch below
        // would report that as a failure.
        val exists = loadEstablishment(entity.id).executeAsOneOrNull() != null
        if (exists) {
            // The arguments are positional and must follow the update query's parameter order,
            // with id last as the row key. Two neighbouring values of the same type could be
            // swapped without a compile error, so a column change must update this list too.
            updateEstablishment(entity.name, entity.address, entity.registrationType, entity.registrationValue, entity.legalName,
                entity.orgId, entity.phoneNumbers, entity.lastModified, entity.deleted, entity.logoUrl, entity.serverLastSyncTime, entity.syncError, entity.extraData, entity.id)
        } else {
            insertEstablishment(entity)
        }
        Result.success(Unit)
    } catch (e: Exception) {
        // Nothing is rethrown, so callers learn about a failed lookup, update or insert only by
        // checking this Result.
        Result.failure(e)
    }
}

suspend fun SynchronizableQueries.upsertPatient(entity: PatientEntity, dispatcher: CoroutineDispatcher): Result<Unit> = withContext(dispatcher) {
    try {
        val exists = loadPatient(entity.id).executeAsOneOrNull() != null
        if (exists) {
            // ownerName and ownerId are both written from the entity, so the stored name is
            // whatever the caller supplies, not a value looked up from the owner row.
            updatePatient(entity.name, entity.ownerName, entity.ownerId, entity.gender, entity.speciesId, entity.customSpecies, entity.breedId,
                entity.customBreed, entity.birthDate, entity.weight, entity.orgId, entity.lastModified, entity.deleted, entity.serverLastSyncTime,
                entity.syncError, entity.extraData, entity.id)
        } else {
            insertPatient(entity)
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun SynchronizableQueries.upsertOwner(entity: OwnerEntity, dispatcher: CoroutineDispatcher): Result<Unit> = withContext(dispatcher) {
    try {
        val exists = loadOwner(entity.id).executeAsOneOrNull() != null
        if (exists) {
            // The same positional rule applies here: id must stay the final argument because the
            // update targets that row.
            updateOwner(entity.name, entity.gender, entity.registrationType, entity.registrationValue, entity.phoneNumbers, entity.email, entity.address,
                entity.orgId, entity.lastModified, entity.deleted, entity.serverLastSyncTime, entity.syncError, entity.extraData, entity.id)
        } else {
            insertOwner(entity)
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun SynchronizableQueries.upsertVeterinarian(entity: VeterinarianEntity, dispatcher: CoroutineDispatcher): Result<Unit> = withContext(dispatcher) {
    try {
        val exists = loadVeterinarian(entity.id).executeAsOneOrNull() != null
        if (exists) {
            // userId comes just before id, so a new column must go in before these two to keep id
            // as the last argument.
            updateVeterinarian(entity.name, entity.registrationType, entity.registrationValue, entity.email, entity.orgId, entity.phoneNumbers,
                entity.lastModified, entity.deleted, entity.signatureUrl, entity.serverLastSyncTime, entity.syncError, entity.extraData,
                entity.userId, entity.id)
        } else {
            insertVeterinarian(entity)
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/**
 * Unlike the other helpers, this is not suspend and returns nothing, so exceptions from the lookup
 * or the write reach whoever calls it.
 */
fun SynchronizableQueries.upsertBaseRecord(record: RecordEntity) {
    val exists = loadRecord(record.id).executeAsOneOrNull() != null
    if (exists) {
        // Named arguments bind each value to its query parameter by name, so here reordering the
        // list cannot misassign columns.
        updateRecord(
            recordType = record.recordType,
            refCode = record.refCode,
            patientId = record.patientId,
            establishmentId = record.establishmentId,
            responsibleId = record.responsibleId,
            orgId = record.orgId,
            recordStart = record.recordStart,
            recordEnd = record.recordEnd,
            dataUploadTimestamp = record.dataUploadTimestamp,
            dataUrl = record.dataUrl,
            dataHash = record.dataHash,
            deleted = record.deleted,
            lastModified = record.lastModified,
            serverLastSyncTime = record.serverLastSyncTime,
            syncError = record.syncError,
            metadata = record.metadata,
            recordExtraData = record.recordExtraData,
            id = record.id
        )
    } else {
        // insertRecord takes the whole RecordEntity, so the insert uses the same values as the
        // update branch.
        insertRecord(record)
    }
}

suspend fun SynchronizableQueries.upsertAnestheticRecord(
    entity: RecordEntity,
    specific: AnestheticRecordEntity,
    dispatcher: CoroutineDispatcher
): Result<Unit> = withContext(dispatcher) {
    try {
        // Base record and anesthetic-specific record are written in one transaction
        transaction(body = SharedDatabaseUtilsUpsertAnestheticRecordClosure(this@upsertAnestheticRecord, entity, specific))
        // Success is returned only after transaction returns; an exception from the closure skips
        // this line and goes to the catch.
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun SynchronizableQueries.upsertNibpRecord(
    entity: RecordEntity,
    specific: NibpRecordEntity,
    dispatcher: CoroutineDispatcher
): Result<Unit> = withContext(dispatcher) {
    try {
        // Base record and NIBP-specific record are written in one transaction
        transaction(body = SharedDatabaseUtilsUpsertNibpRecordClosure(this@upsertNibpRecord, entity, specific))
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun SynchronizableQueries.upsertEcgRecord(
    entity: RecordEntity,
    specific: EcgRecordEntity,
    dispatcher: CoroutineDispatcher
): Result<Unit> = withContext(dispatcher) {
    try {
        // Base record and ECG-specific record are written in one transaction
        transaction(body = SharedDatabaseUtilsUpsertEcgRecordClosure(this@upsertEcgRecord, entity, specific))
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun SynchronizableQueries.upsertEcgReport(entity: EcgReportEntity, dispatcher: CoroutineDispatcher): Result<Unit> = withContext(dispatcher) {
    try {
        // The existence check uses the same by-id lookup as the other entity helpers.
        val exists = loadEcgReport(entity.id).executeAsOneOrNull() != null
        if (exists) {
            // id is the final argument and selects which report row gets the new values.
            updateEcgReport(entity.reportDate, entity.cardiologistId, entity.conclusion, entity.comments, entity.analysisUrl,
                entity.lastModified, entity.deleted, entity.serverLastSyncTime, entity.syncError, entity.extraData, entity.id)
        } else {
            insertEcgReport(entity)
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
