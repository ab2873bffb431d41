// Stand-ins for a theme palette under obfuscated names: a_2 is a palette (n = its accent color, packed), c_2 builds
// one from a color scheme, b_2 holds their composition locals (a = the palette, b = the factory), e_2 is the merged
// lambda that shows content inside them.
package Mc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

class a_2(@JvmField val n: Long)

fun interface c_2 {
    fun a(scheme: Jc.C, composer: Composer): a_2
}

object b_2 {
    @JvmField val a = compositionLocalOf<a_2?> { null }

    @JvmField val b = staticCompositionLocalOf { c_2 { scheme, _ -> a_2(scheme.a) } }
}

@Suppress("UNCHECKED_CAST")
class e_2(private val content: Any, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as Function2<Any?, Any?, Any?>).invoke(composer, changed)
}
