package vet.inpulse.core.client.database

internal val SynchronizableQueriesLoadEstablishmentMaxServerLastSyncTimeClosure2: (
    lastSyncTimee: Long?,
) -> LoadEstablishmentMaxServerLastSyncTime = ::LoadEstablishmentMaxServerLastSyncTime
