// Stand-in for Decompose's retained-component holder under an obfuscated name: it owns the component's lifecycle
// (a), state keeper (c), back dispatcher (e) and the component itself (f), built once by the factory; d is the
// listener that keeps the Activity's back callback enabled while the dispatcher is. a() destroys it.
package C8

import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy

class o_2<T>(savedState: Y8.l_2?, factory: Function1<d_2, T>) : V8.c_2 {
    @JvmField
    val a: LifecycleRegistry = LifecycleRegistry()

    @JvmField
    val c = Y8.f_2(savedState)

    private val instances = V8.InstanceStore()

    @JvmField
    val e: BackDispatcher = BackDispatcher()

    @JvmField
    val f: T = factory(d_2(a, c, instances, e))

    @Suppress("UNCHECKED_CAST")
    var d: Any? = null
        set(value) {
            (field as ((Boolean) -> Unit)?)?.let(e::removeEnabledChangedListener)
            field = value
            (value as ((Boolean) -> Unit)?)?.let {
                e.addEnabledChangedListener(it)
                it(e.isEnabled)
            }
        }

    override fun a() {
        a.destroy()
        instances.destroy()
    }
}
