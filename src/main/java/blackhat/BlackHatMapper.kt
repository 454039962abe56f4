/*
 * Declares BlackHatMapper, an empty class with a no-argument constructor.
 */
package blackhat

class BlackHatMapper
