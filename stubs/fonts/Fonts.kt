// Stand-in for the font-compat library's typeface types and style helper (not available here).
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

    // BOLD from weight 600 up, ITALIC when style is 1.
    fun platformStyle(weight: Weight, style: Int): Int =
        (if (weight.value >= 600) Typeface.BOLD else 0) or (if (style == 1) Typeface.ITALIC else 0)
}

interface TypefaceFactory {
    fun createDefaultTypeface(weight: Weight, style: Int): Typeface
    fun findSansSerifTypeface(name: GenericFamily, weight: Weight, style: Int): Typeface?
}
