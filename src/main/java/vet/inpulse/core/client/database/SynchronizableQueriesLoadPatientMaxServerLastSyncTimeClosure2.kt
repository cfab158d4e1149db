package vet.inpulse.core.client.database

internal val SynchronizableQueriesLoadPatientMaxServerLastSyncTimeClosure2: (
    MAX: Long?,
) -> LoadPatientMaxServerLastSyncTime = ::LoadPatientMaxServerLastSyncTime
