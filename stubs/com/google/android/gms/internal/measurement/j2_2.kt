// Stand-in for Decompose's Android entry points under an obfuscated name: w = the Activity's instance keeper (kept
// across a configuration change, as the view-model store is), r = childStack with its default arguments.
package com.google.android.gms.internal.measurement

import androidx.activity.ComponentActivity
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.children.NavigationSource
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import kotlinx.serialization.KSerializer

object j2_2 {
    @JvmStatic
    fun w(activity: ComponentActivity): V8.InstanceStore =
        activity.retained.getOrPut("InstanceKeeper") { V8.InstanceStore() } as V8.InstanceStore

    /** Bit 4 of [mask] leaves handleBackButton at its default (false); the key is always the default one. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <C : Any, T : Any> r(
        context: ComponentContext,
        source: NavigationSource<*>,
        serializer: KSerializer<C>,
        initialStack: () -> List<C>,
        handleBackButton: Boolean,
        childFactory: (C, ComponentContext) -> T,
        mask: Int,
    ): J2.u0_2<ChildStack<C, T>> = J2.u0_2(
        context.childStack(
            source as NavigationSource<StackNavigation.Event<C>>, serializer, initialStack,
            handleBackButton = mask and 16 == 0 && handleBackButton, childFactory = childFactory,
        ),
    )
}
