// Stand-in for Essenty's InstanceKeeper.Instance under its obfuscated name: a = onDestroy.
package V8

import com.arkivanov.essenty.instancekeeper.InstanceKeeper

interface c_2 : InstanceKeeper.Instance {
    fun a()

    override fun onDestroy() = a()
}
