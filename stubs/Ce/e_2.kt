// Stand-in for the LiveKit SDK's object graph (its generated component) under an obfuscated name: b() gives the
// component factory, a(factory, context, overrides) the component, a() its room factory and a(context) a new room.
package Ce

import android.content.Context
import io.livekit.android.room.Room

class e_2 private constructor(private val overrides: Ae.d_2) {
    fun a(): e_2 = this

    fun a(context: Context): Room = Room(context, overrides)

    companion object {
        @JvmStatic
        fun b(): Companion = this

        @JvmStatic
        fun a(factory: Companion, context: Context, overrides: Ae.d_2): e_2 = e_2(overrides)
    }
}
