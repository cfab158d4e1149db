package vet.inpulse.core.client.database.recordData

import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.DrugInfusionEntity

internal object DrugInfusionsQueriesLoadNonDeletedFromRecordClosure : (Uuid, Uuid?, Uuid, Float, Boolean, Int, Long?, Long, Int?, String?, Boolean, Long, Long, String?) -> DrugInfusionEntity {
    override fun invoke(
        id: Uuid, record_id: Uuid?, drug_id: Uuid, infusion_rate: Float, is_stopped: Boolean, stop_reason: Int, stop_time: Long?, start_time: Long, max_duration: Int?, iv_port: String?, deleted: Boolean, updated_at_server: Long, updated_at_local: Long, note: String?
    ) = DrugInfusionEntity(
        id, record_id, drug_id, infusion_rate, is_stopped, stop_reason, stop_time, start_time, max_duration, iv_port, deleted, updated_at_server, updated_at_local, note
    )
}
