/*
 * Converts owners between OwnerEntity and Owner in both directions. The model's updatedAt is the
 * entity's lastModified. Reading drops orgId and both sync fields, so a save needs the
 * organization from the caller each time.
 */
package vet.inpulse.core.client.database.application.converters

import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.OwnerEntity
import vet.inpulse.core.models.model.Owner

/**
 * A passed null orgId is stored as null, because the model has no organization of its own to fall
 * back on.
 */
fun OwnerEntity.toModel(): Owner = Owner(
    id = id,
    name = name,
    gender = gender,
    email = email,
    address = address,
    updatedAt = lastModified,
    deleted = deleted,
    registrationType = registrationType,
    registrationValue = registrationValue,
    phoneNumbers = phoneNumbers,
    extraData = extraData,
)

// A saved entity is due for upload: no server sync time, no sync error
fun Owner.toDbEntity(orgId: Uuid?): OwnerEntity = OwnerEntity(
    id = id,
    name = name,
    gender = gender,
    email = email,
    address = address,
    orgId = orgId,
    lastModified = updatedAt,
    deleted = deleted,
    serverLastSyncTime = 0,
    syncError = null,
    registrationType = registrationType,
    registrationValue = registrationValue,
    phoneNumbers = phoneNumbers,
    extraData = extraData,
)
