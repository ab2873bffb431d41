/*
 * Runs one small action on a single shared MutableState, chosen by kind. Some branches read the
 * value and wrap or filter it. Others set it to true or false, or toggle it. The rest hand the
 * state itself to imported helpers. The stored value must have the type the chosen branch casts
 * to.
 */
package app.layout

import actions.ClickAction
import blocks.ItemBlock
import checks.Checks
import colors.ColorStop
import holders.HeldValue
import io.intercom.android.sdk.survey.ui.questiontype.a
import io.intercom.android.sdk.survey.ui.questiontype.b
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.f
import navigation.ViewModelStoreListener
import nodes.LayoutCoordinatesNode
import states.MutableState
import states.MutableStateValue
import values.ValuePair

// Runs one of several small lambdas over a single state, chosen by [kind].
class StateValueLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : ClickAction {
    /**
     * Branches are checked in order, so the in-array tests only see kinds that no earlier branch
     * matched.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> IntervalList(state.value as (Any?) -> Any?)
        1 -> ItemBlock(state.value as (Any?) -> Any?)
        2 -> state.value as Boolean
        3 -> {
            // Toggling casts first, so a null or non-Boolean value throws instead of flipping.
            state.value = !(state.value as Boolean)
            Unit
        }
        6 -> { val stopState = state as MutableStateValue<ValuePair>; ColorStop(stopState.value.first, stopState.value.second) }
        7 -> state.value as HeldValue?
        8 -> (state.value as List<ViewModelStoreListener>).filter {
            it.destination.navigatorName == "composable"
        }
        // Kinds 9 and 18 reject a null node through Checks.fail, while kind 21 returns null
        // unchanged.
        9, 18 -> {
            val value = state.value as LayoutCoordinatesNode?
            if (value == null) {
                Checks.fail("Required value was null.")
            }
            value
        }
        in intArrayOf(4, 5, 11, 13, 15, 17, 22, 23, 24, 26) -> {
            state.value = false
            Unit
        }
        in intArrayOf(10, 12, 14, 16, 25) -> {
            state.value = true
            Unit
        }
        19, 20 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        21 -> state.value as LayoutCoordinatesNode?
        27 -> a(state)
        // Kinds 27, 28 and every unmatched kind pass the whole state, not its value, to the
        // helpers.
        28 -> b(state)
        else -> f(state)
    }
}
