package app.input

import kotlinx.coroutines.flow.MutableStateFlow

/** What hosts the chat input: the texts it feeds in (DispatchLambda kind 19 starts an input that follows them). */
class InputHost(val source: MutableStateFlow<String>)
