/*
 * Declares AppState, an empty class with a no-argument constructor.
 */
package state

class AppState
