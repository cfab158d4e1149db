/*
 * Carries the single nullable Long column MAX from one query row.
 */
package vet.inpulse.core.client.database

public data class LoadVeterinarianMaxServerLastSyncTime(
  public val MAX: Long?,
)
