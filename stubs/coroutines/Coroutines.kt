// Stand-in for the kotlinx coroutine helpers (not available here), on kotlinx-coroutines.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

typealias Dispatcher = dispatch.TaskDispatcher

object DispatcherRegistry {
    @JvmStatic
    val background: Dispatcher = Dispatchers.Default
}

object CoroutineBuilders {
    @JvmStatic
    fun newScope(context: CoroutineContext) = CoroutineScope(context)

    @JvmStatic
    fun newSupervisorJob() = SupervisorJob()
}
