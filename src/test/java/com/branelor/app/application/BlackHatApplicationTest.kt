/*
 * Checks what startup leaves behind, with BlackHatApplication as the Robolectric test application.
 * The checks cover the generated component, three injected worker factories keyed by class name,
 * the analytics client code and tracker, and Firebase collection and default event parameters.
 * They also cover the started crash reporter with its SKU key, a network callback tied to the
 * app's monitor, and the lifecycle observer.
 */
package com.branelor.app.application

import android.content.Context
import android.net.ConnectivityManager
import app.injection.SingletonComponent
import appcore.CoreApp
import callbacks.NetworkStateCallback
import com.google.firebase.analytics.FirebaseAnalytics
import crashes.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import processlifecycle.ProcessOwner

@RunWith(RobolectricTestRunner::class)
class BlackHatApplicationTest {

    @Test
    fun startsTheApplication() {
        // Robolectric creates the application and runs its onCreate before the test, so everything
        // checked below is the output of startup.
        val app = RuntimeEnvironment.getApplication() as BlackHatApplication

        assertTrue(app.generatedComponent() is SingletonComponent)
        // Compared as a set: order is ignored, but an extra or a missing worker fails.
        assertEquals(
            setOf(
                "com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker",
                "com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker",
                "com.branelor.chat.ui.worker.MessageThreadWorker",
            ),
            app.injectedWorkerFactory.workerFactories.keys,
        )
        assertEquals(1555, app.analytics.clientCode)
        assertNotNull(app.analytics.tracker)

        val client = FirebaseAnalytics.getInstance(app).client
        assertTrue(client.collectionEnabled)
        val parameters = client.defaultEventParameters!!
        // Default event parameters carry the SKU, client id and parent org id. Bundle.getInt gives
        // 0 for a missing key, so a missing id fails too.
        assertEquals("1033OK", parameters.getString("SKU"))
        assertEquals(1555, parameters.getInt("SCHOOL_CLIENT_ID"))
        assertEquals(429, parameters.getInt("PARENT_ORG_ID"))

        val crashReporter = CoreApp.getInstance().get(CrashReporter::class.java) as CrashReporter
        assertTrue(crashReporter.started)
        assertEquals("1033OK", crashReporter.core.metadata.customKeys.store.values["school_sku"])

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // At least one registered callback must hold the application's own network monitor,
        // compared by identity.
        assertTrue(shadowOf(connectivity).networkCallbacks.any { (it as? NetworkStateCallback)?.monitor === app.networkMonitor })
        // Startup must log this exact message under the BlackHat tag, so any change to its wording
        // fails this check.
        assertTrue(ShadowLog.getLogsForTag("BlackHat").any { it.msg == "Manager it is not available" })
        assertTrue(ProcessOwner.instance.registry.observers.contains(app.appLifecycleObserver))
    }
}
