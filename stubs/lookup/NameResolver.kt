// Stand-in for the font-name lookup interface CompatHelper implements (not available here).
package lookup

interface NameResolver {
    fun resolveFontName(family: String?, value: String?): String?
}
