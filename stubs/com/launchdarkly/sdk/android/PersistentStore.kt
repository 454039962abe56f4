// Stand-in for the LaunchDarkly Android SDK's persistent store (the SDK can't be had here).
package com.launchdarkly.sdk.android

import android.app.Application

class PersistentStore(val kind: Int, val application: Application)
