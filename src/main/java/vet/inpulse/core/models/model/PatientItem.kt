package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/** A patient as listed: species and breed are named in the caller's language. */
data class PatientItem(
    val id: Uuid,
    val name: String,
    val ownerId: Uuid?,
    val ownerName: String?,
    val speciesId: Int?,
    val species: String?,
    val breedId: Int?,
    val breed: String?,
    val lastModified: Long,
    val syncError: String?,
)
