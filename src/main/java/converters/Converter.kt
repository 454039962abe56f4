/*
 * Holds an int kind given at construction and declares no behavior.
 */
package converters

class Converter(val kind: Int)
