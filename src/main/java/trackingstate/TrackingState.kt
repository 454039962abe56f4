/*
 * Declares TrackingState, an empty class with a no-argument constructor.
 */
package trackingstate

class TrackingState
