package vet.inpulse.core.client.database

import kotlin.jvm.functions.FunctionN

internal object SynchronizableQueriesListAllNonDeletedRecordsClosure2 :
    FunctionN<RecordEntityItem> by SynchronizableQueriesLoadRecordItemClosure2
