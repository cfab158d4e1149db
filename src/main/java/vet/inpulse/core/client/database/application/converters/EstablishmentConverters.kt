/*
 * Converts establishments between EstablishmentEntity and Establishment in both directions.
 * Reading drops orgId, serverLastSyncTime and syncError, and maps lastModified to
 * lastModifiedDatetime. Because the model never carries orgId, every write must be given the
 * organization again by the caller, or the row is saved with whatever id is passed, including
 * null.
 */
package vet.inpulse.core.client.database.application.converters

import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.EstablishmentEntity
import vet.inpulse.core.models.model.Establishment

fun EstablishmentEntity.toModel(): Establishment = Establishment(
    id = id,
    name = name,
    address = address,
    legalName = legalName,
    lastModifiedDatetime = lastModified,
    deleted = deleted,
    logoUrl = logoUrl,
    registrationType = registrationType,
    registrationValue = registrationValue,
    phoneNumbers = phoneNumbers,
    extraData = extraData,
)

// A saved entity is due for upload: no server sync time, no sync error
fun Establishment.toDbEntity(orgId: Uuid?): EstablishmentEntity = EstablishmentEntity(
    id = id,
    name = name,
    address = address,
    legalName = legalName,
    orgId = orgId,
    lastModified = lastModifiedDatetime,
    deleted = deleted,
    logoUrl = logoUrl,
    serverLastSyncTime = 0,
    syncError = null,
    registrationType = registrationType,
    registrationValue = registrationValue,
    phoneNumbers = phoneNumbers,
    extraData = extraData,
)
