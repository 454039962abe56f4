package app.injection

import appcontext.ApplicationContextModule
import com.launchdarkly.sdk.android.IdentifyEvent
import com.launchdarkly.sdk.android.LDClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FeatureFlagClientTest {
    private fun newClient() =
        SingletonComponent(ApplicationContextModule(RuntimeEnvironment.getApplication())).ldClientProvider.get() as LDClient

    // LDClient.instances is static: whichever test or app start made the client first, it is the one kept.
    @Test
    fun providerStartsOnePrimaryClientAndQueuesItsIdentifyEvent() {
        val client = newClient()
        assertSame(LDClient.instances["default"], client)
        assertTrue(client.connectivity.started.get())
        val queue = client.eventProcessor.dispatcher.inbox
        assertEquals(1, queue.size)
        assertEquals("", (queue.single().event as IdentifyEvent).context.key)
        assertSame(client, newClient())
        assertEquals(1, queue.size)
        // no fallback after a timeout: the connectivity listener completed the future
        assertTrue(ShadowLog.getLogsForTag("LaunchDarklySdk").none { it.msg.startsWith("Client did not") })
    }
}
