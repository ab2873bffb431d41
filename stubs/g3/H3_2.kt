// Stand-in for material's content-color composition local under an obfuscated name: a.a(value) provides it.
package g3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf

object H3_2 {
    @JvmField val a = Local(compositionLocalOf<F3_2?> { null })

    class Local<T>(@JvmField val real: ProvidableCompositionLocal<T>) {
        fun a(value: T): ProvidedValue<T> = real provides value
    }
}
