/*
 * Stateless mapper that pairs a version type with its version number.
 */
package vet.inpulse.core.client.database.staticData

import vet.inpulse.core.models.model.DbVersionType

internal object StaticDataDBConnectorImplLoadDbVersionsMapper : (DbVersionType, Int) -> Pair<DbVersionType, Int> {
    override fun invoke(versionType: DbVersionType, version: Int): Pair<DbVersionType, Int> = versionType to version
}
