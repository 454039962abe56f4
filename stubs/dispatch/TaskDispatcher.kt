// Stand-in for the kotlinx dispatch helpers (not available here), on kotlinx-coroutines.
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

typealias TaskDispatcher = CoroutineDispatcher

object TaskDispatchers {
    @JvmStatic
    fun create(): TaskDispatcher = Dispatchers.Default
}
