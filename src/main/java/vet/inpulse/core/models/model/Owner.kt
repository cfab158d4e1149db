package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/**
 * Only id and name are required; updatedAt defaults to 0, deleted to false and every other field
 * to null.
 */
data class Owner(
    val id: Uuid,
    val name: String,
    val gender: Int? = null,
    val email: String? = null,
    val address: String? = null,
    val updatedAt: Long = 0L,
    val deleted: Boolean = false,
    val registrationType: String? = null,
    val registrationValue: String? = null,
    val phoneNumbers: String? = null,
    val extraData: String? = null,
)
