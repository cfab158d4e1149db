/*
 * Constructor reference that builds an EcgRecordEntityView from 22 positional values. The labels
 * in the type have no effect on which field receives a value.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType

/**
 * Each call creates a new instance, and argument order alone decides the mapping.
 */
internal val SynchronizableQueriesLoadEcgRecordClosure: (
    id: Uuid,
    name: String?,
    description: String?,
    establishmentId: Uuid?,
    note: String?,
    ecgType: RecordType,
    patientId: Uuid?,
    vetId: Uuid?,
    ownerId: Uuid?,
    ecgId: Uuid?,
    recordedTime: Long,
    deletedAt: Long?,
    ecgPath: String?,
    deviceId: Long?,
    version: String?,
    analysis: String?,
    leadOff: Boolean,
    createdAt: Long,
    updatedAt: Long,
    extra1: String?,
    extra2: String?,
    extra3: String?
) -> EcgRecordEntityView = ::EcgRecordEntityView
