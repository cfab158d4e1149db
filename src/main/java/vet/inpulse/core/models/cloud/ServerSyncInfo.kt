package vet.inpulse.core.models.cloud

/**
 * Pairs one sync time with a list of record id strings.
 */
data class ServerSyncInfo(
    val lastSyncTime: Long,
    val recordIdsWithLastSyncTime: List<String>,
)
