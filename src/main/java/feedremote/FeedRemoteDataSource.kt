/*
 * Both fields are lateinit, so reading either one before it is set throws.
 */
package feedremote

import common.EntityMapper
import feedapi.FeedApi

class FeedRemoteDataSource {
    lateinit var api: FeedApi
    lateinit var mapper: EntityMapper
}
