/*
 * Builds an EstablishmentEntity from 14 values by position through a constructor reference. Labels
 * such as Name and Ts are informational and cannot be used as named arguments.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.Uuid

internal val SynchronizableQueriesLoadEstablishmentsToBeUploadedClosure: (
    Id: Uuid,
    Name: String,
    AddressLine1: String?,
    AddressLine2: String?,
    ParentId: Uuid?,
    Ts: Long,
    Active: Boolean,
    Email: String?,
    Version: Long,
    City: String?,
    Postcode: String?,
    Country: String?,
    Phone: String?,
    Fax: String?,
) -> EstablishmentEntity = ::EstablishmentEntity
