package vet.inpulse.core.client.database

import kotlin.jvm.functions.FunctionN

/**
 * Reuses the 26-argument NibpRecordEntityView mapper by delegation, including its count check and
 * casts.
 */
internal object SynchronizableQueriesLoadNibpRecordsToBeUploadedClosure :
    FunctionN<NibpRecordEntityView> by SynchronizableQueriesLoadAllNibpRecordsClosure
