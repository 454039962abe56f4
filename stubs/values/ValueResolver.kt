// Stand-in for the config-value interface CompatHelper implements (not available here).
package values

interface ValueResolver {
    val configValue: Any?
}
