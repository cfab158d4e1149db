/*
 * Builds a PatientEntityItem from 19 positional values that combine patient, owner, breed and
 * species columns. Only patientId, patientName and patientLastModified are declared non-null, so
 * every other value may be null.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid

internal val SynchronizableQueriesLoadPatientItemClosure: (
    patientId: Uuid,
    patientName: String,
    ownerId: Uuid?,
    ownerName: String?,
    ownerNameFromPatient: String?,
    orgId: Uuid?,
    speciesId: Int?,
    breedId: Int?,
    customSpecies: String?,
    customBreed: String?,
    breedPt: String?,
    breedEn: String?,
    breedEs: String?,
    breedVariants: String?,
    speciesPt: String?,
    speciesEn: String?,
    speciesEs: String?,
    patientSyncError: String?,
    patientLastModified: Long,
) -> PatientEntityItem = ::PatientEntityItem
