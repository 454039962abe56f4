// Stand-in for the kotlinx coroutine context helper (not available here).
package contexts

import kotlin.coroutines.CoroutineContext

object ContextCombiner {
    @JvmStatic
    fun combine(a: CoroutineContext, b: CoroutineContext) = a + b
}
