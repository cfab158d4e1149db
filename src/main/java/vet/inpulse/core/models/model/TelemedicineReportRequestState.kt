package vet.inpulse.core.models.model

/**
 * The states a telemedicine report request can be in.
 */
enum class TelemedicineReportRequestState {
    REQUESTED,
    ACCEPTED,
    CANCELLED,
    FINISHED,
}
