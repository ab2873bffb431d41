// Stand-in for the Compose runtime's snapshot-state functions under an obfuscated name, handing on to the real ones.
package k3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object A_2 {
    /** mutableStateOf with the default policy. */
    @JvmStatic
    fun <T> s(value: T): MutableState<T> = mutableStateOf(value)
}
