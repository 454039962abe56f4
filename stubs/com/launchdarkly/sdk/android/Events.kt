// Stand-in for the LaunchDarkly SDK's events (the SDK can't be had here): the identify event and
// the message that carries it on the event queue.
package com.launchdarkly.sdk.android

import com.launchdarkly.sdk.LDContext

class IdentifyEvent(val time: Long, val context: LDContext)

class EventMessage(val kind: Int, val event: IdentifyEvent, val flag: Boolean)
