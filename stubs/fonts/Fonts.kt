// Stand-in for the font-compat library's typeface types (not available here).
package fonts

import android.graphics.Typeface

data class Weight(val value: Int) {
    companion object {
        val REGULAR = Weight(400)
    }
}

class GenericFamily(val name: String)

object FontStyles {
    fun matches(a: Int, b: Int) = a == b
}

interface TypefaceFactory {
    fun createDefaultTypeface(weight: Weight, style: Int): Typeface
    fun findSansSerifTypeface(name: GenericFamily, weight: Weight, style: Int): Typeface?
}
