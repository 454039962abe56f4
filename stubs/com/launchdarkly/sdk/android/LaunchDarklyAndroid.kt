// Stand-in for the LaunchDarkly Android SDK's configuration, futures and client parts (the SDK can't be
// had here). There is no flag service: connectivity reports to its listener as soon as it starts.
package com.launchdarkly.sdk.android

import android.app.Application
import com.launchdarkly.logging.Logger
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class LDConfig(
    val mobileKeys: Map<String, String>,
    val components: Components,
    val streaming: StreamingConfig,
    val events: EventsConfig,
    val http: HttpConfig,
    val offline: Boolean,
    val logAdapter: Any,
)

class StreamingConfig { var backgroundPollIntervalMillis = 0; var initialReconnectDelayMillis = 0 }

class EventsConfig { var capacity = 0; var diagnosticRecordingIntervalMillis = 0; var flushIntervalMillis = 0 }

class HttpConfig { var connectTimeoutMillis = 0 }

class LaunchDarklyException(message: String) : Exception(message)

class CompletedFuture(kind: Int, value: Any?) : CompletableFuture<Any?>() {
    init {
        if (kind == 0) completeExceptionally(value as Throwable) else complete(value)
    }
}

class ResultFuture : CompletableFuture<Any?>() {
    fun setException(e: Throwable) = completeExceptionally(e)
}

class InitListener(private val remaining: AtomicInteger, private val future: ResultFuture, private val primary: LDClient?) {
    fun onSuccess() {
        if (remaining.decrementAndGet() == 0) future.complete(primary)
    }
}

class Connectivity {
    val closed = AtomicBoolean()
    val started = AtomicBoolean()

    fun startUp(start: Boolean, listener: InitListener): Boolean {
        listener.onSuccess()
        return start
    }
}

/**
 * No thread drains inbox in this stub, so queued messages stay there, unlike the LaunchDarkly SDK,
 * where the event dispatcher's own thread takes them off the queue.
 */
class EventDispatcher(capacity: Int, val logger: Logger) {
    val closed = AtomicBoolean()
    val inbox = ArrayBlockingQueue<EventMessage>(capacity)
    var inboxFullReported = false
}

class EventProcessor(val dispatcher: EventDispatcher)

class EnvironmentReporter(val logger: Logger)

class ClientContextFactory(val application: Application, val environmentReporter: EnvironmentReporter, val logger: Logger)

class StoreWrapper(val store: PersistentStore, val logger: Logger)

class EnvironmentStore(val storeWrapper: StoreWrapper, val mobileKey: String)
