/*
 * Holds a ContentCache and a PreferenceAccessor and declares no behavior.
 */
package contentlocal

import contentcache.ContentCache
import preferenceaccess.PreferenceAccessor

class ContentLocalDataSource(val cache: ContentCache, val preferenceAccessor: PreferenceAccessor)
