/*
 * Declares ServiceApi, an interface with no members of its own.
 */
package serviceapi

interface ServiceApi
