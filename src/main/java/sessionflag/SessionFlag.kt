/*
 * Holds a live-session flag whose scope and state are assigned after construction.
 */
package sessionflag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether a voice session is live. */
class SessionFlag {
    lateinit var scope: CoroutineScope
    /**
     * Reading flow before this is set throws.
     */
    lateinit var active: MutableStateFlow<Boolean>

    val flow: StateFlow<Boolean> get() = active
}
