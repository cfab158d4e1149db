package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/**
 * A timed monitor event; id, eventDescription and eventType default to null.
 */
data class MonitorEventElement(
    val id: Uuid? = null,
    val eventDescription: String? = null,
    val timestamp: Long,
    val eventType: Int? = null,
) : RecordDataElement
