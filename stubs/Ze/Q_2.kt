// Stand-in for kotlinx.coroutines' Channel() builder under an obfuscated name. The last argument
// marks the arguments left at their defaults (2: onBufferOverflow, 4: onUndeliveredElement). H rounds a packed float
// offset to a packed int one. Also u, Compose UI's
// Composer.materialize, under the same name.
package Ze

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object Q_2 {
    @JvmStatic
    fun u(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    fun a(capacity: Int, onBufferOverflow: BufferOverflow?, onUndeliveredElement: ((Any?) -> Unit)?, defaults: Int): Channel<Any?> =
        Channel(
            capacity,
            if (defaults and 2 != 0) BufferOverflow.SUSPEND else onBufferOverflow!!,
            if (defaults and 4 != 0) null else onUndeliveredElement,
        )

    @JvmStatic
    fun H(offset: Long): Long {
        val x = Math.round(Float.fromBits((offset shr 32).toInt()))
        val y = Math.round(Float.fromBits(offset.toInt()))
        return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }
}
