package vet.inpulse.core.models.model

import kotlin.uuid.Uuid

/**
 * One blood pressure reading: UShort systolic, mean and diastolic values at a timestamp, with
 * unsigned indices for each value, their calculated counterparts and both trim ends. The optional
 * fields default to null.
 */
data class NibpResultElement(
    val id: Uuid? = null,
    val systolicValue: UShort,
    val meanValue: UShort,
    val diastolicValue: UShort,
    val timestamp: Long,
    val systolicIndex: UInt,
    val meanIndex: UInt,
    val diastolicIndex: UInt,
    val leftTrimIndex: UInt,
    val rightTrimIndex: UInt,
    val calculatedSystolicIndex: UInt,
    val calculatedMeanIndex: UInt,
    val calculatedDiastolicIndex: UInt,
    val pulsePerMinute: Int? = null,
    val cuffSize: String? = null,
    val request: String? = null,
    val algorithmVersion: String? = null,
) : RecordDataElement
