package vet.inpulse.core.models.model

/** A record's metadata, kept as the JSON text stored in the record. */
data class RecordMetadata(val json: String) {
    companion object {
        fun fromJson(json: String): RecordMetadata = RecordMetadata(json)
    }
}
