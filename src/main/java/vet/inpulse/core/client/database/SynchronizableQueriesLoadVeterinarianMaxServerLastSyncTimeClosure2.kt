package vet.inpulse.core.client.database

internal object SynchronizableQueriesLoadVeterinarianMaxServerLastSyncTimeClosure2 :
    (Long?) -> LoadVeterinarianMaxServerLastSyncTime {
  override fun invoke(p1: Long?): LoadVeterinarianMaxServerLastSyncTime =
      LoadVeterinarianMaxServerLastSyncTime(
          max_server_last_sync_time = p1,
      )
}
