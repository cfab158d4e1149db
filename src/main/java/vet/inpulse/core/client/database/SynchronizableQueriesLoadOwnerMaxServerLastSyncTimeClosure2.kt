package vet.inpulse.core.client.database

internal val SynchronizableQueriesLoadOwnerMaxServerLastSyncTimeClosure2: (
    MAX: Long?,
) -> LoadOwnerMaxServerLastSyncTime = ::LoadOwnerMaxServerLastSyncTime
