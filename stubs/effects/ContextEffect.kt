// Stand-in for a disposable effect of an animated image under an invented name (kind 1): it holds the Context while
// the image is shown, and lets go of it when disposed.
package effects

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class ContextEffect(val context: Context, val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    var attached: Context? = null
        private set

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        attached = context
        return scope.onDispose { attached = null }
    }
}
