/*
 * Declares FlagSource, an empty class with a no-argument constructor.
 */
package flags

class FlagSource
