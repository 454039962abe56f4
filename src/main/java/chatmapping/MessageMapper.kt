/*
 * Holds an int kind given at construction and declares no behavior.
 */
package chatmapping

class MessageMapper(val kind: Int)
