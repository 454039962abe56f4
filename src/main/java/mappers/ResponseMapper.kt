/*
 * Declares ResponseMapper, an empty class with a no-argument constructor.
 */
package mappers

class ResponseMapper
