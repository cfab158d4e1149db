/*
 * Converts the three per-record data elements, NIBP results, monitor events and drug infusions,
 * between entities and models. Reading keeps only the measurement or event fields and drops
 * recordId, orgId, deleted, lastModified and sync state. Writing fills those back from the
 * caller's recordId, modificationTime and orgId, and sets deleted to false every time, so these
 * converters never produce a deleted row. Calling toDbEntity twice on an element whose id is null
 * gives two different ids, so a caller must use the returned entity's id to refer to the row
 * later.
 */
package vet.inpulse.core.client.database.application.converters

import kotlin.uuid.Uuid
import vet.inpulse.core.client.database.DrugInfusionEntity
import vet.inpulse.core.client.database.MonitorEventEntity
import vet.inpulse.core.client.database.NibpResultEntity
import vet.inpulse.core.models.model.DrugInfusionElement
import vet.inpulse.core.models.model.MonitorEventElement
import vet.inpulse.core.models.model.NibpResultElement

/**
 * The entity's id is non-null, so a model read back always carries an id, and a later toDbEntity
 * keeps that id instead of drawing a random one.
 */
fun NibpResultEntity.toModel(): NibpResultElement = NibpResultElement(
    id = id,
    systolicValue = systolicValue,
    meanValue = meanValue,
    diastolicValue = diastolicValue,
    timestamp = timestamp,
    systolicIndex = systolicIndex,
    meanIndex = meanIndex,
    diastolicIndex = diastolicIndex,
    leftTrimIndex = leftTrimIndex,
    rightTrimIndex = rightTrimIndex,
    calculatedSystolicIndex = calculatedSystolicIndex,
    calculatedMeanIndex = calculatedMeanIndex,
    calculatedDiastolicIndex = calculatedDiastolicIndex,
    pulsePerMinute = pulsePerMinute,
    cuffSize = cuffSize,
    request = request,
    algorithmVersion = algorithmVersion,
)

// A saved element is live and due for upload; one without an id gets a new one
fun NibpResultElement.toDbEntity(recordId: Uuid, modificationTime: Long, orgId: Uuid): NibpResultEntity = NibpResultEntity(
    id = id ?: Uuid.random(),
    recordId = recordId,
    orgId = orgId,
    systolicValue = systolicValue,
    meanValue = meanValue,
    diastolicValue = diastolicValue,
    timestamp = timestamp,
    systolicIndex = systolicIndex,
    meanIndex = meanIndex,
    diastolicIndex = diastolicIndex,
    leftTrimIndex = leftTrimIndex,
    rightTrimIndex = rightTrimIndex,
    calculatedSystolicIndex = calculatedSystolicIndex,
    calculatedMeanIndex = calculatedMeanIndex,
    calculatedDiastolicIndex = calculatedDiastolicIndex,
    pulsePerMinute = pulsePerMinute,
    lastModified = modificationTime,
    deleted = false,
    serverLastSyncTime = 0,
    syncError = null,
    cuffSize = cuffSize,
    request = request,
    algorithmVersion = algorithmVersion,
)

/**
 * eventType stays a nullable Int here; the entity's adapter stores it as Long.
 */
fun MonitorEventEntity.toModel(): MonitorEventElement = MonitorEventElement(
    id = id,
    eventDescription = eventDescription,
    timestamp = timestamp,
    eventType = eventType,
)

// A saved element is live and due for upload; one without an id gets a new one
fun MonitorEventElement.toDbEntity(recordId: Uuid, modificationTime: Long, orgId: Uuid): MonitorEventEntity = MonitorEventEntity(
    id = id ?: Uuid.random(),
    recordId = recordId,
    orgId = orgId,
    eventDescription = eventDescription,
    timestamp = timestamp,
    eventType = eventType,
    deleted = false,
    lastModified = modificationTime,
    serverLastSyncTime = 0,
    syncError = null,
)

/**
 * The fields are matched by name, not by position; amount, the two times, continuous and both
 * units pass through unchanged.
 */
fun DrugInfusionEntity.toModel(): DrugInfusionElement = DrugInfusionElement(
    id = id,
    amount = amount,
    continuous = continuous,
    drugId = drugId,
    finalTime = finalTime,
    initialTime = initialTime,
    timeUnit = timeUnit,
    dosageUnit = dosageUnit,
)

// A saved element is live and due for upload; one without an id gets a new one
fun DrugInfusionElement.toDbEntity(recordId: Uuid, modificationTime: Long, orgId: Uuid): DrugInfusionEntity = DrugInfusionEntity(
    id = id ?: Uuid.random(),
    recordId = recordId,
    orgId = orgId,
    amount = amount,
    continuous = continuous,
    drugId = drugId,
    finalTime = finalTime,
    initialTime = initialTime,
    timeUnit = timeUnit,
    dosageUnit = dosageUnit,
    deleted = false,
    lastModified = modificationTime,
    serverLastSyncTime = 0,
    syncError = null,
)
