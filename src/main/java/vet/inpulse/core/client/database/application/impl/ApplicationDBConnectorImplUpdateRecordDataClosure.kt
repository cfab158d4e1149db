/*
 * Writes a collection of record data elements of one type for one record, running
 * ApplicationDBConnectorImplUpdateRecordDataTransaction inside impl.db.transaction with the
 * current organization id, and returns the outcome as a Result.
 */
package vet.inpulse.core.client.database.application.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordDataElement
import vet.inpulse.core.models.model.RecordDataType

@OptIn(ExperimentalUuidApi::class)
class ApplicationDBConnectorImplUpdateRecordDataClosure(
    private val impl: ApplicationDBConnectorImpl,
    private val type: RecordDataType,
    private val recordId: Uuid,
    private val dataList: Collection<RecordDataElement>,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            // Checked before the transaction opens, so a missing organization fails without
            // touching the database.
            val orgId = impl.currentOrgId.value ?: error("current org is null")
            // An exception inside the body rolls the transaction back and is returned as a
            // failure.
            impl.db.transaction(
                body = ApplicationDBConnectorImplUpdateRecordDataTransaction(
                    type,
                    impl,
                    recordId,
                    dataList,
                    orgId,
                )
            )
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
