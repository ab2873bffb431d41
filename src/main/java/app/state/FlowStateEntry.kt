package app.state

import kotlinx.coroutines.flow.MutableStateFlow

/** A saved state entry that holds a screen's state flow. */
class FlowStateEntry(val flow: MutableStateFlow<*>)
