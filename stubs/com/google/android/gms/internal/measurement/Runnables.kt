// Stand-in for the Google measurement SDK's tasks (not available here): set collection / default event parameters on the client.
package com.google.android.gms.internal.measurement

import android.os.Bundle
import com.google.firebase.analytics.MeasurementClient

class CollectionEnabledTask(private val client: MeasurementClient, private val enabled: Boolean, private val kind: Int) : Runnable {
    override fun run() {
        client.collectionEnabled = enabled
    }
}

class DefaultEventParametersTask(private val client: MeasurementClient, private val bundle: Bundle, private val kind: Int) : Runnable {
    override fun run() {
        client.defaultEventParameters = Bundle(bundle)
    }
}
