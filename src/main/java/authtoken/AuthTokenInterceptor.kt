/*
 * Declares AuthTokenInterceptor, an empty class with a no-argument constructor.
 */
package authtoken

class AuthTokenInterceptor
