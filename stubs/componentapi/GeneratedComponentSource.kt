// Stand-in for Hilt's GeneratedComponentManager interface (the Hilt runtime can't be had here).
package componentapi

interface GeneratedComponentSource {
    fun generatedComponent(): Any
}
