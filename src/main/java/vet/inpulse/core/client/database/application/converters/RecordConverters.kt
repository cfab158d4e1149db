/*
 * Splits each record model into two rows and joins them back. A save of any of the three kinds
 * takes two converters: toBaseRecordEntity builds the shared RecordEntity with the RecordType set
 * by the model's class, and toDbEntity builds the kind-specific row holding only the extra fields,
 * both under the model's id. Reading goes the other way, from a view row that already has both
 * sets of columns. RecordEntityItem.toModel builds the list form, nesting a PatientItem by the
 * same owner and localization rules as PatientConverters.
 */
package vet.inpulse.core.client.database.application.converters

import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.AnestheticRecordEntity
import vet.inpulse.core.client.database.AnestheticRecordEntityView
import vet.inpulse.core.client.database.EcgRecordEntity
import vet.inpulse.core.client.database.EcgRecordEntityView
import vet.inpulse.core.client.database.NibpRecordEntity
import vet.inpulse.core.client.database.NibpRecordEntityView
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.RecordEntityItem
import vet.inpulse.core.models.model.AnestheticRecord
import vet.inpulse.core.models.model.EcgRecord
import vet.inpulse.core.models.model.NibpRecord
import vet.inpulse.core.models.model.PatientItem
import vet.inpulse.core.models.model.RecordItem
import vet.inpulse.core.models.model.RecordType
import vet.inpulse.core.models.repository.StringsRepository

/**
 * One view row fills the whole model, base and anesthetic fields together; orgId,
 * serverLastSyncTime and syncError are not passed to the model.
 */
fun AnestheticRecordEntityView.toModel(): AnestheticRecord = AnestheticRecord(
    id = id,
    patientId = patientId,
    establishmentId = establishmentId,
    responsibleId = responsibleId,
    recordStart = recordStart,
    recordEnd = recordEnd,
    refCode = refCode,
    dataUploadTimestamp = dataUploadTimestamp,
    dataUrl = dataUrl,
    dataHash = dataHash,
    deleted = deleted,
    lastModified = lastModified,
    metadata = metadata,
    recordExtraData = recordExtraData,
    anestheticInductionMedication = anestheticInductionMedication,
    asaClassification = asaClassification,
    auxiliary1Id = auxiliary1Id,
    auxiliary2Id = auxiliary2Id,
    cardiacFrequency = cardiacFrequency,
    crt = crt,
    hoursInFasting = hoursInFasting,
    hydrationLevel = hydrationLevel,
    painScale = painScale,
    postAnestheticComments = postAnestheticComments,
    postAnestheticMedication = postAnestheticMedication,
    preEvalDrugs = preEvalDrugs,
    preEvalExams = preEvalExams,
    preanestheticMedication = preanestheticMedication,
    procedureDescription = procedureDescription,
    regionalBlock = regionalBlock,
    respiratoryFrequency = respiratoryFrequency,
    state = state,
    surgeonId = surgeonId,
    temperature = temperature,
    ventilation = ventilation,
    extraData = extraData,
)

/**
 * Holds only the anesthetic fields plus the id; patientId, recordStart and the other base fields
 * go through toBaseRecordEntity, so a full save writes both rows. extraData belongs to this row,
 * recordExtraData to the base row.
 */
fun AnestheticRecord.toDbEntity(): AnestheticRecordEntity = AnestheticRecordEntity(
    id = id,
    anestheticInductionMedication = anestheticInductionMedication,
    asaClassification = asaClassification,
    auxiliary1Id = auxiliary1Id,
    auxiliary2Id = auxiliary2Id,
    cardiacFrequency = cardiacFrequency,
    crt = crt,
    hoursInFasting = hoursInFasting,
    hydrationLevel = hydrationLevel,
    painScale = painScale,
    postAnestheticComments = postAnestheticComments,
    postAnestheticMedication = postAnestheticMedication,
    preEvalDrugs = preEvalDrugs,
    preEvalExams = preEvalExams,
    preanestheticMedication = preanestheticMedication,
    procedureDescription = procedureDescription,
    regionalBlock = regionalBlock,
    respiratoryFrequency = respiratoryFrequency,
    state = state,
    surgeonId = surgeonId,
    temperature = temperature,
    ventilation = ventilation,
    extraData = extraData,
)

// A saved record is due for upload: no server sync time, no sync error
fun AnestheticRecord.toBaseRecordEntity(orgId: Uuid?): RecordEntity = RecordEntity(
    id = id,
    recordType = RecordType.ANESTHETIC,
    patientId = patientId,
    establishmentId = establishmentId,
    responsibleId = responsibleId,
    orgId = orgId,
    recordStart = recordStart,
    recordEnd = recordEnd,
    refCode = refCode,
    dataUploadTimestamp = dataUploadTimestamp,
    dataUrl = dataUrl,
    dataHash = dataHash,
    deleted = deleted,
    lastModified = lastModified,
    serverLastSyncTime = 0,
    syncError = null,
    metadata = metadata,
    recordExtraData = recordExtraData,
)

/**
 * NibpRecord names its modification time updatedAt and fills it from the view's lastModified,
 * while AnestheticRecord keeps the name lastModified.
 */
