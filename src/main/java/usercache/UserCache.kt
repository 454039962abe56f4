/*
 * Declares UserCache, an empty class with a no-argument constructor.
 */
package usercache

class UserCache
