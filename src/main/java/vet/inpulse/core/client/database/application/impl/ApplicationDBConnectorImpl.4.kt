package vet.inpulse.core.client.database.application.impl

import app.cash.sqldelight.coroutines.asFlow
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import vet.inpulse.core.client.database.RecordEntity
import vet.inpulse.core.client.database.SynchronizableQueries
import vet.inpulse.core.client.database.application.ApplicationDBConnector
import vet.inpulse.core.models.model.RecordItem
import vet.inpulse.core.models.model.Veterinarian

@OptIn(ExperimentalUuidApi::class)
class ApplicationDBConnectorImpl(
  private val dbEntities: SynchronizableQueries,
): ApplicationDBConnector {

  // region Veterinarian

  override suspend fun deleteVeterinarian(id: Uuid): Result<Unit> =
    withContext(getDispatcher()) {
      runCatching { dbEntities.deleteVeterinarian(id) }
    }

  override suspend fun loadVeterinariansFromUser(userId: Uuid): Result<List<Veterinarian>> =
    withContext(getDispatcher()) {
      runCatching {
        dbEntities.listAllNonDeletedVeterinariansFromUser(userId)
          .executeAsList()
          .map { it.toVeterinarian() }
      }
    }

  override fun observeVeterinariansFromUser(userId: Uuid): Flow<List<Veterinarian>> =
    dbEntities
      .listAllNonDeletedVeterinariansFromUser(userId)
      .asFlow()
      .map { query -> query.executeAsList().map { it.toVeterinarian() } }
      .flowOn(getDispatcher())

  // endregion

  // region Records

  override suspend fun deleteRecord(id: Uuid): Result<Unit> =
    withContext(getDispatcher()) {
      runCatching { dbEntities.deleteRecord(id) }
    }

  override suspend fun loadRecordStart(recordId: Uuid): Result<Long> =
    withContext(getDispatcher()) {
      runCatching { dbEntities.loadRecordStart(recordId).executeAsOne() }
    }

  override fun observeRecords(): Flow<List<RecordItem>> = onChangeOrg { orgId ->
    dbEntities
      .listAllNonDeletedRecordsFromOrg(orgId)
      .asFlow()
      .map { query -> query.executeAsList().map { it.toRecordItem() } }
      .flowOn(getDispatcher())
  }

  override fun observeRecordsFromPatient(patientId: Uuid): Flow<List<RecordItem>> =
    dbEntities
      .listAllNonDeletedRecordsFromPatient(patientId)
      .asFlow()
      .map { query -> query.executeAsList().map { it.toRecordItem() } }
      .flowOn(getDispatcher())

  override fun observeRecord(recordId: Uuid): Flow<RecordItem> =
    dbEntities
      .loadRecordItem(recordId)
      .asFlow()
      .map { query -> query.executeAsOne().toRecordItem() }
      .flowOn(getDispatcher())

  override suspend fun loadBaseRecordEntity(recordId: Uuid): Result<RecordEntity> =
    withContext(getDispatcher()) {
      runCatching { dbEntities.loadBaseRecordEntity(recordId).executeAsOne() }
    }

  // Failures are caught and dropped; the caller only waits for completion.
  override suspend fun updateRecordEnd(recordId: Uuid, recordEnd: Long?) {
    withContext(Dispatchers.IO) {
      runCatching { dbEntities.updateRecordEnd(recordEnd, recordId) }
    }
  }

  // endregion
}
