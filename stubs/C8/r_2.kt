// Stand-in for Decompose's retained-component lambdas under an obfuscated name: kinds 0-2 move the holder's
// lifecycle down to paused, stopped and destroyed, unless the Activity is only changing configuration (read when
// the event fires).
package C8

import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.stop

class r_2(private val isChangingConfigurations: Function0<Boolean>, private val holder: o_2<*>, private val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        if (isChangingConfigurations()) return Unit
        return when (kind) {
            0 -> holder.a.pause()
            1 -> holder.a.stop()
            else -> holder.a.destroy()
        }
    }
}
