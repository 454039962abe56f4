// Stand-in: obfuscated name of the coroutine dispatcher.
package Nk

typealias a_2 = dispatch.TaskDispatcher
