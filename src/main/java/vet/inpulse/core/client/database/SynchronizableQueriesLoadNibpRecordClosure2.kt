package vet.inpulse.core.client.database

import kotlin.jvm.functions.FunctionN

internal object SynchronizableQueriesLoadNibpRecordClosure2 :
    FunctionN<NibpRecordEntityView> by SynchronizableQueriesLoadAllNibpRecordsClosure2
