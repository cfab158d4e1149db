package vet.inpulse.core.client.database

/**
 * Wraps a nullable Long in LoadRecordMaxServerLastSyncTime, where MAX is only a label.
 */
internal val SynchronizableQueriesLoadRecordMaxServerLastSyncTimeClosure: (
    MAX: Long?,
) -> LoadRecordMaxServerLastSyncTime = ::LoadRecordMaxServerLastSyncTime
