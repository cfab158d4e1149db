package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/**
 * Only id and name are required; updatedAt defaults to 0, deleted to false and all other fields,
 * userId included, to null.
 */
data class Veterinarian(
    val id: Uuid,
    val name: String,
    val email: String? = null,
    val updatedAt: Long = 0L,
    val deleted: Boolean = false,
    val signatureUrl: String? = null,
    val registrationType: String? = null,
    val registrationValue: String? = null,
    val phoneNumbers: String? = null,
    val extraData: String? = null,
    val userId: Uuid? = null,
)
