/*
 * Runs each observed record query, hands every row to impl.logger, and passes the rows, converted
 * to record models, to the wrapped collector as one list.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.FlowCollector
import vet.inpulse.core.client.database.RecordEntityItem
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.RecordItem

class RecordsMappingCollector(
    private val collector: FlowCollector<List<RecordItem>>,
    private val impl: ApplicationDBConnectorImpl
) : FlowCollector<Query<RecordEntityItem>> {
    override suspend fun emit(value: Query<RecordEntityItem>) {
        val data = value.executeAsList().map {
            // Logging happens inside map, once per row and before that row's conversion.
            impl.logger.d(ApplicationDBConnectorImplObserveRecordsLogMessageClosure(it))
            it.toModel(impl.r)
        }
        collector.emit(data)
    }
}
