package app.scope

import kotlin.coroutines.CoroutineContext

/** The context that a component's coroutines run in. */
class ScopeProvider(val context: CoroutineContext)
