/*
 * Upserts drug combinations inside a SQLDelight transaction body. For each combination, an
 * existence check by id picks between updating its drug ids and name or inserting a new converted
 * row.
 */
package vet.inpulse.core.client.database.staticData

import app.cash.sqldelight.TransactionWithoutReturn
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.models.model.DrugCombination

class SaveDrugCombinationsTransaction(
    private val list: List<DrugCombination>,
    private val impl: StaticDataDBConnectorImpl,
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        list.forEach { combination ->
            if (impl.queries.drugCombinationExists(id = combination.id).executeAsOneOrNull() != null) {
                // Only drugIds and name change on update; the id is the match key and stays fixed.
                impl.queries.updateDrugCombination(
                    drugIds = combination.drugIds,
                    name = combination.name,
                    id = combination.id,
                )
            } else {
                impl.queries.insertDrugCombination(combination.toDbEntity())
            }
        }
    }
}
