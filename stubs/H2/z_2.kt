// Stand-in for Compose's LazyListScope under its obfuscated name: items go to the real scope it wraps; the
// companion's b is item() with its default arguments, a is items(count) with its defaults; r is items(count, key,
// contentType, itemContent) (k_2 is the scope's other name).
package H2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class z_2(@JvmField val real: LazyListScope) {
    @Suppress("UNCHECKED_CAST")
    fun item(key: Any?, content: Any) {
        real.item(key) { (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0) }
    }

    @Suppress("UNCHECKED_CAST")
    fun r(count: Int, key: Function1<Any?, Any?>?, contentType: Function1<Any?, Any?>, itemContent: Any) {
        real.items(count, key?.let { { index: Int -> it(index)!! } }, { contentType(it) }) { index ->
            (itemContent as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(this, index, currentComposer, 0)
        }
    }

    companion object {
        @JvmStatic
        fun b(scope: z_2, key: Any?, content: Any, mask: Int) = scope.item(key, content)

        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        @JvmStatic
        fun a(scope: z_2, count: Int, content: Any) = scope.r(count, null, { null }, content)
    }
}

typealias k_2 = z_2
