/*
 * Exposes the application context held by an ApplicationContextModule as a static call.
 */
package contextmodule

import android.content.Context
import appcontext.ApplicationContextModule

object ContextModuleProvision {
    @JvmStatic
    fun provideContext(module: ApplicationContextModule): Context = module.applicationContext
}
