/*
 * Wraps the one nullable value of a maximum-sync-time query in
 * LoadVeterinarianMaxServerLastSyncTime, passing null through unchanged as MAX.
 */
package vet.inpulse.core.client.database

internal object SynchronizableQueriesLoadVeterinarianMaxServerLastSyncTimeClosure :
    (Long?) -> LoadVeterinarianMaxServerLastSyncTime {
  override fun invoke(p1: Long?): LoadVeterinarianMaxServerLastSyncTime =
      LoadVeterinarianMaxServerLastSyncTime(
          MAX = p1,
      )
}
