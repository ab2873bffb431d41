package app.coroutines

import app.scope.ScopeProvider
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** A scope in the provider's context that is cancelled when [owner] is destroyed. */
fun coroutineScope(owner: LifecycleOwner, scopeProvider: ScopeProvider): CoroutineScope =
    owner.coroutineScope(scopeProvider.context + SupervisorJob())
