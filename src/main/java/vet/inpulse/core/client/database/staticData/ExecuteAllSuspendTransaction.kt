/*
 * Transaction body that applies op to every element of list, in list order, against impl's
 * StaticDataQueries.
 */
package vet.inpulse.core.client.database.staticData

import app.cash.sqldelight.TransactionWithoutReturn
import vet.inpulse.core.client.database.StaticDataQueries

class ExecuteAllSuspendTransaction<T>(
    private val list: List<T>,
    private val op: StaticDataQueries.(T) -> Unit,
    private val impl: StaticDataDBConnectorImpl,
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        // Fetched once before the loop; an empty list runs no queries.
        val queries = impl.queries
        list.forEach {
            op(queries, it)
        }
    }
}
