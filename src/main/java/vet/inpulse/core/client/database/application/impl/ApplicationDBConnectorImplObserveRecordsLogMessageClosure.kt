/*
 * Supplies a log message naming the observed record's id, built only when invoked.
 */
package vet.inpulse.core.client.database.application.impl

import vet.inpulse.core.client.database.RecordEntityItem

class ApplicationDBConnectorImplObserveRecordsLogMessageClosure(
    private val item: RecordEntityItem
) : () -> String {
    override fun invoke(): String = "Observed record ${item.id}"
}
