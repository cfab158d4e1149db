/*
 * Reuses the RecordEntityItem row mapper by delegation, so it has the same 36-argument arity and
 * casts.
 */
package vet.inpulse.core.client.database

import kotlin.jvm.functions.FunctionN

internal object SynchronizableQueriesListAllNonDeletedRecordsClosure :
    FunctionN<RecordEntityItem> by SynchronizableQueriesLoadRecordItemClosure
