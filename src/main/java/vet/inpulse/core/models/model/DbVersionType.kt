package vet.inpulse.core.models.model

/**
 * Keys for the per-type versions stored through StaticDataDBConnector.
 */
enum class DbVersionType {
    SPECIES,
    BREEDS,
    DRUGS,
    DRUG_CLASSIFICATIONS,
    DRUG_COMBINATIONS,
}
