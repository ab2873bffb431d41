package app.dispatch

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

/** The root component that the launcher Activity keeps: its stack of session children. */
class RootComponent(val navigation: R8.b_2, stack: J2.u0_2<ChildStack<RootConfig, RootChild>>) {
    @Suppress("UNCHECKED_CAST")
    val childStack: Value<ChildStack<RootConfig, RootChild>> = stack.real as Value<ChildStack<RootConfig, RootChild>>
}
