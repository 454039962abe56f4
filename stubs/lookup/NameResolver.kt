// Stand-in for the obfuscated font-name lookup interface CompatHelper implements (not available here).
package lookup

interface NameResolver {
    fun resolveFontName(family: String?, value: String?): String?
}
