/*
 * Declares ChatMapper, an empty class with a no-argument constructor.
 */
package chatmapping

class ChatMapper
