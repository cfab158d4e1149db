package vet.inpulse.core.client.database

/**
 * Wraps a nullable Long in LoadPatientMaxServerLastSyncTime, where MAX is only a label.
 */
internal val SynchronizableQueriesLoadPatientMaxServerLastSyncTimeClosure: (
    MAX: Long?,
) -> LoadPatientMaxServerLastSyncTime = ::LoadPatientMaxServerLastSyncTime
