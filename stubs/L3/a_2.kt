// Stand-in for Compose's HapticFeedback under an obfuscated name: a performs a feedback type (0 = long press) on the
// view it was made for.
package L3

import android.view.HapticFeedbackConstants
import android.view.View

class a_2(private val view: View) {
    fun a(type: Int) {
        view.performHapticFeedback(if (type == 0) HapticFeedbackConstants.LONG_PRESS else HapticFeedbackConstants.CLOCK_TICK)
    }
}
