/*
 * Turns a flow of SQLDelight queries into a flow of NibpResultElement lists: each query the
 * upstream emits is executed in full and each row is mapped with toModel.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vet.inpulse.core.client.database.NibpResultEntity
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.NibpResultElement

class ApplicationDBConnectorImplObserveNibpResultsClosure(
    private val upstream: Flow<Query<NibpResultEntity>>
) : Flow<List<NibpResultElement>> {
    override suspend fun collect(collector: FlowCollector<List<NibpResultElement>>) {
        // Runs in the collector's coroutine; an exception from the query or the mapping ends the
        // flow.
        upstream.collect { query ->
            collector.emit(query.executeAsList().map { it.toModel() })
        }
    }
}
