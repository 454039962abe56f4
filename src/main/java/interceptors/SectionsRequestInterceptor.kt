/*
 * A RequestInterceptor that holds the CoreService it is given, with no behavior of its own.
 */
package interceptors

import core.CoreService

class SectionsRequestInterceptor(val coreService: CoreService) : RequestInterceptor
