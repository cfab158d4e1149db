/*
 * Builds a new LogModule with default arguments on every call.
 */
package vet.inpulse.core.client.database

import vet.inpulse.shared.log.LogModule

fun getDatabaseLogModule(): LogModule = LogModule()
