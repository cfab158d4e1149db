package vet.inpulse.core.client.database.recordData.drugInfusions

/**
 * Single-column result for drug infusions; MAX is nullable, so callers must handle null.
 */
public data class LoadMaxServerLastSyncTime(
  public val MAX: Long?,
)
