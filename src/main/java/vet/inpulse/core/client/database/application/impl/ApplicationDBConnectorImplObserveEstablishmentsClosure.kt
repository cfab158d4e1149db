package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vet.inpulse.core.client.database.EstablishmentEntity
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Establishment

class ApplicationDBConnectorImplObserveEstablishmentsClosure(private val upstream: Flow<Any?>): Flow<List<Establishment>> {
    override suspend fun collect(collector: FlowCollector<List<Establishment>>) {
        upstream.collect { value ->
            @Suppress("UNCHECKED_CAST")
            val query = value as Query<EstablishmentEntity>
            val res = query.executeAsList().map {
                it.toModel()
            }
            collector.emit(res)
        }
    }
}
