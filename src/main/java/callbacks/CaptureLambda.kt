package callbacks

import androidx.compose.runtime.DisposableEffectScope
import lazylayout.CachedItem

/** Effect bodies over one captured value; case 9 drops a cached item's content when the item leaves composition. */
class CaptureLambda(val kind: Int, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = when (kind) {
        9 -> {
            val item = captured as CachedItem
            (scope as DisposableEffectScope).run {
                onDispose { item.content = null }
            }
        }
        else -> Unit
    }
}

