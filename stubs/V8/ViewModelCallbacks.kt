// Stand-in for Essenty's InstanceKeeper.Instance under an invented name: dispose = onDestroy.
package V8

import com.arkivanov.essenty.instancekeeper.InstanceKeeper

interface ViewModelCallbacks : InstanceKeeper.Instance {
    fun dispose()

    override fun onDestroy() = dispose()
}
