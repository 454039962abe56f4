/*
 * Declares ApiService, an interface with no members of its own.
 */
package apiservice

interface ApiService
