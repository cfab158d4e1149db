/*
 * Saves an anesthetic record as two rows in one pass: first the shared base row through
 * upsertBaseRecord, then the anesthetic row, which is updated if its id already exists and
 * inserted if not. The class is itself a function of TransactionWithoutReturn, so it can be handed
 * to a transaction as its body; invoke never uses that parameter.
 */
package vet.inpulse.core.client.database.utils

import app.cash.sqldelight.TransactionWithoutReturn
import vet.inpulse.core.client.database.AnestheticRecordEntity
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.SynchronizableQueries

internal class SharedDatabaseUtilsUpsertAnestheticRecordClosure(
    private val queries: SynchronizableQueries,
    private val entity: RecordEntity,
    private val specific: AnestheticRecordEntity,
) : (TransactionWithoutReturn) -> Unit {

    override fun invoke(transaction: TransactionWithoutReturn) {
        queries.upsertBaseRecord(entity)
        // The exists query yields a row only for a present id, so a null result sends the save
        // down the insert branch.
        val exists = queries.anestheticRecordExists(specific.id).executeAsOneOrNull() != null
        if (exists) {
            // All 22 anesthetic columns are rewritten, with the id passed last as the key, so the
            // row's id never changes.
            queries.updateAnestheticRecord(specific.anestheticInductionMedication, specific.asaClassification, specific.auxiliary1Id,
                specific.auxiliary2Id, specific.cardiacFrequency, specific.crt, specific.hoursInFasting, specific.hydrationLevel,
                specific.painScale, specific.postAnestheticComments, specific.postAnestheticMedication, specific.preEvalDrugs,
                specific.preEvalExams, specific.preanestheticMedication, specific.procedureDescription, specific.regionalBlock,
                specific.respiratoryFrequency, specific.state, specific.surgeonId, specific.temperature, specific.ventilation,
                specific.extraData, specific.id)
        } else {
            queries.insertAnestheticRecord(specific)
        }
    }
}
