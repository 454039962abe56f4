/*
 * Wraps a PreferenceStorage together with an int kind and declares no behavior.
 */
package preferenceaccess

import storage.PreferenceStorage

class PreferenceAccessor(val storage: PreferenceStorage, val kind: Int)
