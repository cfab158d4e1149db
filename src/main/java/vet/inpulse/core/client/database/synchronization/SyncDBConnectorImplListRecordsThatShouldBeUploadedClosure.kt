/*
 * Lists the records of the connector's organization that are due for upload as RecordToUpload
 * values, and returns them, or the caught exception, as a Result.
 */
package vet.inpulse.core.client.database.synchronization

import kotlinx.coroutines.CoroutineScope

internal class SyncDBConnectorImplListRecordsThatShouldBeUploadedClosure(
	private val connector: SyncDBConnectorImpl
) : suspend (CoroutineScope) -> Result<List<RecordToUpload>> {
	override suspend fun invoke(scope: CoroutineScope): Result<List<RecordToUpload>> {
		return try {
			// The query is scoped by connector.orgId; each row is copied field by field, and no
			// rows gives a successful empty list.
			val records = connector.dbEntities.listRecordsThatShouldBeUploaded(connector.orgId).executeAsList().map { record ->
				RecordToUpload(
					id = record.id,
					refCode = record.refCode,
					recordType = record.recordType,
					lastModified = record.lastModified,
					dataUrl = record.dataUrl
				)
			}
			Result.success(records)
		} catch (ex: Exception) {
			Result.failure(ex)
		}
	}
}
