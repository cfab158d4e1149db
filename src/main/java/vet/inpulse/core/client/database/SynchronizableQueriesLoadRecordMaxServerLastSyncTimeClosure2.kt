package vet.inpulse.core.client.database

internal val SynchronizableQueriesLoadRecordMaxServerLastSyncTimeClosure2: (
    MAX: Long?,
) -> LoadRecordMaxServerLastSyncTime = ::LoadRecordMaxServerLastSyncTime
