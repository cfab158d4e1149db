/*
 * Turns each row of the query for non-deleted drug infusions of a record into a
 * DrugInfusionEntity, copying all fourteen columns in order.
 */
package vet.inpulse.core.client.database.recordData

import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.DrugInfusionEntity

internal object DrugInfusionsQueriesLoadNonDeletedFromRecordClosure : (Uuid, Uuid?, Uuid, Float, Boolean, Int, Long?, Long, Int?, String?, Boolean, Long, Long, String?) -> DrugInfusionEntity {
    /**
     * Nullable columns such as recordId, finalTime, timeUnit, dosageUnit and syncError are passed
     * through as null, with no defaults filled in.
     */
    override fun invoke(
        id: Uuid, recordId: Uuid?, orgId: Uuid, amount: Float, continuous: Boolean, drugId: Int, finalTime: Long?, initialTime: Long, timeUnit: Int?, dosageUnit: String?, deleted: Boolean, lastModified: Long, serverLastSyncTime: Long, syncError: String?
    ) = DrugInfusionEntity(
        id, recordId, orgId, amount, continuous, drugId, finalTime, initialTime, timeUnit, dosageUnit, deleted, lastModified, serverLastSyncTime, syncError
    )
}
