// Stand-in for an animated value under an obfuscated name: d() is its current value.
package v2

import androidx.compose.runtime.mutableFloatStateOf

class d_2(initial: Float) {
    private val state = mutableFloatStateOf(initial)

    var value: Float
        get() = state.floatValue
        set(v) { state.floatValue = v }

    fun d(): Any = value
}
