/*
 * Builds a PatientEntity from 17 positional values via constructor reference. Only id, name,
 * lastModified, deleted and serverLastSyncTime are declared non-null.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid

internal val SynchronizableQueriesLoadPatientClosure: (
    id: Uuid,
    name: String,
    ownerName: String?,
    gender: Int?,
    speciesId: Int?,
    breedId: Int?,
    birthDate: Long?,
    weight: Float?,
    orgId: Uuid?,
    lastModified: Long,
    deleted: Boolean,
    customSpecies: String?,
    customBreed: String?,
    ownerId: Uuid?,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
) -> PatientEntity = ::PatientEntity
