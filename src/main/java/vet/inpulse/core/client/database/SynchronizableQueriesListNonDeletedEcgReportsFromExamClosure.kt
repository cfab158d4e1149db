/*
 * Builds a ListNonDeletedEcgReportsFromExam from 14 values by constructor reference. The parameter
 * names are labels only, because Kotlin matches function-type arguments by position and rejects
 * named arguments.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid

internal val SynchronizableQueriesListNonDeletedEcgReportsFromExamClosure: (
    id: Uuid,
    examId: Uuid?,
    orgId: Uuid,
    reportDate: Long,
    cardiologistId: Uuid?,
    conclusion: String,
    comments: String,
    analysisUrl: String?,
    lastModified: Long,
    deleted: Boolean,
    serverLastSyncTime: Long,
    syncError: String?,
    extraData: String?,
    cardiologistName: String?,
) -> ListNonDeletedEcgReportsFromExam = ::ListNonDeletedEcgReportsFromExam
