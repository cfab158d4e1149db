/*
 * Transaction body that replaces one record's data: clearAllDataFromRecord runs for the given type
 * and record, then saveAllNewData writes the new elements with the record and organisation ids.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.TransactionWithoutReturn
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordDataElement
import vet.inpulse.core.models.model.RecordDataType

@OptIn(ExperimentalUuidApi::class)
internal class ApplicationDBConnectorImplUpdateRecordDataTransaction(
    private val type: RecordDataType,
    private val impl: ApplicationDBConnectorImpl,
    private val recordId: Uuid,
    private val dataList: Collection<RecordDataElement>,
    private val orgId: Uuid
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        // An exception from either call rolls back the enclosing transaction, so the clear is not
        // committed alone.
        impl.clearAllDataFromRecord(
            type = type,
            dbRecordId = recordId
        )
        impl.saveAllNewData(
            dataElements = dataList,
            dbRecordId = recordId,
            dbOrgId = orgId
        )
    }
}
