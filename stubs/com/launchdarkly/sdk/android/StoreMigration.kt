// Stand-in for the LaunchDarkly Android SDK's store migration (the SDK can't be had here):
// a store made here holds no data of older SDK versions, so there is nothing to migrate.
package com.launchdarkly.sdk.android

import com.launchdarkly.logging.Logger

object StoreMigration {
    fun migrate(store: PersistentStore, logger: Logger) {}
}
