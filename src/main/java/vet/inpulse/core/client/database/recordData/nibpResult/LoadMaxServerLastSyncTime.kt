package vet.inpulse.core.client.database.recordData.nibpResult

/**
 * Single-column result for NIBP results; MAX is nullable, so callers must handle null.
 */
public data class LoadMaxServerLastSyncTime(
  public val MAX: Long?,
)
