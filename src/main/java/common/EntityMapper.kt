/*
 * Declares EntityMapper, an empty class with a no-argument constructor.
 */
package common

class EntityMapper
