/*
 * Declares AuthServiceModule, an empty class passed as a module argument.
 */
package authmodule

class AuthServiceModule
