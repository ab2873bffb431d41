// Stand-in for Compose UI's onSizeChanged modifier under an obfuscated name: d hands each new size to the callback.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun d(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val callback = onSizeChanged as (Any?) -> Any?
        return modifier.onSizeChanged { callback(it) }
    }
}
