/*
 * Converts patients between PatientEntity and Patient in both directions, and turns a
 * PatientEntityItem list row into a PatientItem. The list path uses localized, which picks one of
 * three name columns by the repository's languageCode; a non-null custom species or breed text is
 * used instead of that pick, and the linked owner's name is used before the name typed on the
 * patient.
 */
package vet.inpulse.core.client.database.application.converters

import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.PatientEntity
import vet.inpulse.core.client.database.PatientEntityItem
import vet.inpulse.core.models.model.Patient
import vet.inpulse.core.models.model.PatientItem
import vet.inpulse.core.models.repository.StringsRepository

/**
 * Reading drops orgId, serverLastSyncTime and syncError, and lastModified becomes
 * lastModifiedDatetime.
 */
fun PatientEntity.toModel(): Patient = Patient(
    id = id,
    name = name,
    ownerName = ownerName,
    gender = gender,
    speciesId = speciesId,
    breedId = breedId,
    birthDate = birthDate,
    weight = weight,
    lastModifiedDatetime = lastModified,
    deleted = deleted,
    customSpecies = customSpecies,
    customBreed = customBreed,
    ownerId = ownerId,
    extraData = extraData,
)

// A saved entity is due for upload: no server sync time, no sync error
fun Patient.toDbEntity(orgId: Uuid?): PatientEntity = PatientEntity(
    id = id,
    name = name,
    ownerName = ownerName,
    gender = gender,
    speciesId = speciesId,
    breedId = breedId,
    birthDate = birthDate,
    weight = weight,
    orgId = orgId,
    lastModified = lastModifiedDatetime,
    deleted = deleted,
    customSpecies = customSpecies,
    customBreed = customBreed,
    ownerId = ownerId,
    serverLastSyncTime = 0,
    syncError = null,
    extraData = extraData,
)

// Species and breed are named in the caller's language, unless the patient has a custom one
fun PatientEntityItem.toModel(r: StringsRepository): PatientItem = PatientItem(
    id = patientId,
    name = patientName,
    ownerId = ownerId,
    ownerName = ownerName ?: ownerNameFromPatient,
    speciesId = speciesId,
    species = customSpecies ?: r.localized(speciesPt, speciesEn, speciesEs),
    breedId = breedId,
    breed = customBreed ?: r.localized(breedPt, breedEn, breedEs),
    lastModified = patientLastModified,
    syncError = patientSyncError,
)

/**
 * Only the exact codes "pt" and "es" select their own columns; any other code, such as "fr" or
 * "pt-BR", selects en. A null in the chosen column gives null even when another language has text.
 */
internal fun StringsRepository.localized(pt: String?, en: String?, es: String?): String? = when (languageCode) {
    "pt" -> pt
    "es" -> es
    else -> en
}
