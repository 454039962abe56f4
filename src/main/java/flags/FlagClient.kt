/*
 * Wraps the FlagSource it is given and declares no behavior.
 */
package flags

class FlagClient(val source: FlagSource)
