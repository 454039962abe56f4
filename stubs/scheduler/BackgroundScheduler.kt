// Stand-in: obfuscated name of the coroutine dispatcher.
package scheduler

typealias BackgroundScheduler = dispatch.TaskDispatcher
