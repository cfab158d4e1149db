/*
 * Wraps a nullable Long in LoadOwnerMaxServerLastSyncTime, where MAX is only a label.
 */
package vet.inpulse.core.client.database

internal val SynchronizableQueriesLoadOwnerMaxServerLastSyncTimeClosure: (
    MAX: Long?,
) -> LoadOwnerMaxServerLastSyncTime = ::LoadOwnerMaxServerLastSyncTime
