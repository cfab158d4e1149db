/*
 * Adapts a flow of veterinarian queries into a flow of veterinarian lists; unlike the patient and
 * record variants it needs no connector, because its row conversion takes no argument.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vet.inpulse.core.client.database.VeterinarianEntity
import vet.inpulse.core.models.model.Veterinarian

class ApplicationDBConnectorImplObserveVeterinariansClosure(
    private val flow: Flow<Query<VeterinarianEntity>>
) : Flow<List<Veterinarian>> {
    override suspend fun collect(collector: FlowCollector<List<Veterinarian>>) {
        flow.collect(VeterinariansMappingCollector(collector))
    }
}
