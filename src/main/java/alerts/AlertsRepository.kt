/*
 * Keeps seven injected collaborators, from AuthInterceptor through GetAuthUserUseCase, as public
 * read-only properties and defines no methods, so it only holds references.
 */
package alerts

import blackhat.BlackHatMapper
import flags.FlagClient
import interceptors.AuthInterceptor
import preferences.SharedPreferencesManager
import tracking.TrackingHelper
import user.GetAuthUserUseCase

class AlertsRepository(
    val authInterceptor: AuthInterceptor,
    val api: AlertsApi,
    val mapper: BlackHatMapper,
    val flagClient: FlagClient,
    val trackingHelper: TrackingHelper,
    val preferences: SharedPreferencesManager,
    val authUserUseCase: GetAuthUserUseCase,
)
