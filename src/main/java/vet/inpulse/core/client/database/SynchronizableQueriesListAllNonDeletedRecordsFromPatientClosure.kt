/*
 * Delegates arity and the vararg invoke to the shared 36-column RecordEntityItem mapper.
 */
package vet.inpulse.core.client.database

import kotlin.jvm.functions.FunctionN

internal object SynchronizableQueriesListAllNonDeletedRecordsFromPatientClosure :
    FunctionN<RecordEntityItem> by SynchronizableQueriesLoadRecordItemClosure
