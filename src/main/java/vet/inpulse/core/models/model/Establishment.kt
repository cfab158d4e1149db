package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/**
 * An establishment where only id and name are required. lastModifiedDatetime defaults to 0,
 * deleted to false and every other field to null.
 */
data class Establishment(
    val id: Uuid,
    val name: String,
    val address: String? = null,
    val legalName: String? = null,
    val lastModifiedDatetime: Long = 0L,
    val deleted: Boolean = false,
    val logoUrl: String? = null,
    val registrationType: String? = null,
    val registrationValue: String? = null,
    val phoneNumbers: String? = null,
    val extraData: String? = null,
)
