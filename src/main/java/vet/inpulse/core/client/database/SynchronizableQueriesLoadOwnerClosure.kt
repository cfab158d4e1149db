/*
 * Builds an OwnerEntity from 14 positional values. The types match the data class field for field,
 * so id and name cannot be null.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid

internal val SynchronizableQueriesLoadOwnerClosure: (
    id: Uuid,
    name: String,
    gender: Int?,
    email: String?,
    address: String?,
    orgId: Uuid?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    registrationType: String?,
    registrationValue: String?,
    phoneNumbers: String?,
    extraData: String?,
) -> OwnerEntity = ::OwnerEntity
