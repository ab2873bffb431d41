package app.ui.compose2

import v2.P0_2

/** A lambda over a visibility transition, picked by [kind]: 4, 6 and 8 read its target state, 5, 7 and 9 its segment. */
class N_2(private val transition: P0_2.Handle, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4, 6, 8 -> transition.real.targetState
        5, 7, 9 -> transition.real.segment
        else -> throw NoWhenBranchMatchedException()
    }
}
