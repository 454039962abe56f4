/*
 * Declares ContentApi, an interface with no members of its own.
 */
package contentremote

interface ContentApi
