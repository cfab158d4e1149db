package vet.inpulse.core.models.model

/** Supertype of the data elements a record holds (NIBP results, monitor events, drug infusions). */
interface RecordDataElement
