// Stand-in: obfuscated name of the coroutine scope.
package scope

typealias Scope = kotlinx.coroutines.CoroutineScope
