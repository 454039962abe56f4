/*
 * Declares NetworkModule, an empty class passed as a module argument.
 */
package network

class NetworkModule
