package vet.inpulse.core.client.database

/**
 * Holds the nullable value column of one configuration row.
 */
public data class LoadOrgConfiguration(
  public val value_: String?,
)
