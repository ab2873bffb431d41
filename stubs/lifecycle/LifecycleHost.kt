// Stand-ins for a lifecycle and its states under invented names, on Essenty's.
package lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle

typealias LifecycleState = Lifecycle.State

class LifecycleHost(val lifecycle: Lifecycle) {
    fun getState(): LifecycleState = lifecycle.state
}