fun NibpRecordEntityView.toModel(): NibpRecord = NibpRecord(
    id = id,
    patientId = patientId,
    establishmentId = establishmentId,
    responsibleId = responsibleId,
    recordStart = recordStart,
    recordEnd = recordEnd,
    refCode = refCode,
    dataUploadTimestamp = dataUploadTimestamp,
    dataUrl = dataUrl,
    dataHash = dataHash,
    deleted = deleted,
    updatedAt = lastModified,
    metadata = metadata,
    recordExtraData = recordExtraData,
    drugsInCourse = drugsInCourse,
    comments = comments,
    conclusion = conclusion,
    systolicPressureResult = systolicPressureResult,
    meanPressureResult = meanPressureResult,
    diastolicPressureResult = diastolicPressureResult,
    presentedResult = presentedResult,
    extraData = extraData,
)

/**
 * Only the NIBP fields and the id; presentedResult is copied unchanged as a nullable Long.
 */
fun NibpRecord.toDbEntity(): NibpRecordEntity = NibpRecordEntity(
    id = id,
    drugsInCourse = drugsInCourse,
    comments = comments,
    conclusion = conclusion,
    systolicPressureResult = systolicPressureResult,
    meanPressureResult = meanPressureResult,
    diastolicPressureResult = diastolicPressureResult,
    presentedResult = presentedResult,
    extraData = extraData,
)

// A saved record is due for upload: no server sync time, no sync error
fun NibpRecord.toBaseRecordEntity(orgId: Uuid?): RecordEntity = RecordEntity(
    id = id,
    recordType = RecordType.NIBP,
    patientId = patientId,
    establishmentId = establishmentId,
    responsibleId = responsibleId,
    orgId = orgId,
    recordStart = recordStart,
    recordEnd = recordEnd,
    refCode = refCode,
    dataUploadTimestamp = dataUploadTimestamp,
    dataUrl = dataUrl,
    dataHash = dataHash,
    deleted = deleted,
    lastModified = updatedAt,
    serverLastSyncTime = 0,
    syncError = null,
    metadata = metadata,
    recordExtraData = recordExtraData,
)

/**
 * drugs, comments and requestorId come from the ECG columns of the view; as with the other views,
 * the sync columns are not copied.
 */
fun EcgRecordEntityView.toModel(): EcgRecord = EcgRecord(
    id = id,
    patientId = patientId,
    establishmentId = establishmentId,
    responsibleId = responsibleId,
    recordStart = recordStart,
    recordEnd = recordEnd,
    refCode = refCode,
    dataUploadTimestamp = dataUploadTimestamp,
    dataUrl = dataUrl,
    dataHash = dataHash,
    deleted = deleted,
    updatedAt = lastModified,
    metadata = metadata,
    recordExtraData = recordExtraData,
    drugs = drugs,
    comments = comments,
    requestorId = requestorId,
    extraData = extraData,
)

/**
 * Four ECG fields plus the id; the base columns go through EcgRecord.toBaseRecordEntity instead.
 */
fun EcgRecord.toDbEntity(): EcgRecordEntity = EcgRecordEntity(
    id = id,
    drugs = drugs,
    comments = comments,
    requestorId = requestorId,
    extraData = extraData,
)

// A saved record is due for upload: no server sync time, no sync error
fun EcgRecord.toBaseRecordEntity(orgId: Uuid?): RecordEntity = RecordEntity(
    id = id,
    recordType = RecordType.ECG,
    patientId = patientId,
    establishmentId = establishmentId,
    responsibleId = responsibleId,
    orgId = orgId,
    recordStart = recordStart,
    recordEnd = recordEnd,
    refCode = refCode,
    dataUploadTimestamp = dataUploadTimestamp,
    dataUrl = dataUrl,
    dataHash = dataHash,
    deleted = deleted,
    lastModified = updatedAt,
    serverLastSyncTime = 0,
    syncError = null,
    metadata = metadata,
    recordExtraData = recordExtraData,
)

// The patient columns come from a LEFT JOIN: a record without a patient has none
fun RecordEntityItem.toModel(r: StringsRepository): RecordItem = RecordItem(
    id = id,
    recordType = recordType,
    recordStart = recordStart,
    recordEnd = recordEnd,
    establishmentId = establishmentId,
    establishmentName = establishmentName,
    refCode = refCode,
    dataUrl = dataUrl,
    dataUploadTimestamp = dataUploadTimestamp,
    dataHash = dataHash,
    syncError = recordSyncError,
    lastModified = recordLastModified,
    patient = patientId?.let {
        // Built only when patientId is non-null, but the other patient columns may still be null,
        // so name falls back to an empty string and patientLastModified to 0. For example, with
        // languageCode "es" and customSpecies null, species is speciesEs; with ownerName null, the
        // name typed on the patient is used.
        PatientItem(
            id = it,
            name = patientName.orEmpty(),
            ownerId = ownerId,
            ownerName = ownerName ?: ownerNameFromPatient,
            speciesId = speciesId,
            species = customSpecies ?: r.localized(speciesPt, speciesEn, speciesEs),
            breedId = breedId,
            breed = customBreed ?: r.localized(breedPt, breedEn, breedEs),
            lastModified = patientLastModified ?: 0L,
            syncError = patientSyncError,
        )
    },
    responsibleId = responsibleId,
    responsibleName = responsibleName,
    numTelemedReports = numTelemedReports,
    numEcgReports = numEcgReports,
)
