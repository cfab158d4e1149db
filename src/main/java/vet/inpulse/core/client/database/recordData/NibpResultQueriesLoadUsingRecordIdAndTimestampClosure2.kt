package vet.inpulse.core.client.database.recordData

import kotlin.uuid.Uuid

import vet.inpulse.core.client.database.NibpResultEntity

// Maps the columns of the loadUsingRecordIdAndTimestamp query to a NibpResultEntity.
internal object NibpResultQueriesLoadUsingRecordIdAndTimestampClosure2 {

    operator fun invoke(
        id: Uuid,
        recordId: Uuid?,
        ownerId: Uuid,
        systolic: UShort,
        diastolic: UShort,
        meanArterial: UShort,
        timestamp: Long,
        extra1: UInt,
        extra2: UInt,
        extra3: UInt,
        extra4: UInt,
        extra5: UInt,
        extra6: UInt,
        extra7: UInt,
        extra8: UInt,
        pulseRate: Int?,
        measuredAt: Long,
        deleted: Boolean,
        updatedAt: Long,
        text1: String?,
        text2: String?,
        text3: String?,
        text4: String?,
    ): NibpResultEntity {
        return NibpResultEntity(
            id,
            recordId,
            ownerId,
            systolic,
            diastolic,
            meanArterial,
            timestamp,
            extra1,
            extra2,
            extra3,
            extra4,
            extra5,
            extra6,
            extra7,
            extra8,
            pulseRate,
            measuredAt,
            deleted,
            updatedAt,
            text1,
            text2,
            text3,
            text4
        )
    }
}
