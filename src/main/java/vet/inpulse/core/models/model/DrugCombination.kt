package vet.inpulse.core.models.model

/**
 * Groups drugs by their ids under an optional name.
 */
data class DrugCombination(
    val id: Int,
    val drugIds: List<Int>,
    val name: String?,
)
