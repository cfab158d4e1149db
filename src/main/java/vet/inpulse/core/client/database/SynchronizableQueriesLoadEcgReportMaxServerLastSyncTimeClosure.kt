/*
 * Wraps one nullable Long, which may be null, in LoadEcgReportMaxServerLastSyncTime.
 */
package vet.inpulse.core.client.database

internal val SynchronizableQueriesLoadEcgReportMaxServerLastSyncTimeClosure: (
    lastSyncTime: Long?,
) -> LoadEcgReportMaxServerLastSyncTime = ::LoadEcgReportMaxServerLastSyncTime
