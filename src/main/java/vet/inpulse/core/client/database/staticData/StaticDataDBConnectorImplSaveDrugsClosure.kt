/*
 * Upserts drugs through the connector's queries as a suspending function of a coroutine scope;
 * every existence check and write runs inside one transaction block.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.models.model.Drug

// Updates drugs that already exist and inserts the others, all in one transaction.
class StaticDataDBConnectorImplSaveDrugsClosure(
  private val impl: StaticDataDBConnectorImpl,
  private val list: List<Drug>
) : suspend (CoroutineScope) -> Result<Unit> {
  override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
    return try {
      impl.queries.transaction {
        list.forEach { drug ->
          if (impl.queries.drugExists(drug.id).executeAsOneOrNull() != null) {
            // Arguments are positional, so their order must match updateDrug's parameters: the id
            // goes last and the dosage unit is stored as its toString text.
            impl.queries.updateDrug(
              drug.namePT,
              drug.variantsPT,
              drug.nameEN,
              drug.variantsEN,
              drug.nameES,
              drug.variantsES,
              drug.isActive,
              drug.classificationIds,
              drug.suggestedDosageUnit.toString(),
              drug.id
            )
          } else {
            impl.queries.insertDrug(drug.toDbEntity())
          }
        }
      }
      // Reached only once every drug is written; an empty list also succeeds.
      Result.success(Unit)
    } catch (ex: Exception) {
      Result.failure(ex)
    }
  }
}
