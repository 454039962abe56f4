// Stand-in for the LaunchDarkly SDK's evaluation context and its builder (the SDK can't be had here).
package com.launchdarkly.sdk

class h_2(val key: String?)

class i_2(val key: h_2)

class LDContext(val key: String?) {
    fun o() = key != null

    fun c(): String? = if (key == null) "context key must not be null" else null

    companion object {
        @JvmStatic
        fun a(builder: i_2) = LDContext(builder.key.key)
    }
}
