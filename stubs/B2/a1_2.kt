// Stand-in for a merged one-argument lambda under an obfuscated name, chosen by kind: 3 keeps an Activity back
// callback enabled as the argument says; 12 places each of its placeables at the origin of the placement scope.
package B2

import androidx.activity.OnBackPressedCallback

class a1_2(private val kind: Int, private val capture: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            3 -> (capture as OnBackPressedCallback).isEnabled = arg as Boolean
            else -> for (placeable in capture as List<*>) U3.z0_2.l(arg as U3.z0_2, placeable as U3.A0_2, 0, 0)
        }
        return Unit
    }
}
