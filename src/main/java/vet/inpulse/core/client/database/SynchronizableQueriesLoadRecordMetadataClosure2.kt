package vet.inpulse.core.client.database

internal val SynchronizableQueriesLoadRecordMetadataClosure2: (
    metadata: String?,
) -> LoadRecordMetadata = ::LoadRecordMetadata
