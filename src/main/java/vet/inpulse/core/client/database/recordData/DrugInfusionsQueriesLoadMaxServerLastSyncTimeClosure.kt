/*
 * Wraps the single nullable maximum sync time column of the drug infusion query into a
 * LoadMaxServerLastSyncTime value.
 */
package vet.inpulse.core.client.database.recordData

import vet.inpulse.core.client.database.recordData.drugInfusions.LoadMaxServerLastSyncTime

internal object DrugInfusionsQueriesLoadMaxServerLastSyncTimeClosure : (Long?) -> LoadMaxServerLastSyncTime {
    /**
     * A null column value stays null in the result.
     */
    override fun invoke(
        lastSyncTime: Long?
    ) = LoadMaxServerLastSyncTime(
        lastSyncTime
    )
}
