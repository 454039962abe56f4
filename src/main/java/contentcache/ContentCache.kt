/*
 * Declares ContentCache, an empty class with a no-argument constructor.
 */
package contentcache

class ContentCache
