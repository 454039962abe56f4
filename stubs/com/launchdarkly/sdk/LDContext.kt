// Stand-in for the LaunchDarkly SDK's evaluation context and its builder (the SDK can't be had here).
package com.launchdarkly.sdk

class ContextKey(val key: String?)

class ContextBuilder(val key: ContextKey)

class LDContext(val key: String?) {
    fun isValid() = key != null

    fun getError(): String? = if (key == null) "context key must not be null" else null

    companion object {
        @JvmStatic
        fun build(builder: ContextBuilder) = LDContext(builder.key.key)
    }
}
