/*
 * Checks the monitoring setup done in the application's onCreate. It expects one default SDK core
 * with consent granted and site us1, and one monitor for that core at a 15 percent sample rate
 * with background events tracked. RUM must have no touch attribute providers, a no-op interaction
 * predicate and a 100 ms long-task threshold. Running onCreate again must reuse both the core and
 * the monitor.
 */
package com.branelor.app.application

import ddcore.DdSdk
import ddinteraction.NoOpPredicate
import ddrum.RumFeatureImpl
import ddsdk.SdkCoreImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rumapi.RumMonitorRegistry

@RunWith(RobolectricTestRunner::class)
class MonitoringSetupTest {

    @Test
    fun monitoringClientRegistersDefaultCoreAndOneMonitorOnce() {
        val app = RuntimeEnvironment.getApplication() as BlackHatApplication
        // Robolectric already ran onCreate when it created the application; this explicit call
        // runs it again with client code 4484.
        app.analytics.clientCode = 4484
        app.onCreate()

        val core = DdSdk.registry.instances["_dd.sdk_core.default"] as SdkCoreImpl
        assertTrue(core.coreFeature().consentProvider.granted)
        assertEquals("us1", core.configuration.coreSettings.site.siteName)
        val monitor = RumMonitorRegistry.monitors[core]!!
        assertSame(core, monitor.sdkCore)
        assertEquals(15f, monitor.sampleRate)
        assertTrue(monitor.backgroundEventTracking)
        val config = (core.features["rum"] as RumFeatureImpl).configuration
        assertEquals(emptyList<Any>(), config.touchAttributesProviders)
        assertTrue(config.interactionPredicate is NoOpPredicate)
        assertEquals(100L, config.longTaskDetector!!.thresholdMs)
        assertTrue(config.backgroundEventTracking)

        // A further onCreate must keep the same core and monitor. The core must appear only once
        // among the registry's keys, so repeated startup does not stack registrations.
        app.onCreate()
        assertSame(core, DdSdk.registry.instances["_dd.sdk_core.default"])
        assertSame(monitor, RumMonitorRegistry.monitors[core])
        assertEquals(1, RumMonitorRegistry.monitors.keys.count { it === core })
    }
}
