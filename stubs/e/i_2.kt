// Stand-in for the Compose runtime's `provides` under an obfuscated name: z gives the local with the value.
package e

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

object i_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun z(value: Any?, local: ProvidableCompositionLocal<*>): ProvidedValue<*> =
        (local as ProvidableCompositionLocal<Any?>) provides value
}
