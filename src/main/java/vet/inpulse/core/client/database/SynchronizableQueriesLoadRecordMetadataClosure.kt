package vet.inpulse.core.client.database

/**
 * Wraps a nullable metadata string in LoadRecordMetadata by constructor reference.
 */
internal val SynchronizableQueriesLoadRecordMetadataClosure: (
    metadata: String?,
) -> LoadRecordMetadata = ::LoadRecordMetadata
