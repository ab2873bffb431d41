// Stand-in for kotlinx.coroutines' combine of two flows under invented names: each pair of latest values goes
// through the transform.
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import pairing.PairingFunction

typealias StateSource = StateFlow<*>
typealias FlowSource = Flow<*>

class CombinedFlow(left: Flow<*>, right: Flow<*>, transform: PairingFunction) :
    Flow<Any?> by combine(left, right, { a, b -> transform(a, b) })
