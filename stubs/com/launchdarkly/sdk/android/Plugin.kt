// Stand-in for the LaunchDarkly Android SDK's plugin (the SDK can't be had here).
package com.launchdarkly.sdk.android

class Plugin
