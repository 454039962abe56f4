/*
 * Groups the BlackHat DAO, mapper, cache and preferences as read-only properties, with no methods.
 */
package blackhat

import blackhatcache.BlackHatCache
import blackhatdb.BlackHatDao
import blackhatpreferences.BlackHatPreferences

class BlackHatLocalDataSource(
    val dao: BlackHatDao,
    val mapper: BlackHatMapper,
    val cache: BlackHatCache,
    val preferences: BlackHatPreferences,
)
