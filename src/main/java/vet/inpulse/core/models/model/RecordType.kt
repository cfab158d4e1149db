package vet.inpulse.core.models.model

/**
 * The three record kinds that RecordToUpload can carry.
 */
enum class RecordType {
    ANESTHETIC,
    NIBP,
    ECG,
}
