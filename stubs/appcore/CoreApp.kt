// Stand-in for the Firebase app core (not available here): the initialized app and its components.
package appcore

import android.content.Context
import crashes.CrashReporter

class CoreApp private constructor(val context: Context) {
    private val components = mapOf<Class<*>, Any>(CrashReporter::class.java to CrashReporter(context))

    fun get(type: Class<*>): Any? = components[type]

    companion object {
        @Volatile private var instance: CoreApp? = null

        // a new application context (Robolectric: one per test) replaces the app; the same one keeps it
        @Synchronized
        fun initializeApp(context: Context): CoreApp =
            instance?.takeIf { it.context === context.applicationContext } ?: CoreApp(context.applicationContext).also { instance = it }

        fun getInstance(): CoreApp =
            instance ?: throw IllegalStateException("Default CoreApp is not initialized in this process. Call CoreApp.initializeApp(context) first.")
    }
}
