// Stand-in for helpers under an obfuscated name: kotlinx.coroutines flow helpers; Decompose's Children, the
// composable that shows a child stack; Compose animation's AnimatedVisibility (e, f), the label chip (b) and a
// pager's host (m); and Decompose's Android entry points: w = the Activity's instance keeper
// (kept across a configuration change, as the view-model store is), r = childStack with its default arguments.
package com.google.android.gms.internal.measurement

import androidx.activity.ComponentActivity
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.router.children.NavigationSource
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import composable.compose
import composable.contentOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

object j2_2 {
    /** Collects flow in a new coroutine of scope, running action for each value. */
    fun <T> t(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job =
        scope.launch { flow.collect { action(it) } }

    /** Collects the flow into [collector] in [scope]. */
    @JvmStatic
    fun <T> s(flow: Flow<T>, scope: CoroutineScope, collector: FlowCollector<T>): Job = scope.launch { flow.collect(collector) }

    /** The flow's values passed through [transform], as a state flow that [scope] keeps current as [started] says. */
    @JvmStatic
    fun <T, R> z(flow: StateFlow<T>, scope: CoroutineScope, started: SharingStarted, transform: (T) -> R): StateFlow<R> =
        flow.map(transform).stateIn(scope, started, transform(flow.value))

    /** The flow's values passed through [transform], as a state flow that [scope] keeps current. */
    @JvmStatic
    fun <T, R> A(flow: StateFlow<T>, scope: CoroutineScope, transform: (T) -> R): StateFlow<R> =
        flow.map(transform).stateIn(scope, SharingStarted.Eagerly, transform(flow.value))

    /** Children: shows the active child of [stack] through [block], animated by [animation]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun i(stack: Value<*>, modifier: Modifier, animation: StackAnimation<*, *>?, block: Any, composer: Composer, changed: Int) =
        compose(composer) {
            Children(
                stack as Value<ChildStack<Any, Any>>, modifier, animation as StackAnimation<Any, Any>?,
                contentOf<@Composable (Child.Created<Any, Any>) -> Unit>(block),
            )
        }

    /** The label chip: [text] in [style], selected or not; tapping it runs the state's action. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, enabled: Boolean, state: labels.LabelState, style: styles.LabelStyle?, selected: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        androidx.compose.material3.FilterChip(
            selected = selected, onClick = state.onClick,
            label = { androidx.compose.material3.Text(text, style = style?.textStyle ?: androidx.compose.ui.text.TextStyle.Default) },
            modifier = modifier ?: Modifier, enabled = (defaults and 4) != 0 || enabled,
        )
    }

    /**
     * The pager: shows the current page of [state] (k) through [content], inside the content padding; this host lays
     * out that one page, with the pager's nested-scroll connection.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun m(
        modifier: Modifier, state: L2.J_2, contentPadding: F2.F0_2, reversed: Boolean, orientation: Orientation,
        flingBehavior: C2.k_2, scrollEnabled: Boolean, overscroll: OverscrollEffect?, extraPageCount: Int, spacing: Float,
        pageSize: L2.j_2, connection: NestedScrollConnection, keyProvider: Function1<*, *>?, horizontalAlignment: androidx.compose.ui.Alignment.Horizontal,
        verticalAlignment: Alignment.Vertical, snapPosition: C2.s_2, content: of.d_2, composer: Composer, changed: Int, changed1: Int,
    ) = compose(composer) {
        Box(modifier.nestedScroll(connection).padding(contentPadding)) { content.invoke(null, state.k(), currentComposer, 0) }
    }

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

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content); null transitions take the defaults. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun f(
        visible: Boolean, modifier: Modifier?, enter: androidx.compose.animation.EnterTransition?, exit: androidx.compose.animation.ExitTransition?,
        label: String?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        androidx.compose.animation.AnimatedVisibility(
            visible, modifier ?: Modifier, enter ?: (androidx.compose.animation.fadeIn() + androidx.compose.animation.expandIn()),
            exit ?: (androidx.compose.animation.shrinkOut() + androidx.compose.animation.fadeOut()), label ?: "AnimatedVisibility",
            contentOf(content),
        )
    }

    /** AnimatedVisibility as a column's child (the same drawing here). */
    @JvmStatic
    fun e(
        visible: Boolean, modifier: Modifier?, enter: androidx.compose.animation.EnterTransition?, exit: androidx.compose.animation.ExitTransition?,
        label: String?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = f(visible, modifier, enter, exit, label, content, composer, changed, defaults)
}
