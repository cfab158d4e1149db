/*
 * Turns one row of twenty-three column values into a NibpResultEntity by passing every value
 * straight to its constructor, with no conversion, defaulting or validation; the object keeps no
 * state, so one instance serves every call.
 */
package vet.inpulse.core.client.database.recordData

import kotlin.uuid.Uuid

import vet.inpulse.core.client.database.NibpResultEntity

// Maps the columns of the load query to a NibpResultEntity.
internal object NibpResultQueriesLoadClosure2 {

    /**
     * Parameter order must match the constructor's: three UShort values, eight UInt indices, three
     * Long times and four nullable Strings sit side by side, so a swap among them still compiles
     * yet fills the wrong fields.
     */
    operator fun invoke(
        id: Uuid,
        recordId: Uuid?,
        orgId: Uuid,
        systolicValue: UShort,
        meanValue: UShort,
        diastolicValue: UShort,
        timestamp: Long,
        systolicIndex: UInt,
        meanIndex: UInt,
        diastolicIndex: UInt,
        leftTrimIndex: UInt,
        rightTrimIndex: UInt,
        calculatedSystolicIndex: UInt,
        calculatedMeanIndex: UInt,
        calculatedDiastolicIndex: UInt,
        pulsePerMinute: Int?,
        lastModified: Long,
        deleted: Boolean,
        serverLastSyncTime: Long,
        syncError: String?,
        cuffSize: String?,
        request: String?,
        algorithmVersion: String?,
    ): NibpResultEntity {
        // Null columns such as recordId or pulsePerMinute reach the entity as null.
        return NibpResultEntity(
            id,
            recordId,
            orgId,
            systolicValue,
            meanValue,
            diastolicValue,
            timestamp,
            systolicIndex,
            meanIndex,
            diastolicIndex,
            leftTrimIndex,
            rightTrimIndex,
            calculatedSystolicIndex,
            calculatedMeanIndex,
            calculatedDiastolicIndex,
            pulsePerMinute,
            lastModified,
            deleted,
            serverLastSyncTime,
            syncError,
            cuffSize,
            request,
            algorithmVersion
        )
    }
}
