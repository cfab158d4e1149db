/*
 * Creates an EcgReportEntity from 13 positional values by constructor reference. The labels are
 * informational only, so argument order alone decides which field gets each value.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid

internal val SynchronizableQueriesLoadEcgReportsWithAnalysisToBeUploadedClosure: (
    id: Uuid,
    reportId: Uuid?,
    ownerId: Uuid,
    lastSync: Long,
    parentId: Uuid?,
    title: String,
    body: String,
    extra: String?,
    version: Long,
    deleted: Boolean,
    modified: Long,
    note1: String?,
    note2: String?
) -> EcgReportEntity = ::EcgReportEntity
