// Stand-in for the LaunchDarkly Android SDK's component configuration (the SDK can't be had here).
package com.launchdarkly.sdk.android

class Components(val kind: Int)
