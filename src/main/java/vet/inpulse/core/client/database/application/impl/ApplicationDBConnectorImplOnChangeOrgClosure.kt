package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.uuid.Uuid

// Emits what op gives for the current organization; nothing while there is none.
class ApplicationDBConnectorImplOnChangeOrgClosure<R>(
    private val op: (Uuid) -> Flow<R>
) : suspend (FlowCollector<R>, Uuid?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<R>, orgId: Uuid?) {
        if (orgId != null) collector.emitAll(op(orgId))
    }
}
