package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/**
 * A drug infusion entry pointing to a Drug by drugId; id, finalTime, timeUnit and dosageUnit
 * default to null.
 */
data class DrugInfusionElement(
    val id: Uuid? = null,
    val amount: Float,
    val continuous: Boolean,
    val drugId: Int,
    val finalTime: Long? = null,
    val initialTime: Long,
    val timeUnit: Int? = null,
    val dosageUnit: String? = null,
) : RecordDataElement
