/*
 * Declares ChatApi, an interface with no members of its own.
 */
package chatapi

interface ChatApi
