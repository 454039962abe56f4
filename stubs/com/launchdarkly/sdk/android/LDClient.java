// Stand-in for the LaunchDarkly Android SDK's client (the SDK can't be had here): the client registry
// and the parts provider 63 starts. Java, so that Kotlin reads instances as a platform type.
package com.launchdarkly.sdk.android;

import com.launchdarkly.logging.Logger;
import com.launchdarkly.sdk.LDContext;
import java.util.Map;

public class LDClient {
    public static Map<String, LDClient> instances;
    public static Object N;
    public static Object O;
    public static final Object initLock = new Object();
    private static final Logger LOGGER = new Logger("LaunchDarklySdk");

    public final Connectivity connectivity = new Connectivity();
    public final EventProcessor eventProcessor;

    public LDClient(ClientContextFactory clientContextFactory, Plugin plugin, EnvironmentReporter environmentReporter, EnvironmentStore environmentStore,
                    LDContext context, LDConfig config, String mobileKey, String environmentName) {
        eventProcessor = new EventProcessor(new EventDispatcher(config.getEvents().getCapacity(), LOGGER));
    }

    public static Logger getLogger(LDConfig config) {
        return LOGGER;
    }

    public static Logger getSharedLogger() {
        return LOGGER;
    }
}
