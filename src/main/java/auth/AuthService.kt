/*
 * Declares AuthService, an interface with no members of its own.
 */
package auth

interface AuthService
