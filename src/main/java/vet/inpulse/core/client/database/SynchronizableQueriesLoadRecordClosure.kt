/*
 * Builds a RecordEntity from 18 positional values via constructor reference. The names and types
 * follow ListRecordsThatShouldBeUploaded, except that recordEnd is nullable here.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType

/**
 * The labels are informational, so only parameter order decides the mapping.
 */
internal val SynchronizableQueriesLoadRecordClosure: (
    id: Uuid,
    recordType: RecordType,
    patientId: Uuid?,
    establishmentId: Uuid?,
    responsibleId: Uuid?,
    orgId: Uuid?,
    recordStart: Long,
    recordEnd: Long?,
    refCode: String?,
    dataUploadTimestamp: Long?,
    dataUrl: String?,
    dataHash: String?,
    deleted: Boolean,
    lastModified: Long,
    serverLastSyncTime: Long,
    syncError: String?,
    metadata: String?,
    recordExtraData: String?,
) -> RecordEntity = ::RecordEntity
