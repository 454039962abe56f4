/*
 * Pairs a local and a remote feed data source and declares no behavior.
 */
package feedrepository

import feedlocal.FeedLocalDataSource
import feedremote.FeedRemoteDataSource

class FeedRepository(val localDataSource: FeedLocalDataSource, val remoteDataSource: FeedRemoteDataSource)
