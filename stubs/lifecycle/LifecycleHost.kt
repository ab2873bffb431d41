// Stand-ins for a lifecycle and its states under invented names, on Essenty's.
package lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle

typealias LifecycleState = Lifecycle.State

typealias LifecycleStage = Lifecycle.State

typealias LifecycleHolder = com.arkivanov.essenty.lifecycle.LifecycleOwner

class LifecycleHost(val lifecycle: Lifecycle) {
    fun getState(): LifecycleState = lifecycle.state
}
