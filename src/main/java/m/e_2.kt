package m

import kotlinx.coroutines.flow.MutableStateFlow

/** The session store: f holds the current session state. */
class e_2(initial: W.j_2) {
    @JvmField
    val f = MutableStateFlow(initial)
}
