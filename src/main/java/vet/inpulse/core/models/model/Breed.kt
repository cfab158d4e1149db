package vet.inpulse.core.models.model

/**
 * A breed tied to its species through speciesId, with rawVariants held as a single string.
 */
data class Breed(
    val id: Int,
    val speciesId: Int,
    val pt: String,
    val en: String,
    val es: String,
    val rawVariants: String,
    val active: Boolean,
)
