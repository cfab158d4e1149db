/*
 * Upserts a list of breeds as the body of a SQLDelight transaction. Each breed is looked up by id,
 * and its existing row is updated in place or, when absent, a converted entity is inserted.
 */
package vet.inpulse.core.client.database.staticData

import app.cash.sqldelight.TransactionWithoutReturn
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.models.model.Breed

class SaveBreedsTransaction(
    private val list: List<Breed>,
    private val impl: StaticDataDBConnectorImpl,
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        // Breeds run in list order, so a repeated id updates the row inserted for its first
        // occurrence and the last one wins.
        list.forEach { breed ->
            if (impl.queries.breedExists(id = breed.id).executeAsOneOrNull() != null) {
                impl.queries.updateBreed(
                    speciesId = breed.speciesId,
                    pt = breed.pt,
                    en = breed.en,
                    es = breed.es,
                    rawVariants = breed.rawVariants,
                    active = breed.active,
                    id = breed.id,
                )
            } else {
                impl.queries.insertBreed(breed.toDbEntity())
            }
        }
    }
}
