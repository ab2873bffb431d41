// Stand-in for an obfuscated platform helper: a lock object, and c, the platform typeface for a family name,
// weight and style.
package ha

import android.graphics.Typeface

class C {
    companion object {
        @JvmStatic
        fun c(familyName: String?, weight: l4.H_2, style: Int): Typeface =
            Typeface.create(Typeface.create(familyName, Typeface.NORMAL), weight.x, style == 1)
    }
}
