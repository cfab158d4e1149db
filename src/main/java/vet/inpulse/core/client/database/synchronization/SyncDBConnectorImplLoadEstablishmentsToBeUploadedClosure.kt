/*
 * Loads the establishments that loadEstablishmentsToBeUploaded returns for the connector's
 * organization, with ignoredIds and limit passed straight through. The rows come back as a
 * successful Result, and any exception as a failed one.
 */
package vet.inpulse.core.client.database.synchronization

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope

import vet.inpulse.core.client.database.EstablishmentEntity

internal class SyncDBConnectorImplLoadEstablishmentsToBeUploadedClosure(
	private val connector: SyncDBConnectorImpl,
	private val ignoredIds: List<Uuid>,
	private val limit: Long
) : suspend (CoroutineScope) -> Result<List<EstablishmentEntity>> {
	override suspend fun invoke(scope: CoroutineScope): Result<List<EstablishmentEntity>> {
		return try {
			Result.success(connector.dbEntities.loadEstablishmentsToBeUploaded(connector.orgId, ignoredIds, limit).executeAsList())
		} catch (ex: Exception) {
			Result.failure(ex)
		}
	}
}
