// Stand-in for the shrunk name of Dagger's provider type: javax.inject.Provider under its obfuscated name.
package Sj

typealias c_2 = javax.inject.Provider<Any?>
