// Stand-in for Essenty's InstanceKeeperDispatcher as the decompiled code reaches it: the map a, b = get, c = put.
// It is a real InstanceKeeperDispatcher, so Decompose's component contexts take it as is.
package V8

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher

class InstanceStore : InstanceKeeperDispatcher, AutoCloseable {
    @JvmField
    val a = HashMap<Any, InstanceKeeper.Instance>()

    fun b(key: Any): InstanceKeeper.Instance? = a[key]

    fun c(key: Any, instance: InstanceKeeper.Instance) {
        check(key !in a) { "Another instance is already associated with the key: $key" }
        a[key] = instance
    }

    override fun get(key: Any): InstanceKeeper.Instance? = b(key)

    override fun put(key: Any, instance: InstanceKeeper.Instance) = c(key, instance)

    override fun remove(key: Any): InstanceKeeper.Instance? = a.remove(key)

    override fun destroy() {
        val instances = a.values.toList()
        a.clear()
        instances.forEach { it.onDestroy() }
    }

    override fun close() = destroy()
}
