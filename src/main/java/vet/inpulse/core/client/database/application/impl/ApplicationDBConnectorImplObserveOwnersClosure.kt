/*
 * Re-executes each query emitted upstream and emits the complete list of rows converted to Owner
 * models, so collectors always receive whole snapshots rather than individual rows.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vet.inpulse.core.client.database.OwnerEntity
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Owner

class ApplicationDBConnectorImplObserveOwnersClosure(private val upstream: Flow<Query<OwnerEntity>>): Flow<List<Owner>> {
    override suspend fun collect(collector: FlowCollector<List<Owner>>) {
        upstream.collect { query ->
            val res = query.executeAsList().map {
                it.toModel()
            }
            // An empty result still emits an empty list.
            collector.emit(res)
        }
    }
}
