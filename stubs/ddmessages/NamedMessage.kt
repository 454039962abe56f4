// Stand-in for the Datadog Android SDK's message naming an SDK instance (monitoring SDK not available here).
package ddmessages

class NamedMessage(val name: String, val kind: Int) : () -> String {
    override fun invoke() = "An SDK instance named $name is already registered."
}
