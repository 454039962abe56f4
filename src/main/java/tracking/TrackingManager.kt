/*
 * Holds a TrackingState and a TrackingConfig and declares no behavior.
 */
package tracking

import trackingstate.TrackingState

class TrackingManager(val trackingState: TrackingState, val trackingConfig: TrackingConfig)
