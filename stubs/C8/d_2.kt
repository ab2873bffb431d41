// Stand-in for Decompose's DefaultComponentContext under an obfuscated name: the real one, with h = the instance
// keeper and r = the state keeper as the decompiled code reaches them.
package C8

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.lifecycle.Lifecycle

class d_2(
    lifecycle: Lifecycle,
    private val keeper: Y8.f_2,
    private val instances: V8.InstanceStore,
    backHandler: BackHandler,
) : ComponentContext by DefaultComponentContext(lifecycle, keeper, instances, backHandler) {
    fun h(): V8.InstanceStore = instances

    fun r(): Y8.f_2 = keeper
}
