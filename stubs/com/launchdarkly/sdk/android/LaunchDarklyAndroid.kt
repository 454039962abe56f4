// Stand-in for the LaunchDarkly Android SDK's configuration, futures and client parts (the SDK can't be
// had here). There is no flag service: connectivity reports to its listener as soon as it starts.
package com.launchdarkly.sdk.android

import Th.Logger
import android.app.Application
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class LDConfig(
    val a: Map<String, String>,
    val components: Qa.a_2,
    val streaming: j_2,
    val events: h_2,
    val http: i_2,
    val offline: Boolean,
    val logAdapter: Any,
)

class j_2 { var a = 0; var b = 0 }

class h_2 { var a = 0; var b = 0; var c = 0 }

class i_2 { var a = 0 }

class LaunchDarklyException(message: String) : Exception(message)

class y_2(kind: Int, value: Any?) : CompletableFuture<Any?>() {
    init {
        if (kind == 0) completeExceptionally(value as Throwable) else complete(value)
    }
}

class u_2 : CompletableFuture<Any?>() {
    fun c(e: Throwable) = completeExceptionally(e)
}

class n_2(private val remaining: AtomicInteger, private val future: u_2, private val primary: LDClient?) {
    fun onSuccess() {
        if (remaining.decrementAndGet() == 0) future.complete(primary)
    }
}

class Connectivity {
    val m = AtomicBoolean()
    val l = AtomicBoolean()

    fun c(start: Boolean, listener: n_2): Boolean {
        listener.onSuccess()
        return start
    }
}

class EventDispatcher(capacity: Int, val T: Logger) {
    val N = AtomicBoolean()
    val I = ArrayBlockingQueue<Yh.f_2>(capacity)
    var S = false
}

class EventProcessor(val H: EventDispatcher)

class e_2(val logger: Logger)

class c_2(val application: Application, val environmentReporter: e_2, val logger: Logger)

class m_2(val store: Z8.a_2, val logger: Logger)

class E_2(val storeWrapper: m_2, val mobileKey: String)
