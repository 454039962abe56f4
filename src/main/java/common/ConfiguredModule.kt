/*
 * Holds an int kind given at construction and declares no behavior.
 */
package common

class ConfiguredModule(val kind: Int)
