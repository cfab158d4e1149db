package vet.inpulse.core.client.database

import kotlin.uuid.Uuid

internal val SynchronizableQueriesListAllNonDeletedEstablishmentsClosure2: (
    id: Uuid,
    name: String,
    address: String?,
    legalName: String?,
    orgId: Uuid?,
    lastModified: Long,
    deleted: Boolean,
    logoUrl: String?,
    serverLastSyncTime: Long,
    syncError: String?,
    registrationType: String?,
    registrationValue: String?,
    phoneNumbers: String?,
    extraData: String?,
) -> EstablishmentEntity = ::EstablishmentEntity
