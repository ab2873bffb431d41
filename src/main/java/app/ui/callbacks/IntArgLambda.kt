/*
 * Kinds 0 and 1 move focus in direction id; any other kind tests a view's id against id.
 */
package app.ui.callbacks

import android.view.View

class IntArgLambda(val id: Int, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> (p1 as FocusTarget).focusInDirection(id)
        1 -> (p1 as FocusTarget).focusInDirection(id)
        else -> (p1 as View).id == id
    }
}
