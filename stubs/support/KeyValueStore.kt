// Stand-in for Firebase Crashlytics' custom-key store (not available here).
package support

class KeyValueStore {
    val values = mutableMapOf<String, String?>()

    @Synchronized
    fun put(key: String?, value: String?) {
        values[key ?: throw IllegalArgumentException("Custom attribute key must not be null.")] = value
    }
}
