/*
 * Stores one patient row with owner, species, breed, birth date, weight, extra data and sync
 * state. The nested Adapter converts the Uuid fields to String columns, the Int codes to Long, and
 * the Float weight to Double.
 */
package vet.inpulse.core.client.database

import app.cash.sqldelight.ColumnAdapter
import kotlin.uuid.Uuid

/**
 * ownerName sits beside ownerId, so a patient can keep a typed owner name with no linked owner;
 * customSpecies and customBreed let a patient carry names that are not in the species and breed
 * lists.
 */
public data class PatientEntity(
  public val id: Uuid,
  public val name: String,
  public val ownerName: String?,
  public val gender: Int?,
  public val speciesId: Int?,
  public val breedId: Int?,
  public val birthDate: Long?,
  public val weight: Float?,
  public val orgId: Uuid?,
  public val lastModified: Long,
  public val deleted: Boolean,
  public val customSpecies: String?,
  public val customBreed: String?,
  public val ownerId: Uuid?,
  public val serverLastSyncTime: Long,
  public val syncError: String?,
  public val extraData: String?,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Uuid, String>,
    public val genderAdapter: ColumnAdapter<Int, Long>,
    public val speciesIdAdapter: ColumnAdapter<Int, Long>,
    public val breedIdAdapter: ColumnAdapter<Int, Long>,
    public val weightAdapter: ColumnAdapter<Float, Double>,
    public val orgIdAdapter: ColumnAdapter<Uuid, String>,
    public val ownerIdAdapter: ColumnAdapter<Uuid, String>,
  )
}
