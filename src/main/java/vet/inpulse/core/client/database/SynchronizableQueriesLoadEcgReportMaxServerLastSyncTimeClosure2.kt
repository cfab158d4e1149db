package vet.inpulse.core.client.database

internal object SynchronizableQueriesLoadEcgReportMaxServerLastSyncTimeClosure2 : (
    lastSyncTime: Long?,
) -> LoadEcgReportMaxServerLastSyncTime by ::LoadEcgReportMaxServerLastSyncTime
