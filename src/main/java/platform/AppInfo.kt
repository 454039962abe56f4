/*
 * Holds the context, app id, version code and version name and declares no behavior.
 */
package platform

import android.content.Context

class AppInfo(val context: Context, val appId: Long, val versionCode: Int, val versionName: String)
