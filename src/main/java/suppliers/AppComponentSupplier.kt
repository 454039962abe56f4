/*
 * Each call to get builds a new SingletonComponent, so callers must keep one component to share
 * its cached values.
 */
package suppliers

import android.app.Application
import app.injection.SingletonComponent
import appcontext.ApplicationContextModule
import javax.inject.Provider

class AppComponentSupplier(val kind: Int, val app: Application) : Provider<Any> {
    override fun get(): Any = SingletonComponent(ApplicationContextModule(app))
}
