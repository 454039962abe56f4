// Stand-in for the LaunchDarkly Android SDK's persistent store (the SDK can't be had here).
package Z8

import android.app.Application

class a_2(val kind: Int, val application: Application)
