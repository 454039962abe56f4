/*
 * Wraps an Android SharedPreferences instance and declares no behavior.
 */
package storage

import android.content.SharedPreferences

class PreferenceStorage(val sharedPreferences: SharedPreferences)
