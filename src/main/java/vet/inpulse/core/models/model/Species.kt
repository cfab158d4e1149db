package vet.inpulse.core.models.model

/**
 * A species keyed by its Int id, which Breed.speciesId and Patient.speciesId refer to.
 */
data class Species(
    val id: Int,
    val pt: String,
    val en: String,
    val es: String,
    val active: Boolean,
)
