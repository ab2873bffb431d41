// Stand-in for Compose's mutableStateOf under an obfuscated name.
package composer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ComposerUpdater {
    fun <T> just(value: T): MutableState<T> = mutableStateOf(value)
}
