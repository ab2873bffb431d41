// Stand-in for Compose's semantics property setters under an obfuscated name: l = traversalIndex,
// e = contentDescription, b = onClick.
package e4

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.traversalIndex

object y_2 {
    @JvmStatic
    fun l(semantics: B_2, index: Float) {
        semantics.real.traversalIndex = index
    }

    @JvmStatic
    fun e(description: String, semantics: B_2) {
        semantics.real.contentDescription = description
    }

    @JvmStatic
    fun b(semantics: B_2, action: Function0<*>) = semantics.real.onClick { action() as Boolean }
}
