/*
 * Looks up one establishment by entityId. A missing row gives success with null, and any
 * exception, including more than one matching row, gives a failure.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.EstablishmentEntity

internal class SyncDBConnectorImplLoadEstablishmentClosure(
	private val connector: SyncDBConnectorImpl,
	private val entityId: Uuid
) : suspend (CoroutineScope) -> Result<EstablishmentEntity?> {
	override suspend fun invoke(scope: CoroutineScope): Result<EstablishmentEntity?> {
		return try {
			Result.success(connector.dbEntities.loadEstablishment(entityId).executeAsOneOrNull())
		} catch (ex: Exception) {
			Result.failure(ex)
		}
	}
}
