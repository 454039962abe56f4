/*
 * Declares AlertsApi, an interface with no members of its own.
 */
package alerts

interface AlertsApi
