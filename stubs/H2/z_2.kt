// Stand-in for Compose's LazyListScope under its obfuscated name: items go to the real scope it wraps; the
// companion's b is item() with its default arguments.
package H2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class z_2(@JvmField val real: LazyListScope) {
    @Suppress("UNCHECKED_CAST")
    fun item(key: Any?, content: Any) {
        real.item(key) { (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0) }
    }

    companion object {
        @JvmStatic
        fun b(scope: z_2, key: Any?, content: Any, mask: Int) = scope.item(key, content)
    }
}
