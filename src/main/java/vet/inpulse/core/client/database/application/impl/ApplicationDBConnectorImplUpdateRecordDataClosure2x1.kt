package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.TransactionWithoutReturn
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.AbstractRecordData
import vet.inpulse.core.models.model.RecordDataType

@OptIn(ExperimentalUuidApi::class)
internal class ApplicationDBConnectorImplUpdateRecordDataClosure2x1(
    private val type: RecordDataType,
    private val impl: ApplicationDBConnectorImpl,
    private val recordId: Uuid,
    private val dataList: Collection<AbstractRecordData>,
    private val orgId: Uuid
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        clearAllDataFromRecord(
            type = type,
            impl = impl,
            recordId = recordId
        )
        saveAllNewData(
            dataList = dataList,
            impl = impl,
            recordId = recordId,
            orgId = orgId
        )
    }
}
