package vet.inpulse.core.client.database

/**
 * Holds the nullable metadata text of a single result row.
 */
public data class LoadRecordMetadata(
  public val metadata: String?,
)
