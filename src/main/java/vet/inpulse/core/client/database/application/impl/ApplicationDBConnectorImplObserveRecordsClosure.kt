/*
 * Adapts a flow of record queries into a flow of record model lists; each collection wraps the
 * downstream collector in a new RecordsMappingCollector, which runs every emitted query and
 * forwards converted rows.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vet.inpulse.core.client.database.RecordEntityItem
import vet.inpulse.core.models.model.RecordItem

class ApplicationDBConnectorImplObserveRecordsClosure(
    private val flow: Flow<Query<RecordEntityItem>>,
    private val impl: ApplicationDBConnectorImpl
) : Flow<List<RecordItem>> {
    override suspend fun collect(collector: FlowCollector<List<RecordItem>>) {
        flow.collect(RecordsMappingCollector(collector, impl))
    }
}
