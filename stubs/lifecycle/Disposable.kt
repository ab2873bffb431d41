// Stand-in for the lifecycle library's retained instance (Essenty's InstanceKeeper.Instance) under the
// name the app uses: dispose() runs when the instance keeper is destroyed.
package lifecycle

import com.arkivanov.essenty.instancekeeper.InstanceKeeper

interface Disposable : InstanceKeeper.Instance {
    fun dispose()

    override fun onDestroy() = dispose()
}
