/*
 * Runs as a SQLDelight transaction body, moving patients, veterinarians, establishments and
 * records from fromOrg into the current organization through four dbGeneral calls in turn.
 */
package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.TransactionWithoutReturn
import kotlin.uuid.Uuid

class ApplicationDBConnectorImplMoveAllDataFromOneOrganizationToCurrentTransaction(
    private val impl: ApplicationDBConnectorImpl,
    private val fromOrg: Uuid?
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        // Read once, so all four moves get the same id, null included.
        val orgId = impl.currentOrgId.value
        impl.dbGeneral.moveAllPatientsFromOrg(orgId, fromOrg)
        impl.dbGeneral.moveAllVeterinariansFromOrg(orgId, fromOrg)
        impl.dbGeneral.moveAllEstablishmentsFromOrg(orgId, fromOrg)
        impl.dbGeneral.moveAllRecordsFromOrg(orgId, fromOrg)
    }
}
