/*
 * Runs each observed patient query and passes its rows, converted to patient models, to the
 * wrapped collector.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.FlowCollector
import vet.inpulse.core.client.database.PatientEntityItem
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.PatientItem

class PatientsMappingCollector(
    private val collector: FlowCollector<List<PatientItem>>,
    private val impl: ApplicationDBConnectorImpl
) : FlowCollector<Query<PatientEntityItem>> {
    override suspend fun emit(value: Query<PatientEntityItem>) {
        // The query is executed on every emission; an empty result still emits an empty list.
        val data = value.executeAsList().map { it.toModel(impl.r) }
        collector.emit(data)
    }
}
