/*
 * Holds a CoreService, a version code, a GetAuthUserUseCase, a RemoteConnector and a ModelMapper
 * as read-only properties, with no methods.
 */
package badges

import core.CoreService
import mapping.ModelMapper
import remote.RemoteConnector
import user.GetAuthUserUseCase

class BadgesRepository(
    val coreService: CoreService,
    val versionCode: Int,
    val authUserUseCase: GetAuthUserUseCase,
    val webSocketFactory: RemoteConnector,
    val mapper: ModelMapper,
)
