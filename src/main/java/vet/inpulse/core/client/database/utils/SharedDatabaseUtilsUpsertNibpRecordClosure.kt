/*
 * Saves an NIBP record as its base row plus an NIBP row, updating the NIBP row if its id is
 * present and inserting it otherwise; the instance can be passed straight to a transaction.
 */
package vet.inpulse.core.client.database.utils

import app.cash.sqldelight.TransactionWithoutReturn
import vet.inpulse.core.client.database.NibpRecordEntity
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.SynchronizableQueries

internal class SharedDatabaseUtilsUpsertNibpRecordClosure(
    private val queries: SynchronizableQueries,
    private val entity: RecordEntity,
    private val specific: NibpRecordEntity,
) : (TransactionWithoutReturn) -> Unit {

    override fun invoke(transaction: TransactionWithoutReturn) {
        queries.upsertBaseRecord(entity)
        // A missing id gives null here, which picks the insert branch.
        val exists = queries.nibpRecordExists(specific.id).executeAsOneOrNull() != null
        if (exists) {
            // Eight NIBP columns, presentedResult among them, are rewritten; the id goes last as
            // the key.
            queries.updateNibpRecord(specific.drugsInCourse, specific.comments, specific.conclusion, specific.systolicPressureResult,
                specific.meanPressureResult, specific.diastolicPressureResult, specific.presentedResult, specific.extraData, specific.id)
        } else {
            queries.insertNibpRecord(specific)
        }
    }
}
