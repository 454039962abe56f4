/*
 * Pairs a local and a remote content data source and declares no behavior.
 */
package contentrepository

import contentlocal.ContentLocalDataSource
import remote.RemoteDataSource

class ContentRepository(val localDataSource: ContentLocalDataSource, val remoteDataSource: RemoteDataSource)
