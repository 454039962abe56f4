// Stand-in for Guava's shaded immutable-collection helpers as Dagger's generated code calls them.
package immutables

import java.util.Collections

object EntryChecks {
    @JvmStatic
    fun checkEntryNotNull(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
}

object PackedMap {
    @JvmStatic
    fun create(size: Int, alternatingKeysAndValues: Array<Any?>, builder: Any?): Map<Any?, Any?> {
        val map = LinkedHashMap<Any?, Any?>()
        // Duplicate keys keep the last value; Guava, given no builder, throws.
        for (i in 0 until size) map[alternatingKeysAndValues[2 * i]] = alternatingKeysAndValues[2 * i + 1]
        return Collections.unmodifiableMap(map)
    }
}
