/*
 * Saves an ECG record as its base row plus an ECG row, updating the ECG row when its id exists and
 * inserting it when not; the instance is itself a transaction body.
 */
package vet.inpulse.core.client.database.utils

import app.cash.sqldelight.TransactionWithoutReturn
import vet.inpulse.core.client.database.EcgRecordEntity
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.SynchronizableQueries

internal class SharedDatabaseUtilsUpsertEcgRecordClosure(
    private val queries: SynchronizableQueries,
    private val entity: RecordEntity,
    private val specific: EcgRecordEntity,
) : (TransactionWithoutReturn) -> Unit {

    override fun invoke(transaction: TransactionWithoutReturn) {
        queries.upsertBaseRecord(entity)
        val exists = queries.ecgRecordExists(specific.id).executeAsOneOrNull() != null
        if (exists) {
            // Only drugs, comments, requestorId and extraData are rewritten; the id goes last as
            // the key.
            queries.updateEcgRecord(specific.drugs, specific.comments, specific.requestorId, specific.extraData, specific.id)
        } else {
            queries.insertEcgRecord(specific)
        }
    }
}
