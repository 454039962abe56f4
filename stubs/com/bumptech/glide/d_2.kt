// Stand-in for Glide's obfuscated internal typeface-style helper (not available here).
package com.bumptech.glide

import android.graphics.Typeface
import fonts.Weight

object d_2 {
    // BOLD from weight 600 up, ITALIC when style is 1.
    fun n(weight: Weight, style: Int): Int =
        (if (weight.value >= 600) Typeface.BOLD else 0) or (if (style == 1) Typeface.ITALIC else 0)
}
