// Stand-in for Dagger's Factory marker (dagger-android's runtime is not used here).
package inject

interface Factory
