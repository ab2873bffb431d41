// Stand-in for AppCompat's resource manager (Google Maven only) under its obfuscated name: b() is the shared
// instance, c(context, id) the drawable for a resource id, from the context's resources and theme.
package androidx.appcompat.widget

import android.content.Context
import android.graphics.drawable.Drawable

class Q0_2 private constructor() {
    fun c(context: Context, resId: Int): Drawable? = context.getDrawable(resId)

    companion object {
        private val instance = Q0_2()

        @JvmStatic
        fun b(): Q0_2 = instance
    }
}
