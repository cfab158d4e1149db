/*
 * Runs each observed veterinarian query and passes its rows, converted to veterinarian models, to
 * the wrapped collector.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.FlowCollector
import vet.inpulse.core.client.database.VeterinarianEntity
import vet.inpulse.core.client.database.application.converters.toModel
import vet.inpulse.core.models.model.Veterinarian

class VeterinariansMappingCollector(
    private val collector: FlowCollector<List<Veterinarian>>
) : FlowCollector<Query<VeterinarianEntity>> {
    override suspend fun emit(value: Query<VeterinarianEntity>) {
        // Every emission re-runs the query in full; an empty result is still emitted as an empty
        // list.
        val data = value.executeAsList().map { it.toModel() }
        collector.emit(data)
    }
}
