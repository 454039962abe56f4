/*
 * Wraps the SharedPreferencesManager it is given and declares no behavior.
 */
package settings

import preferences.SharedPreferencesManager

class SettingsStore(val preferences: SharedPreferencesManager)
