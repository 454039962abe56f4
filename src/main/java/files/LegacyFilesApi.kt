/*
 * Declares LegacyFilesApi, an interface with no members of its own.
 */
package files

interface LegacyFilesApi
