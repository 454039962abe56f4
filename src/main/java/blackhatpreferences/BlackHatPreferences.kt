/*
 * Wraps the PreferenceStorage it is given and declares no behavior.
 */
package blackhatpreferences

import storage.PreferenceStorage

class BlackHatPreferences(val storage: PreferenceStorage)
