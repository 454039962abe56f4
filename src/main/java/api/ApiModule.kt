/*
 * Declares ApiModule, an empty class passed as a module argument.
 */
package api

class ApiModule
