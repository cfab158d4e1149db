package vet.inpulse.core.client.database.recordData.monitorEvent

/**
 * Single-column result for monitor events; MAX is nullable, so callers must handle null.
 */
public data class LoadMaxServerLastSyncTime(
  public val MAX: Long?,
)
