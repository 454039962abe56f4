/*
 * Declares AppLifecycleObserver, an empty class with a no-argument constructor.
 */
package injection

class AppLifecycleObserver
