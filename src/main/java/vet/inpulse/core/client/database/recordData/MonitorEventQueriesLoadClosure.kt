package vet.inpulse.core.client.database.recordData

import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.MonitorEventEntity

internal object MonitorEventQueriesLoadClosure : (Uuid, Uuid?, Uuid, String?, Long, Int?, Boolean, Long, Long, String?) -> MonitorEventEntity {
    override fun invoke(
        id: Uuid, record_id: Uuid?, monitor_id: Uuid, value: String?, time: Long, event: Int?, deleted: Boolean, updated_at_server: Long, updated_at_local: Long, note: String?
    ) = MonitorEventEntity(
        id, record_id, monitor_id, value, time, event, deleted, updated_at_server, updated_at_local, note
    )
}
