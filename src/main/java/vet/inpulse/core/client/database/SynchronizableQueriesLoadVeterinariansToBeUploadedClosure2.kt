package vet.inpulse.core.client.database

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
internal object SynchronizableQueriesLoadVeterinariansToBeUploadedClosure2 :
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
          email = p2,
          preferred_language_code = p3,
          organization_id = p4,
          created_at = p5,
          is_active = p6,
          healthyvet_url = p7,
          last_synced_at = p8,
          firstname = p9,
          lastname = p10,
          pushers_instance_id = p11,
          pushers_beams_auth_token = p12,
          pushers_interest = p13,
          last_accessed_client_id = p14,
      )
}
