/*
 * Holds a TrackingState and a LaunchDarkly LDClient and declares no behavior.
 */
package tracking

import com.launchdarkly.sdk.android.LDClient
import trackingstate.TrackingState

class TrackingHelper(val trackingState: TrackingState, val ldClient: LDClient)
