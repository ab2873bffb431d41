// Stand-in for Compose's window-insets holder under its obfuscated name: t counts the views that use it and u is
// the listener installed on the first of them; insets holds the last insets the listener received.
package F2

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation

class c1_2 {
    @JvmField
    var t: Int = 0

    @JvmField
    val u = InsetsListener(this)

    @JvmField
    var insets: WindowInsets? = null

    class InsetsListener(private val holder: c1_2) :
        WindowInsetsAnimation.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), View.OnApplyWindowInsetsListener,
        View.OnAttachStateChangeListener {
        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            holder.insets = insets
            return insets
        }

        override fun onProgress(insets: WindowInsets, running: MutableList<WindowInsetsAnimation>): WindowInsets {
            holder.insets = insets
            return insets
        }

        override fun onViewAttachedToWindow(view: View) = view.requestApplyInsets()

        override fun onViewDetachedFromWindow(view: View) {}
    }
}
