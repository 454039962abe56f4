/*
 * Declares BlackHatCache, an empty class with a no-argument constructor.
 */
package blackhatcache

class BlackHatCache
