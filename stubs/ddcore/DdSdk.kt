// Stand-in for the Datadog Android SDK's entry point and core registry (monitoring SDK not available here).
package ddcore

import ddlog.InternalLogCompanion
import ddsdk.SdkCore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Only US1 here, unlike Datadog's DatadogSite, which also lists other sites such as EU1 and US3.
 */
enum class DdSite(val siteName: String) { US1("us1") }

object DdMessages {
    val alreadyInitialized: () -> String = { "The monitoring SDK is already initialized; this call is ignored." }
    val hashFailed: () -> String = { "Cannot create the SDK instance id; the SDK is not initialized." }
}

class SdkRegistry {
    val instances = mutableMapOf<String, SdkCore>()
    val logger = InternalLogCompanion.unbound
}

class HashGenerator {
    fun generate(input: String): String? = try {
        MessageDigest.getInstance("SHA-1").digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        null
    }
}

object NoOpSdkCore : SdkCore {
    override val name = "no-op"
}

object DdSdk {
    val registry = SdkRegistry()
    val hashGenerator = HashGenerator()

    fun getInstance(name: String?): SdkCore =
        synchronized(registry) { registry.instances[name ?: "_dd.sdk_core.default"] } ?: NoOpSdkCore
}
