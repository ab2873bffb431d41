// Stand-in for the Compose runtime's ProvidableCompositionLocal under an obfuscated name: a provides a value for the
// real local it holds (a Dp local takes its value as u4.h_2).
package k3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.unit.Dp

class v1_2(val real: ProvidableCompositionLocal<*>) {
    @Suppress("UNCHECKED_CAST")
    fun a(value: Any?): ProvidedValue<*> =
        (real as ProvidableCompositionLocal<Any?>) provides (if (value is u4.h_2) Dp(value.x) else value)
}
