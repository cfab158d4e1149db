package vet.inpulse.core.client.database.application.impl

import vet.inpulse.core.client.database.RecordEntityItem

class ApplicationDBConnectorImplObserveRecordsClosure1x1x1x1(
    private val item: RecordEntityItem
) : () -> String {
    override fun invoke(): String = "Observed record ${item.id}"
}
