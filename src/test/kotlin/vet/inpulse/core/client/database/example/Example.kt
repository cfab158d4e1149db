/*
 * Walks the application connector through one session: a database at a file path, a random
 * organization, and one saved establishment, owner, patient and veterinarian, each then read back
 * by id. Every save and load returns a Result that getOrThrow unwraps, so the first failure ends
 * the run with its exception.
 */
package vet.inpulse.core.client.database.example

import java.io.File
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import vet.inpulse.core.client.database.utils.ClientDatabase
import vet.inpulse.core.models.model.Establishment
import vet.inpulse.core.models.model.Owner
import vet.inpulse.core.models.model.Patient
import vet.inpulse.core.models.model.Veterinarian
import vet.inpulse.core.models.repository.StringsRepository

// Opens a database file (the first argument, or a new temporary file), works in one organization and prints what it reads back.
fun main(args: Array<String>) = runBlocking {
    // The temporary file is deleted at once, so only its unique path is kept for the database.
    val path = args.firstOrNull() ?: File.createTempFile("inpulse", ".db").also { it.delete() }.path
    val db = ClientDatabase.open(path)
    val app = ClientDatabase.applicationConnector(db, object : StringsRepository { override val languageCode = "en" })

    app.changeOrganization(Uuid.random()).getOrThrow()
    val clinic = app.saveEstablishment(Establishment(Uuid.random(), "Downtown Clinic")).getOrThrow()
    val owner = app.saveOwner(Owner(Uuid.random(), "Ann Smith")).getOrThrow()
    // The patient points at the owner through owner.id, so the owner is saved first.
    val patient = app.savePatient(Patient(Uuid.random(), "Rex", ownerId = owner.id, customSpecies = "Dog")).getOrThrow()
    val vet = app.saveVeterinarian(Veterinarian(Uuid.random(), "Dr. Lee")).getOrThrow()

    println("Database: $path")
    println("Establishment: ${app.loadEstablishment(clinic.id).getOrThrow()}")
    println("Owner: ${app.loadOwner(owner.id).getOrThrow()}")
    println("Patient: ${app.loadPatient(patient.id).getOrThrow()}")
    println("Veterinarian: ${app.loadVeterinarian(vet.id).getOrThrow()}")
    // first() takes a single emission, so runBlocking can return instead of collecting the flow
    // for as long as it emits.
    println("observePatients(): ${app.observePatients().first()}")
}
