/*
 * Turns fourteen positional column values of a veterinarian row into a VeterinarianEntity, with
 * one parameter per entity field.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * The column types in this function type must stay in the same order as invoke's parameters and as
 * the values the caller supplies.
 */
@OptIn(ExperimentalUuidApi::class)
internal object SynchronizableQueriesLoadVeterinariansToBeUploadedClosure :
    (
        Uuid,
        String,
        String?,
        Uuid?,
        Long,
        Boolean,
        String?,
        Long,
        String?,
        String?,
        String?,
        String?,
        String?,
        Uuid?,
    ) -> VeterinarianEntity {
  /**
   * Mapping is purely positional: p1 is id, p5 lastModified, p8 serverLastSyncTime and p14 userId.
   * Swapping two of p9 to p13, which are all String?, would still compile but fill the wrong
   * fields.
   */
  override fun invoke(
      p1: Uuid,
      p2: String,
      p3: String?,
      p4: Uuid?,
      p5: Long,
      p6: Boolean,
      p7: String?,
      p8: Long,
      p9: String?,
      p10: String?,
      p11: String?,
      p12: String?,
      p13: String?,
      p14: Uuid?,
  ): VeterinarianEntity =
      VeterinarianEntity(
          id = p1,
          name = p2,
          email = p3,
          orgId = p4,
          lastModified = p5,
          deleted = p6,
          signatureUrl = p7,
          serverLastSyncTime = p8,
          syncError = p9,
          registrationType = p10,
          registrationValue = p11,
          phoneNumbers = p12,
          extraData = p13,
          userId = p14,
      )
}
