/*
 * Upserts species through the connector's queries as a suspending function of a coroutine scope,
 * doing every existence check and write inside a single transaction block.
 */
package vet.inpulse.core.client.database.staticData

import kotlinx.coroutines.CoroutineScope
import vet.inpulse.core.client.database.application.converters.toDbEntity
import vet.inpulse.core.models.model.Species

// Updates species that already exist and inserts the others, all in one transaction.
class StaticDataDBConnectorImplSaveSpeciesClosure(
  private val impl: StaticDataDBConnectorImpl,
  private val list: List<Species>
) : suspend (CoroutineScope) -> Result<Unit> {
  override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
    return try {
      impl.queries.transaction {
        list.forEach { species ->
          if (impl.queries.speciesExists(species.id).executeAsOneOrNull() != null) {
            // Here speciesExists returned a row, so the stored species is rewritten by id with its
            // three names and active flag.
            impl.queries.updateSpecies(
              pt = species.pt,
              en = species.en,
              es = species.es,
              active = species.active,
              id = species.id
            )
          } else {
            impl.queries.insertSpecies(species.toDbEntity())
          }
        }
      }
      // Also returned for an empty list.
      Result.success(Unit)
    } catch (ex: Exception) {
      Result.failure(ex)
    }
  }
}
