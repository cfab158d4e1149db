package vet.inpulse.core.client.database

/**
 * Wraps a nullable Long in LoadTelemedicineReportRequestMaxServerSyncTime, where MAX is only a
 * label.
 */
internal val SynchronizableQueriesLoadTelemedicineReportRequestMaxServerSyncTimeClosure: (
    MAX: Long?,
) -> LoadTelemedicineReportRequestMaxServerSyncTime = ::LoadTelemedicineReportRequestMaxServerSyncTime
