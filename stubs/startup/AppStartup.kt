// Stand-in for AndroidX App Startup's initializer (an AAR that can't be had here): records the start.
package startup

import android.content.Context

object AppStartup {
    @Volatile
    var context: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context
    }
}
