package actions

import material.TooltipHandle

/** A dismissal, by kind. 18: the tooltip ([target]) is dismissed, then [callback] told. */
class DismissAction(val kind: Int, val callback: () -> Unit, val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> {
                (target as TooltipHandle).dismiss()
                callback()
            }
        }
    }
}
