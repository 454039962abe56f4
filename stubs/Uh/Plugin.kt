// Stand-in for the LaunchDarkly Android SDK's plugin (the SDK can't be had here).
package Uh

class a_2
