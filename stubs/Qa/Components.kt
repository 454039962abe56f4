// Stand-in for the LaunchDarkly Android SDK's component configuration (the SDK can't be had here).
package Qa

class a_2(val kind: Int)
