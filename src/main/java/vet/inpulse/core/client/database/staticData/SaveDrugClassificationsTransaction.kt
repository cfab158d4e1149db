/*
 * Upserts drug classifications within a SQLDelight transaction body, checking each id first and
 * either updating its three translated names or inserting a converted entity.
 */
package vet.inpulse.core.client.database.staticData

import app.cash.sqldelight.TransactionWithoutReturn
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.models.model.Drug

class SaveDrugClassificationsTransaction(
    private val list: List<Drug.Classification>,
    private val impl: StaticDataDBConnectorImpl,
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        // Every item goes through the same transaction, so an exception on any row propagates out
        // and the enclosing transaction rolls back the earlier writes.
        list.forEach { classification ->
            if (impl.queries.drugClassificationExists(id = classification.id).executeAsOneOrNull() != null) {
                impl.queries.updateDrugClassification(
                    pt = classification.pt,
                    en = classification.en,
                    es = classification.es,
                    id = classification.id,
                )
            } else {
                impl.queries.insertDrugClassification(classification.toDbEntity())
            }
        }
    }
}
