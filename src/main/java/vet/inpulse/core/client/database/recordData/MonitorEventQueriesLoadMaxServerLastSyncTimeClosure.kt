/*
 * Wraps the single nullable maximum sync time column of the monitor event query into a
 * LoadMaxServerLastSyncTime value.
 */
package vet.inpulse.core.client.database.recordData

import vet.inpulse.core.client.database.recordData.monitorEvent.LoadMaxServerLastSyncTime

internal object MonitorEventQueriesLoadMaxServerLastSyncTimeClosure : (Long?) -> LoadMaxServerLastSyncTime {
    /**
     * A null column value stays null in the result.
     */
    override fun invoke(
        lastSyncTime: Long?
    ) = LoadMaxServerLastSyncTime(
        lastSyncTime
    )
}
