// Stand-in for Hilt's ApplicationComponentManager (the Hilt runtime is an AAR that can't be had here).
package components

import javax.inject.Provider

class AppComponentManager(private val supplier: Provider<*>) {
    private val lock = Any()

    @Volatile
    private var component: Any? = null

    fun generatedComponent(): Any = component ?: synchronized(lock) {
        component ?: supplier.get()!!.also { component = it }
    }
}
