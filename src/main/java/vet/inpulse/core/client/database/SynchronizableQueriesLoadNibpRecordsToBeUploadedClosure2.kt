package vet.inpulse.core.client.database

import kotlin.jvm.functions.FunctionN

internal object SynchronizableQueriesLoadNibpRecordsToBeUploadedClosure2 :
    FunctionN<NibpRecordEntityView> by SynchronizableQueriesLoadAllNibpRecordsClosure2
