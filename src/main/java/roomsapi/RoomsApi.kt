/*
 * Declares RoomsApi, an interface with no members of its own.
 */
package roomsapi

interface RoomsApi
