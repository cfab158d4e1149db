package vet.inpulse.core.client.database

/**
 * Holds one nullable MAX, which SQL returns as null over no rows.
 */
public data class LoadRecordMaxServerLastSyncTime(
  public val MAX: Long?,
)
