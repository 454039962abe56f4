// Stand-in for the LaunchDarkly SDK's events (the SDK can't be had here): the identify event and
// the message that carries it on the event queue.
package Yh

import com.launchdarkly.sdk.LDContext

class p_2(val time: Long, val context: LDContext)

class f_2(val kind: Int, val event: p_2, val flag: Boolean)
