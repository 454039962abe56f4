/*
 * Declares ContentMapper, an empty class with a no-argument constructor.
 */
package contentremote

class ContentMapper
