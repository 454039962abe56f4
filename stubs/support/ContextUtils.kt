// Stand-in for Hilt's Contexts helper (the Hilt runtime is an AAR that can't be had here).
package support

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    @JvmStatic
    fun getApplication(context: Context): Application {
        var current = context
        while (current !is Application) {
            current = (current as? ContextWrapper)?.baseContext
                ?: throw IllegalStateException("Could not find an Application in the given context: $context")
        }
        return current
    }
}
