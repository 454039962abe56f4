/*
 * Groups two BlackHatDb DAOs, a ResponseMapper, a PreferenceAccessor and a FeedCache as read-only
 * properties, with no methods.
 */
package feedlocal

import blackhatdb.EntriesDao
import blackhatdb.EntryDetailsDao
import feedcache.FeedCache
import mappers.ResponseMapper
import preferenceaccess.PreferenceAccessor

class FeedLocalDataSource(
    val entriesDao: EntriesDao,
    val entryDetailsDao: EntryDetailsDao,
    val mapper: ResponseMapper,
    val preferenceAccessor: PreferenceAccessor,
    val cache: FeedCache,
)
