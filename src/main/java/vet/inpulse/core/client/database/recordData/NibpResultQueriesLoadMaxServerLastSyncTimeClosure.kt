/*
 * Wraps a possibly null Long in LoadMaxServerLastSyncTime, keeping null as null; implementing the
 * one-argument function type lets the object be passed wherever such a mapper is expected.
 */
package vet.inpulse.core.client.database.recordData

import vet.inpulse.core.client.database.recordData.nibpResult.LoadMaxServerLastSyncTime

// Maps the single column of the loadMaxServerLastSyncTime query.
internal object NibpResultQueriesLoadMaxServerLastSyncTimeClosure : (Long?) -> LoadMaxServerLastSyncTime {

    override operator fun invoke(
        lastSyncTime: Long?
    ): LoadMaxServerLastSyncTime {
        return LoadMaxServerLastSyncTime(
            lastSyncTime
        )
    }
}
