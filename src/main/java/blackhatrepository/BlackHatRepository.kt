/*
 * Holds a RemoteConnector and a BlackHatLocalDataSource and declares no behavior.
 */
package blackhatrepository

import blackhat.BlackHatLocalDataSource
import remote.RemoteConnector

class BlackHatRepository(val remoteConnector: RemoteConnector, val localDataSource: BlackHatLocalDataSource)
