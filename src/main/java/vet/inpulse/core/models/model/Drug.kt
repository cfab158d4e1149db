package vet.inpulse.core.models.model

/**
 * A drug with nullable names and variant strings, an active flag, the ids of its classifications
 * and a non-null suggested dosage unit.
 */
data class Drug(
    val id: Int,
    val namePT: String?,
    val variantsPT: String?,
    val nameEN: String?,
    val variantsEN: String?,
    val nameES: String?,
    val variantsES: String?,
    val isActive: Boolean,
    val classificationIds: List<Int>,
    val suggestedDosageUnit: String,
) {
    data class Classification(
        val id: Int,
        val pt: String?,
        val en: String?,
        val es: String?,
    )
}
