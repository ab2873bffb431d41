// Stand-in for Decompose's child-stack value as the screens pass it (a Value, handing on to the real one), under an
// invented name; it also keeps the list of waiters for the next frame, guarded by its lock.
package sync

import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

class WaiterList(private val stack: Value<ChildStack<*, *>>) : Value<ChildStack<*, *>>() {
    val lock = Any()
    val waiters: MutableList<Any?> = ArrayList()

    override val value: ChildStack<*, *> get() = stack.value

    override fun subscribe(observer: (ChildStack<*, *>) -> Unit): Cancellation = stack.subscribe(observer)
}
