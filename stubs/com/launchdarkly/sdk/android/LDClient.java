// Stand-in for the LaunchDarkly Android SDK's client (the SDK can't be had here): the client registry
// and the parts provider 63 starts. Java, so that Kotlin reads M as a platform type.
package com.launchdarkly.sdk.android;

import Th.Logger;
import com.launchdarkly.sdk.LDContext;
import java.util.Map;

public class LDClient {
    public static Map<String, LDClient> M;
    public static Object N;
    public static Object O;
    public static final Object P = new Object();
    private static final Logger LOGGER = new Logger("LaunchDarklySdk");

    public final Connectivity K = new Connectivity();
    public final EventProcessor J;

    public LDClient(c_2 clientContextFactory, Uh.a_2 plugin, e_2 environmentReporter, E_2 environmentStore,
                    LDContext context, LDConfig config, String mobileKey, String environmentName) {
        J = new EventProcessor(new EventDispatcher(config.getEvents().getA(), LOGGER));
    }

    public static Logger i(LDConfig config) {
        return LOGGER;
    }

    public static Logger c() {
        return LOGGER;
    }
}
