// Stand-in for the Datadog Android SDK's configuration (monitoring SDK not available here).
package ddconfig

import ddcore.DdSite
import java.net.Proxy

/**
 * Only three fields here; Datadog's Configuration.Core also holds settings such as batch size and
 * upload frequency.
 */
data class DdCoreSettings(val firstPartyHosts: List<String>?, val proxy: Proxy?, val site: DdSite) {
    companion object {
        fun copyDefault(settings: DdCoreSettings, firstPartyHosts: List<String>?, proxy: Proxy?, site: DdSite, mask: Int) = DdCoreSettings(
            if (mask and 2 != 0) settings.firstPartyHosts else firstPartyHosts,
            if (mask and 4 != 0) settings.proxy else proxy,
            if (mask and 1 != 0) settings.site else site
        )
    }
}

class DdConfiguration(
    val coreSettings: DdCoreSettings,
    val clientToken: String,
    val env: String,
    val variant: String,
    val service: String?,
    val crashReportsEnabled: Boolean,
    val additionalConfig: Map<String, Any>
) {
    companion object {
        val defaultCore = DdCoreSettings(null, null, DdSite.US1)
    }
}
