package vet.inpulse.core.client.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.uuid.Uuid

/**
 * Row-mapping helpers that turn database cursors into ECG record, ECG report and
 * sync-time values, using the adapters declared on the class.
 */
public class SynchronizableQueries(
  driver: SqlDriver,
  private val RecordEntityAdapter: RecordEntity.Adapter,
  private val EcgRecordEntityAdapter: EcgRecordEntity.Adapter,
  private val EcgReportEntityAdapter: EcgReportEntity.Adapter,
) : TransacterImpl(driver) {
  private fun <T : Any> loadAllEcgRecordsRow(
    mapper: (
      id: Uuid,
      cipherText: String?,
      patientFirstName: String?,
      requestorId: Uuid?,
      patientDocNumber: String?,
      recordType: RecordType,
      patientId: Uuid?,
      establishmentId: Uuid?,
      responsibleId: Uuid?,
      orgId: Uuid?,
      timeStarted: Long,
      timeEnded: Long?,
      notes: String?,
      userId: Long?,
      userFreeName: String?,
      userRole: String?,
      isInAppointment: Boolean,
      createdAt: Long,
      updatedAt: Long,
      doctorRequester: String?,
      patientSecondLastName: String?,
      patientLastName: String?,
    ) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      EcgRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)?.let { EcgRecordEntityAdapter.requestorIdAdapter.decode(it) },
      cursor.getString(4),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6)?.let { RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(7)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(8)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(9)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(10)!!,
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getBoolean(16)!!,
      cursor.getLong(17)!!,
      cursor.getLong(18)!!,
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21)
    )
  }

  private fun ecgRecordExistsRow(): (SqlCursor) -> Long = { cursor ->
    cursor.getLong(0)!!
  }

  private fun <T : Any> loadEcgRecordsToBeUploadedRow(
    mapper: (
      id: Uuid,
      cipherText: String?,
      patientFirstName: String?,
      requestorId: Uuid?,
      patientDocNumber: String?,
      recordType: RecordType,
      patientId: Uuid?,
      establishmentId: Uuid?,
      responsibleId: Uuid?,
      orgId: Uuid?,
      timeStarted: Long,
      timeEnded: Long?,
      notes: String?,
      userId: Long?,
      userFreeName: String?,
      userRole: String?,
      isInAppointment: Boolean,
      createdAt: Long,
      updatedAt: Long,
      doctorRequester: String?,
      patientSecondLastName: String?,
      patientLastName: String?,
    ) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      EcgRecordEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)?.let { EcgRecordEntityAdapter.requestorIdAdapter.decode(it) },
      cursor.getString(4),
      RecordEntityAdapter.recordTypeAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6)?.let { RecordEntityAdapter.patientIdAdapter.decode(it) },
      cursor.getString(7)?.let { RecordEntityAdapter.establishmentIdAdapter.decode(it) },
      cursor.getString(8)?.let { RecordEntityAdapter.responsibleIdAdapter.decode(it) },
      cursor.getString(9)?.let { RecordEntityAdapter.orgIdAdapter.decode(it) },
      cursor.getLong(10)!!,
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getBoolean(16)!!,
      cursor.getLong(17)!!,
      cursor.getLong(18)!!,
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21)
    )
  }

  private fun <T : Any> loadEcgReportRow(
    mapper: (
      id: Uuid,
      examId: Uuid?,
      orgId: OrgId,
      cardiologistUserId: Long,
      cardiologistId: Uuid?,
      type: String,
      manualReport: String,
      notes: String?,
      lastUpdateTime: Long,
      isTechReport: Boolean,
      validTimestamp: Long,
      signature: String?,
      stampData: String?,
    ) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      EcgReportEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { EcgReportEntityAdapter.examIdAdapter.decode(it) },
      EcgReportEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!,
      cursor.getString(4)?.let { EcgReportEntityAdapter.cardiologistIdAdapter.decode(it) },
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getBoolean(9)!!,
      cursor.getLong(10)!!,
      cursor.getString(11),
      cursor.getString(12)
    )
  }

  private fun <T : Any> listNonDeletedEcgReportsFromExamRow(
    mapper: (
      id: Uuid,
      examId: Uuid?,
      orgId: OrgId,
      cardiologistUserId: Long,
      cardiologistId: Uuid?,
      type: String,
      manualReport: String,
      notes: String?,
      lastUpdateTime: Long,
      isTechReport: Boolean,
      validTimestamp: Long,
      signature: String?,
      stampData: String?,
      deletedAt: String?,
    ) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      EcgReportEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { EcgReportEntityAdapter.examIdAdapter.decode(it) },
      EcgReportEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!,
      cursor.getString(4)?.let { EcgReportEntityAdapter.cardiologistIdAdapter.decode(it) },
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getBoolean(9)!!,
      cursor.getLong(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)
    )
  }

  private fun <T : Any> loadEcgReportsToBeUploadedRow(
    mapper: (
      id: Uuid,
      examId: Uuid?,
      orgId: OrgId,
      cardiologistUserId: Long,
      cardiologistId: Uuid?,
      type: String,
      manualReport: String,
      notes: String?,
      lastUpdateTime: Long,
      isTechReport: Boolean,
      validTimestamp: Long,
      signature: String?,
      stampData: String?,
    ) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      EcgReportEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { EcgReportEntityAdapter.examIdAdapter.decode(it) },
      EcgReportEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!,
      cursor.getString(4)?.let { EcgReportEntityAdapter.cardiologistIdAdapter.decode(it) },
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getBoolean(9)!!,
      cursor.getLong(10)!!,
      cursor.getString(11),
      cursor.getString(12)
    )
  }

  private fun <T : Any> loadEcgReportMaxServerLastSyncTimeRow(
    mapper: (serverLastSyncTime: Long?) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  private fun listEcgReportIdsWithServerLastSyncTimeRow(): (SqlCursor) -> Uuid = { cursor ->
    EcgReportEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  private fun loadFailedEcgReportIdsRow(): (SqlCursor) -> Uuid = { cursor ->
    EcgReportEntityAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  private fun <T : Any> loadEcgReportsWithAnalysisToBeUploadedRow(
    mapper: (
      id: Uuid,
      examId: Uuid?,
      orgId: OrgId,
      cardiologistUserId: Long,
      cardiologistId: Uuid?,
      type: String,
      manualReport: String,
      notes: String?,
      lastUpdateTime: Long,
      isTechReport: Boolean,
      validTimestamp: Long,
      signature: String?,
      stampData: String?,
    ) -> T,
  ): (SqlCursor) -> T = { cursor ->
    mapper(
      EcgReportEntityAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { EcgReportEntityAdapter.examIdAdapter.decode(it) },
      EcgReportEntityAdapter.orgIdAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!,
      cursor.getString(4)?.let { EcgReportEntityAdapter.cardiologistIdAdapter.decode(it) },
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getBoolean(9)!!,
      cursor.getLong(10)!!,
      cursor.getString(11),
      cursor.getString(12)
    )
  }

}
