// Stand-in for the config interfaces CompatHelper implements (not available here):
// markers with no members of their own.
package config

interface ConfigSource

interface ConfigSupplier
