package vet.inpulse.core.client.database

internal object SynchronizableQueriesLoadEstablishmentMaxServerLastSyncTimeClosure2 : (
    lastSyncTimee: Long?,
) -> LoadEstablishmentMaxServerLastSyncTime by ::LoadEstablishmentMaxServerLastSyncTime
