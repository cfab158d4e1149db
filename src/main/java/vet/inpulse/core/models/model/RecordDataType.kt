package vet.inpulse.core.models.model

/**
 * Kinds of record data element, plus an UNKNOWN entry.
 */
enum class RecordDataType {
    NIBP_RESULT,
    MONITOR_EVENT,
    DRUG_INFUSION,
    UNKNOWN,
}
