package app.dispatch

import com.arkivanov.decompose.router.stack.ChildStack

/** The root component that the launcher Activity keeps: its stack of session children. */
class RootComponent(
    val navigation: R8.b_2,
    val childStack: J2.u0_2<ChildStack<RootConfig, RootChild>>,
)
