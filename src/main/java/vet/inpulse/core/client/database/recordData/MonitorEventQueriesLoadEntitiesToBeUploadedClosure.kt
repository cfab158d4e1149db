/*
 * Builds a MonitorEventEntity from the ten column values returned by the query that loads monitor
 * events to be uploaded.
 */
package vet.inpulse.core.client.database.recordData

import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.MonitorEventEntity

internal object MonitorEventQueriesLoadEntitiesToBeUploadedClosure : (Uuid, Uuid?, Uuid, String?, Long, Int?, Boolean, Long, Long, String?) -> MonitorEventEntity {
    /**
     * Arguments are positional and copied as given; the nullable eventDescription, eventType and
     * syncError stay null when the column is null.
     */
    override fun invoke(
        id: Uuid, recordId: Uuid?, orgId: Uuid, eventDescription: String?, timestamp: Long, eventType: Int?, deleted: Boolean, lastModified: Long, serverLastSyncTime: Long, syncError: String?
    ) = MonitorEventEntity(
        id, recordId, orgId, eventDescription, timestamp, eventType, deleted, lastModified, serverLastSyncTime, syncError
    )
}
