package vet.inpulse.core.client.database

import kotlin.jvm.functions.FunctionN

/**
 * Delegates arity and the vararg invoke to the shared NibpRecordEntityView mapper.
 */
internal object SynchronizableQueriesLoadNibpRecordsClosure :
    FunctionN<NibpRecordEntityView> by SynchronizableQueriesLoadAllNibpRecordsClosure
