// Stand-in for Firebase Crashlytics (not available here): the reporter, its core and custom-key metadata.
package crashes

import android.content.Context
import support.KeyValueStore

class CustomKeys(val store: KeyValueStore)

class CrashMetadata(val context: Context?, val customKeys: CustomKeys)

class CrashCore(val metadata: CrashMetadata)

class CrashReporter(context: Context) {
    val core = CrashCore(CrashMetadata(context, CustomKeys(KeyValueStore())))
    @Volatile var started = false
        private set

    fun start() {
        started = true
    }
}
