package vet.inpulse.core.models.repository

/** Handed in by the caller: the language that names are given in. */
interface StringsRepository {
    /** "pt", "es" or "en"; any other code gives English. */
    val languageCode: String
}
