/*
 * Declares FilesApi, an interface with no members of its own.
 */
package files

interface FilesApi
