// Stand-in for Decompose's retained-component lambdas under an obfuscated name: kinds 0-2 move the holder's
// lifecycle up to created, started and resumed; kind 3 saves its state.
package C8

import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.start

class q_2(private val holder: o_2<*>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> holder.a.create()
        1 -> holder.a.start()
        2 -> holder.a.resume()
        else -> Y8.l_2(holder.c.save())
    }
}
