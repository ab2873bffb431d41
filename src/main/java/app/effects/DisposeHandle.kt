package app.effects

import androidx.compose.runtime.DisposableEffectResult

/**
 * Undoes an effect when it leaves the composition: kinds 1, 3 and 6 release their registration, kind 4 marks its
 * input session disposed.
 */
class DisposeHandle(private val kind: Int, private val target: Any) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            4 -> (target as a3.S_2).f = true
            else -> (target as AutoCloseable).close()
        }
    }
}
