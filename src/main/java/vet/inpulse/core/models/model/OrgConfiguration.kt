package vet.inpulse.core.models.model

/** An organization setting; stored under its [name]. */
enum class OrgConfiguration {
    LANGUAGE,
    TIMEZONE,
}
