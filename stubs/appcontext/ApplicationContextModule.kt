// Stand-in for Hilt's ApplicationContextModule (the Hilt runtime is an AAR that can't be had here).
package appcontext

import android.content.Context

class ApplicationContextModule(@JvmField val applicationContext: Context)
