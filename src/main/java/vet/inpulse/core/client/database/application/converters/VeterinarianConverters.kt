/*
 * Maps veterinarians between the stored entity and the domain model, renaming lastModified to
 * updatedAt on the way. toDbEntity takes a nullable organization id from the caller and clears the
 * sync fields. toModel drops orgId and both sync fields.
 */
package vet.inpulse.core.client.database.application.converters

import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.VeterinarianEntity
import vet.inpulse.core.models.model.Veterinarian

/**
 * The model keeps no orgId, so the caller must supply it again when saving.
 */
fun VeterinarianEntity.toModel(): Veterinarian = Veterinarian(
    id = id,
    name = name,
    email = email,
    updatedAt = lastModified,
    deleted = deleted,
    signatureUrl = signatureUrl,
    registrationType = registrationType,
    registrationValue = registrationValue,
    phoneNumbers = phoneNumbers,
    extraData = extraData,
    userId = userId,
)

// A saved entity is due for upload: no server sync time, no sync error
fun Veterinarian.toDbEntity(orgId: Uuid?): VeterinarianEntity = VeterinarianEntity(
    id = id,
    name = name,
    email = email,
    orgId = orgId,
    lastModified = updatedAt,
    deleted = deleted,
    signatureUrl = signatureUrl,
    serverLastSyncTime = 0,
    syncError = null,
    registrationType = registrationType,
    registrationValue = registrationValue,
    phoneNumbers = phoneNumbers,
    extraData = extraData,
    userId = userId,
)
