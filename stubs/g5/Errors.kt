// Stand-ins for a library's error reporting under obfuscated names: g_2 is an owner that reports errors to its
// listener on its executor (g), e_2 the task that reports one.
package g5

import java.util.concurrent.Executor

open class g_2(private val executor: Executor, @JvmField val listener: (a5.k_2) -> Unit) {
    fun g(): Executor = executor
}

@Suppress("UNUSED_PARAMETER")
class e_2(private val owner: g_2, private val error: a5.k_2, kind: Int) : Runnable {
    override fun run() = owner.listener(error)
}
