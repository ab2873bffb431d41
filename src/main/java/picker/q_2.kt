package picker

import kotlin.coroutines.Continuation
import model.Personality

/** The background of a customized personality's card: a faint tint of the accent, packed. */
val HighlightedCardBackground: Long = androidx.compose.ui.graphics.Color(0x1F2F6FEB).value.toLong()

/**
 * The personality grid's effect: it scrolls the grid to the selected personality, [offset] pixels from the start (a
 * negative offset leaves room before it); with none selected it stays where it is.
 */
class q_2(val state: H2.H_2, val personalities: List<Personality>, val offset: Int, val continuation: Continuation<*>?) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val index = personalities.indexOfFirst { it.isSelected }
        if (index < 0) return Unit
        return state.f(index, offset, completion as Continuation<Any?>)
    }
}
