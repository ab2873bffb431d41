// Stand-in for AndroidX core's ViewCompat insets listener setter and transition name under an obfuscated name.
package U4

import android.view.View

object L_2 {
    @JvmStatic
    fun i(view: View, listener: View.OnApplyWindowInsetsListener?) = view.setOnApplyWindowInsetsListener(listener)

    @JvmStatic
    fun e(view: View): String? = view.transitionName
}
