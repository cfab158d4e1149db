package vet.inpulse.core.client.database

internal val SynchronizableQueriesLoadTelemedicineReportRequestMaxServerSyncTimeClosure2: (
    MAX: Long?,
) -> LoadTelemedicineReportRequestMaxServerSyncTime = ::LoadTelemedicineReportRequestMaxServerSyncTime
