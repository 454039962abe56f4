/*
 * Holds the GetAuthUserUseCase it is given and declares no behavior.
 */
package badgesnetwork

import user.GetAuthUserUseCase

class BadgesInterceptor(val authUserUseCase: GetAuthUserUseCase)
