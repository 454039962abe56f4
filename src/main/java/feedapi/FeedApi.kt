/*
 * Declares FeedApi, an interface with no members of its own.
 */
package feedapi

interface FeedApi
