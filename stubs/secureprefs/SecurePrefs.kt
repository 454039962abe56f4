// Stand-in for AndroidX Security's EncryptedSharedPreferences and MasterKeys (an AAR that can't be had
// here): a preferences file kept with the key alias and the schemes it was given.
package secureprefs

import android.content.Context
import android.content.SharedPreferences

enum class KeyEncryptionScheme { AES256_SIV }

enum class ValueEncryptionScheme { AES256_GCM }

object KeyAliases {
    @JvmStatic
    fun obtain() = "_androidx_security_master_key_"
}

class EncryptedPreferences(
    val keyAlias: String,
    val preferences: SharedPreferences,
    val keyScheme: KeyEncryptionScheme,
    val valueScheme: ValueEncryptionScheme,
) {
    companion object {
        @JvmStatic
        fun create(
            keyAlias: String, context: Context, keyScheme: KeyEncryptionScheme, valueScheme: ValueEncryptionScheme,
        ) = EncryptedPreferences(
            keyAlias, context.getSharedPreferences("secret_shared_prefs", Context.MODE_PRIVATE), keyScheme, valueScheme,
        )
    }
}
