/*
 * Declares FeedCache, an empty class with a no-argument constructor.
 */
package feedcache

class FeedCache
