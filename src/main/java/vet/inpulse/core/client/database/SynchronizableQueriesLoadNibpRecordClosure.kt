package vet.inpulse.core.client.database

import kotlin.jvm.functions.FunctionN

/**
 * Shares arity and vararg conversion with the 26-column NibpRecordEntityView mapper by delegation.
 */
internal object SynchronizableQueriesLoadNibpRecordClosure :
    FunctionN<NibpRecordEntityView> by SynchronizableQueriesLoadAllNibpRecordsClosure
