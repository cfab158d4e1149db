/*
 * Converts species, breeds, drugs, drug classifications and drug combinations between database
 * entities and domain models, with one pair of extension functions per type. Every function passes
 * its fields by position, so the constructor parameter order on both sides must match. If two
 * swapped parameters share a type, such as the String names, the code still compiles and the
 * values are silently exchanged.
 */
package vet.inpulse.core.client.database.application.converters

import vet.inpulse.core.client.database.BreedEntity
import vet.inpulse.core.client.database.DrugClassificationEntity
import vet.inpulse.core.client.database.DrugCombinationEntity
import vet.inpulse.core.client.database.DrugEntity
import vet.inpulse.core.client.database.SpeciesEntity
import vet.inpulse.core.models.model.Breed
import vet.inpulse.core.models.model.Drug
import vet.inpulse.core.models.model.DrugCombination
import vet.inpulse.core.models.model.Species

fun SpeciesEntity.toModel(): Species = Species(id, pt, en, es, active)

fun Species.toDbEntity(): SpeciesEntity = SpeciesEntity(id, pt, en, es, active)

fun BreedEntity.toModel(): Breed = Breed(id, speciesId, pt, en, es, rawVariants, active)

fun Breed.toDbEntity(): BreedEntity = BreedEntity(id, speciesId, pt, en, es, rawVariants, active)

fun DrugEntity.toModel(): Drug =
    Drug(id, pt, variantsPt, en, variantsEn, es, variantsEs, active, classification, suggestedDosageUnit)

/**
 * The model's property names differ from the entity's (namePT, isActive, classificationIds). The
 * values still go in the same order that toModel reads them.
 */
fun Drug.toDbEntity(): DrugEntity = DrugEntity(
    id, namePT, variantsPT, nameEN, variantsEN, nameES, variantsES, isActive, classificationIds,
    suggestedDosageUnit,
)

fun DrugClassificationEntity.toModel(): Drug.Classification = Drug.Classification(id, pt, en, es)

fun Drug.Classification.toDbEntity(): DrugClassificationEntity = DrugClassificationEntity(id, pt, en, es)

fun DrugCombinationEntity.toModel(): DrugCombination = DrugCombination(id, drugIds, name)

fun DrugCombination.toDbEntity(): DrugCombinationEntity = DrugCombinationEntity(id, drugIds, name)
