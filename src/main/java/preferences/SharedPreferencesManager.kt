/*
 * Opens the private packageName_preferences file once, at construction. getString returns the
 * stored string, or the given default when none is stored.
 */
package preferences

import android.app.Application
import android.content.Context

class SharedPreferencesManager(app: Application) {
    private val preferences = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T : String?> getString(key: String, default: T): T = (preferences.getString(key, default) ?: default) as T
}
