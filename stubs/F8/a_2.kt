// Stand-in for Decompose's subscribeAsState observer under an obfuscated name: each new value goes into the state.
package F8

import androidx.compose.runtime.MutableState

class a_2(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
