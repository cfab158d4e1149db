/*
 * Carries one row of a patient list query: patient fields with the linked owner's name, the name
 * typed on the patient, species and breed names in pt, en and es, and the patient's sync error.
 * PatientConverters turns it into a PatientItem.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid

public data class PatientEntityItem(
  public val patientId: Uuid,
  public val patientName: String,
  public val ownerId: Uuid?,
  public val ownerName: String?,
  public val ownerNameFromPatient: String?,
  public val orgId: Uuid?,
  public val speciesId: Int?,
  public val breedId: Int?,
  public val customSpecies: String?,
  public val customBreed: String?,
  public val breedPt: String?,
  public val breedEn: String?,
  public val breedEs: String?,
  public val breedVariants: String?,
  public val speciesPt: String?,
  public val speciesEn: String?,
  public val speciesEs: String?,
  public val patientSyncError: String?,
  public val patientLastModified: Long,
)
