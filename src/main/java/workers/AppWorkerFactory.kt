/*
 * Declares AppWorkerFactory, an empty class with a no-argument constructor.
 */
package workers

class AppWorkerFactory
