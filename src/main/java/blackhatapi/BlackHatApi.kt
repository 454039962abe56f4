/*
 * Declares BlackHatApi, an interface with no members of its own.
 */
package blackhatapi

interface BlackHatApi
