/*
 * Adapts a flow of patient queries into a flow of patient model lists: collecting it collects the
 * upstream flow through a PatientsMappingCollector, which runs each query and emits the mapped
 * list.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vet.inpulse.core.client.database.PatientEntityItem
import vet.inpulse.core.models.model.PatientItem

class ApplicationDBConnectorImplObservePatientsClosure(
    private val flow: Flow<Query<PatientEntityItem>>,
    private val impl: ApplicationDBConnectorImpl
) : Flow<List<PatientItem>> {
    override suspend fun collect(collector: FlowCollector<List<PatientItem>>) {
        flow.collect(PatientsMappingCollector(collector, impl))
    }
}
