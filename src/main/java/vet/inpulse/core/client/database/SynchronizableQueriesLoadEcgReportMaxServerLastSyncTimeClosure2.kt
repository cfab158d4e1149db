package vet.inpulse.core.client.database

internal val SynchronizableQueriesLoadEcgReportMaxServerLastSyncTimeClosure2: (
    lastSyncTime: Long?,
) -> LoadEcgReportMaxServerLastSyncTime = ::LoadEcgReportMaxServerLastSyncTime
