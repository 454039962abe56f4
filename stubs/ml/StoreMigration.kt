// Stand-in for the LaunchDarkly Android SDK's store migration (the SDK can't be had here):
// a store made here holds no data of older SDK versions, so there is nothing to migrate.
package ml

import Th.Logger

object a_2 {
    fun C(store: Z8.a_2, logger: Logger) {}
}
