/*
 * Holds an int kind given at construction and declares no behavior.
 */
package mapping

class ModelMapper(val kind: Int)
