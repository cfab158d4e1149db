/*
 * Turns a flow of SQLDelight queries into a flow of establishment lists: each upstream emission is
 * executed in full and every row is mapped through toModel before emitting.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vet.inpulse.core.client.database.EstablishmentEntity
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Establishment

class ApplicationDBConnectorImplObserveEstablishmentsClosure(private val upstream: Flow<Query<EstablishmentEntity>>): Flow<List<Establishment>> {
    override suspend fun collect(collector: FlowCollector<List<Establishment>>) {
        upstream.collect { query ->
            val res = query.executeAsList().map {
                it.toModel()
            }
            collector.emit(res)
        }
    }
}
