package vet.inpulse.core.client.database

import kotlin.uuid.Uuid

internal val SynchronizableQueriesLoadVeterinarianClosure2: (
    id: Uuid,
    name: String,
    email: String?,
    orgId: Uuid?,
    lastModified: Long,
    deleted: Boolean,
    signatureUrl: String?,
    serverLastSyncTime: Long,
    syncError: String?,
    registrationType: String?,
    registrationValue: String?,
    phoneNumbers: String?,
    extraData: String?,
    userId: Uuid?,
) -> VeterinarianEntity = ::VeterinarianEntity
