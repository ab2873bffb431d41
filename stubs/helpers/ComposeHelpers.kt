// Stand-in for kotlin's lazy() and Compose UI's Modifier.composed under an obfuscated name; composed hands its factory
// the composer wrapped as the decompiled code casts it (runtime.ComposerImpl).
package helpers

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

object ComposeHelpers {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): core.Lazy<T> =
        object : core.Lazy<T>, kotlin.Lazy<T> by kotlin.lazy(initializer) {}

    @JvmStatic
    fun composed(modifier: Modifier, factory: Function3<Any?, Any?, Any?, Any?>): Modifier =
        modifier.composed { factory.invoke(this, runtime.ComposerImpl(currentComposer), 0) as Modifier }
}
