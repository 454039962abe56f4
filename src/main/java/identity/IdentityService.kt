/*
 * Declares IdentityService, an interface with no members of its own.
 */
package identity

interface IdentityService
