/*
 * Holds a base URL and an optional API URL and declares no behavior.
 */
package rooms

class RoomsConfig(val baseUrl: String, val apiUrl: String?)
