package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/**
 * Only id and name are required. Species and breed are nullable Int ids or custom text, and
 * ownerId and ownerName are both optional.
 */
data class Patient(
    val id: Uuid,
    val name: String,
    val ownerName: String? = null,
    val gender: Int? = null,
    val speciesId: Int? = null,
    val breedId: Int? = null,
    val birthDate: Long? = null,
    val weight: Float? = null,
    val lastModifiedDatetime: Long = 0L,
    val deleted: Boolean = false,
    val customSpecies: String? = null,
    val customBreed: String? = null,
    val ownerId: Uuid? = null,
    val extraData: String? = null,
)
