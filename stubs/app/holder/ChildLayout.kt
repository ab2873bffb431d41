// Stand-in for RecyclerView's layout manager and layout params (Google Maven only) under invented names in the
// package the holder names: the layout's children, height and vertical padding; each child's decoration insets.
package app.holder

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

abstract class ChildLayout {
    var childCount = 0
    var topPadding = 0
    var bottomPadding = 0
    var layoutHeight = 0

    abstract fun getChildAt(position: Int): View?
}

class ChildLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    val decorInsets = Rect()
}

/** What a bounds check asks of the layout: its children, the space they lie in, and each child's decorated edges. */
interface ChildBoundsCallback {
    fun getChildAt(position: Int): View?
    fun getChildCount(): Int
    fun getDecoratedBottom(view: View): Int
    fun getLayoutSpace(): Int
    fun getDecoratedTop(view: View): Int
}
