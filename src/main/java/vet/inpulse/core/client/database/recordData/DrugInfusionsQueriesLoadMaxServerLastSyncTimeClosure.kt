package vet.inpulse.core.client.database.recordData

import vet.inpulse.core.client.database.recordData.drugInfusions.LoadMaxServerLastSyncTime

internal object DrugInfusionsQueriesLoadMaxServerLastSyncTimeClosure : (Long?) -> LoadMaxServerLastSyncTime {
    override fun invoke(
        max_updated_at_server: Long?
    ) = LoadMaxServerLastSyncTime(
        max_updated_at_server
    )
}
