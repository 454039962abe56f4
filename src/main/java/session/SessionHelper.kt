/*
 * Declares SessionHelper, an empty class with a no-argument constructor.
 */
package session

class SessionHelper
