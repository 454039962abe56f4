/*
 * Pairs a SwitchingProvider with an int kind and declares no behavior.
 */
package app.injection

class AssistedFactories(val provider: SwitchingProvider, val kind: Int)
