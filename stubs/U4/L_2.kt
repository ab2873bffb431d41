// Stand-in for AndroidX core's ViewCompat insets listener setter under an obfuscated name.
package U4

import android.view.View

object L_2 {
    @JvmStatic
    fun i(view: View, listener: View.OnApplyWindowInsetsListener?) = view.setOnApplyWindowInsetsListener(listener)
}
