// Stand-ins for a library's error reporting under obfuscated names: d_2 is an owner that reports errors to its
// listener on its executor (h), c_2 the task that reports one.
package i5

import java.util.concurrent.Executor

open class d_2(private val executor: Executor, @JvmField val listener: (a5.k_2) -> Unit) {
    fun h(): Executor = executor
}

@Suppress("UNUSED_PARAMETER")
class c_2(private val owner: d_2, private val error: a5.k_2, kind: Int) : Runnable {
    override fun run() = owner.listener(error)
}
