// Stand-in for the Compose runtime's empty disposal result under an obfuscated name: nothing to undo.
package G8

import androidx.compose.runtime.DisposableEffectResult

class d_2(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
