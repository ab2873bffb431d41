// Stand-ins for Compose foundation's drag and scroll internals under obfuscated names (DispatchLambda kinds 1-4):
// h_2 a drag event; a_2 a draggable node whose a is its event channel (l sends an event without suspending);
// z_2 a packed delta or velocity (a); i0_2 a draggable's direction (Z0 = reversed, V0 = the orientation);
// q1_2 a fling dispatcher (a hands a source and a packed velocity on); q2_2 a pending scroll amount (e).
package B2

import androidx.compose.foundation.gestures.Orientation
import kotlinx.coroutines.channels.Channel

interface h_2

class a_2(@JvmField val a: Events = Events()) {
    class Events(@JvmField val channel: Channel<h_2> = Channel(Channel.UNLIMITED)) {
        fun l(event: h_2) {
            channel.trySend(event)
        }
    }
}

class z_2(@JvmField val a: Long)

class i0_2(@JvmField val Z0: Boolean, @JvmField val V0: Orientation)

class q1_2(private val onFling: (Int, Long) -> Unit) {
    fun a(source: Int, velocity: Long) = onFling(source, velocity)
}

class q2_2 {
    @JvmField var e = 0.0f
}
