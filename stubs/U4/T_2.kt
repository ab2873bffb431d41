// Stand-in for AndroidX core's ViewCompat insets-animation callback setter under an obfuscated name.
package U4

import android.view.View
import android.view.WindowInsetsAnimation

object T_2 {
    /** The class's one instance, as a static read of it loads the class. */
    @JvmField val a = T_2

    @JvmStatic
    fun j(view: View, callback: WindowInsetsAnimation.Callback?) = view.setWindowInsetsAnimationCallback(callback)
}
