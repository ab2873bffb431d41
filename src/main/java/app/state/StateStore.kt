package app.state

import com.arkivanov.essenty.statekeeper.StateKeeperOwner
import com.arkivanov.essenty.statekeeper.saveable
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer

/**
 * A state flow kept by the state keeper under [key]: it starts from the saved value, passed through [restore], or
 * else from [init], and its current value is saved.
 */
fun <T : Any> StateKeeperOwner.stateStore(
    serializer: KSerializer<T>,
    restore: (T) -> T,
    key: String,
    init: () -> T,
): PropertyDelegateProvider<Any?, ReadOnlyProperty<Any?, MutableStateFlow<T>>> =
    saveable(serializer, { flow: MutableStateFlow<T> -> flow.value }, key) { saved ->
        MutableStateFlow(saved?.let(restore) ?: init())
    }
