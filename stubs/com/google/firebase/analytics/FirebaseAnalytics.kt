// Stand-in for the Firebase Analytics SDK (not available here): one instance per process and its measurement client.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class MeasurementClient {
    @Volatile var collectionEnabled = true
    @Volatile var defaultEventParameters: Bundle? = null

    fun execute(task: Runnable) = task.run()
}

class FirebaseAnalytics private constructor() {
    val client = MeasurementClient()

    companion object {
        private val instance by lazy { FirebaseAnalytics() }

        fun getInstance(context: Context) = instance
    }
}
