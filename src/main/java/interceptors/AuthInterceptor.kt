/*
 * A RequestInterceptor that holds the CoreService it is given, with no behavior of its own.
 */
package interceptors

import core.CoreService

class AuthInterceptor(val coreService: CoreService) : RequestInterceptor
