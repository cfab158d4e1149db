/*
 * Wraps one nullable Long in LoadEstablishmentMaxServerLastSyncTime, and the parameter label has
 * no effect.
 */
package vet.inpulse.core.client.database

internal val SynchronizableQueriesLoadEstablishmentMaxServerLastSyncTimeClosure: (
    lastSyncTimee: Long?,
) -> LoadEstablishmentMaxServerLastSyncTime = ::LoadEstablishmentMaxServerLastSyncTime
