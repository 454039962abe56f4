// Stand-in for Hilt-Work's HiltWorkerFactory (an AAR that can't be had here): keeps the worker map.
package work

class InjectedWorkerFactory(val workerFactories: Map<Any?, Any?>)
