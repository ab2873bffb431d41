/*
 * Implements one `Function1` that runs one of many unrelated bodies, chosen by `caseId`, each
 * reading its argument and the two captured values under the types that body expects. The largest
 * bodies do three jobs. Case 0 handles an incoming link and gets or restores the root retained
 * component tied to the activity's saved state and lifecycle. Case 1 builds the root navigation
 * component that case 0 hands out as its factory. Case 26 resolves a typeface, loading fonts at
 * once where it can and starting an async load otherwise. The other cases place layout children,
 * register insets listeners, wire state observers, build a selection clip path, update a font
 * cache or launch coroutines. The class holds no mutable state of its own, so each call depends
 * only on its captures and its argument.
 */
package app.dispatch

import B2.a1_2
import B2.b1_2
import D3.s0_2
import D3.v0
import F2.A0_2
import F2.C0
import F2.O_2
import F2.c1_2
import J2.p0_2
import J2.u0_2
import P2.j1_2
import P2.k1_2
import P2.q0_2
import U3.z0_2
import U4.T_2
import ai.x.grok.main.GrokActivity
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.google.android.gms.internal.measurement.j2_2
import g3.b4_2
import g3.c3_2
import app.ui.k0_2
import h4.f0_2
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import l4.H_2
import l4.K
import l4.S_2
import l4.U_2
import l4.V_2
import s2.P_2
import s2.Q_2
import v2.J0_2
import v2.K0_2

/**
 * A capture or argument of the wrong type for the chosen case fails with `ClassCastException` at
 * its cast. Any `caseId` outside 0..28 falls into the final `else` branch, not into an error.
 */
class SwitchFunction1(
    @JvmField val caseId: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds a case 1 instance with the link as the first capture and the dependencies as the
     * second. Case 0 uses it as the component factory.
     */
    constructor(dependencies: RootDependencies, link: h1.x_2?) : this(1, link, dependencies)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 -> {
                // A null URI skips link parsing, so `link` stays null and the root starts without
                // a pending link.
                val uri = arg as Uri?
                val activity = firstCapture as GrokActivity
                val link: h1.x_2? = if (uri != null) {
                    a.a_2.S(uri, activity.intent)
                } else {
                    null
                }
                // Collects only the loggers whose `e()` level compares at or below `Debug`. With
                // no such logger the message is built but not written anywhere.
                val loggers = ArrayList<td.d_2>()
                for (logger in td.c_2.a.values) {
                    if ((logger as td.d_2).e() <= td.a_2.Debug) {
                        loggers.add(logger)
                    }
                }
                val message = "HANDLE LINK $uri - $link"
                for (logger in loggers) {
                    logger.d(null, message, null)
                }
                val dependencies = secondCapture as RootDependencies
                // The factory is a case 1 `SwitchFunction1`, so building the root component later
                // captures these same dependencies and this link.
                val componentFactory = SwitchFunction1(dependencies, link)
                val stateMarkerSupplier = C8.p_2(0)
                val backDispatcher = activity.onBackPressedDispatcher
                val isChangingConfigurations = activity::isChangingConfigurations
                // Throws `IllegalStateException` when `b` already returns something for the key.
                // The registration through `c` below uses the same key, so the check has to stay
                // before it.
                check(activity.savedStateRegistry.b("RootRetainedComponent") == null) {
                    "Another retained component is already registered with the key: RootRetainedComponent"
                }
                val lifecycle = activity.lifecycle
                val lifecycleOwner = C7.o_2(lifecycle)
                val savedStateRegistry = activity.savedStateRegistry
                val bundle = savedStateRegistry.a("RootRetainedComponent")
                // With no bundle, for example on a first launch, `restoredState` is null and the
                // state keeper starts empty.
                val restoredState: Y8.l_2? = if (bundle != null) O9.g_2.D(bundle) else null
                val stateKeeper = Y8.f_2(restoredState)
                savedStateRegistry.c("RootRetainedComponent", Y8.a_2(stateMarkerSupplier, stateKeeper))
                val instanceKeeper = j2_2.w(activity)
                val marker = fg.h_2.a
                // Without a saved marker this is a fresh start, so a retained instance left over is stale.
                val isFreshStart = stateKeeper.a("RetainedComponent_state_marker", marker) == null
                // Writes the marker so that a later restore of this state finds it and skips the
                // stale cleanup below.
                stateKeeper.b("RetainedComponent_state_marker", marker, C8.p_2(0))
                if (isFreshStart) {
                    // Only on a fresh start is any instance kept under the key removed and then
                    // shut down through `Bc.f_2.t` and `a()`, in that order.
                    val stale = instanceKeeper.a.remove("RootRetainedComponent") as C8.o_2<*>?
                    if (stale != null) {
                        Bc.f_2.t(stale.a)
                        stale.a()
                    }
                }
                // Get-or-create: a kept instance is reused. Otherwise a new `C8.o_2` is built from
                // the saved component state, which may be null, and the factory, then stored under
                // the same key.
                var retained = instanceKeeper.b("RootRetainedComponent")
                if (retained == null) {
                    val savedState = stateKeeper.a("RootRetainedComponent", Y8.l_2.Companion.serializer()) as Y8.l_2?
                    retained = C8.o_2(savedState, componentFactory)
                    instanceKeeper.c("RootRetainedComponent", retained)
                }
                val holder = retained as C8.o_2<*>
                // Each lifecycle callback wraps the same holder and differs only in its index. The
                // pause, stop and destroy ones also get the bound `isChangingConfigurations`
                // reference, which reads the activity's value each time it is called, not once
                // here.
                val onCreate = C8.q_2(holder, 0)
                val onStart = C8.q_2(holder, 1)
                val onResume = C8.q_2(holder, 2)
                val onPause = C8.r_2(isChangingConfigurations, holder, 0)
                val onStop = C8.r_2(isChangingConfigurations, holder, 1)
                val onDestroy = C8.r_2(isChangingConfigurations, holder, 2)
                lifecycleOwner.e(W8.e_2(onCreate, onStart, onResume, onPause, onStop, onDestroy))
                stateKeeper.b("RootRetainedComponent", Y8.l_2.Companion.serializer(), C8.q_2(holder, 3))
                // Back handling is wired only when the activity has a back dispatcher. `holder.d`
                // is set before the callback is added to the dispatcher.
                if (backDispatcher != null) {
                    val backHandler = holder.e
                    val backCallback = C8.i_2(backHandler)
                    holder.d = a1_2(3, backCallback)
                    backDispatcher.a(activity, backCallback)
                }
                // The cast fails if the holder's `f` is not a `RootComponent`.
                holder.f as RootComponent
            }
            1 -> {
                val ctx = arg as C8.d_2
                val pendingLink = A0.n_2()
                // The link captured by the secondary constructor is parked in `pendingLink`, which
                // the child factory below receives.
                pendingLink.x = firstCapture as h1.x_2?
                val dependencies = secondCapture as RootDependencies
                val navigation = R8.b_2()
                // The initial stack is built from the session store's current value, converted
                // through `G5.a_2.I`. Children come from a case 0 `RootChildFactory` that shares
                // `pendingLink`.
                val stack = j2_2.r(
                    ctx, navigation, RootConfig.Companion.serializer(),
                    G5.a_2.I(dependencies.b.f.value as W.j_2), false,
                    RootChildFactory(0, dependencies, pendingLink), 24
                )
                // The root follows the session store: another session state replaces the child with that state's.
                ctx.coroutineScope(Dispatchers.Main.immediate).launch { dependencies.b.f.drop(1).collect { navigation.replaceAll(RootConfig(it)) } }
                RootComponent(navigation, stack)
            }
            2 -> {
                val placementScope = arg as z0_2
                val node = firstCapture as A0_2
                val relative = node.L0
                val placeable = secondCapture as U3.A0_2
                // The node's flag picks the call. When set, `z0_2.l` is used. Otherwise `h` is
                // used with a trailing `0.0f`. Both receive `J0` and `K0` after conversion by
                // `B0`.
                if (relative) {
                    z0_2.l(placementScope, placeable, placementScope.B0(node.J0), placementScope.B0(node.K0))
                } else {
                    placementScope.h(placeable, placementScope.B0(node.J0), placementScope.B0(node.K0), 0.0f)
                }
                Unit
            }
            3 -> {
                val placementScope = arg as z0_2
                val node = firstCapture as C0
                // Same placement as case 2, but the flag is `N0` on a `C0` node.
                val relative = node.N0
                val placeable = secondCapture as U3.A0_2
                if (relative) {
                    z0_2.l(placementScope, placeable, placementScope.B0(node.J0), placementScope.B0(node.K0))
                } else {
                    placementScope.h(placeable, placementScope.B0(node.J0), placementScope.B0(node.K0), 0.0f)
                }
                Unit
            }
            4 -> {
                val insetsHolder = firstCapture as c1_2
                val usages = insetsHolder.t
                val view = secondCapture as View
                // `t` counts how many times this body has run for the holder. Only the first run,
                // when `t` is 0, attaches the listener. For example, the first call attaches and
                // leaves `t` at 1, and the second call only raises it to 2.
                if (usages == 0) {
                    val insetsListener = insetsHolder.u
                    U4.L_2.i(view, insetsListener)
                    // Insets are requested only for an attached view. A detached view gets the
                    // attach-state listener registered on the next line.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(insetsListener)
                    T_2.j(view, insetsListener)
                }
                // The returned `F2.a1_2` with mode 0 captures the holder and the view.
                insetsHolder.t++
                F2.a1_2(0, insetsHolder, view)
            }
            5 -> {
                val state = secondCapture as MutableState<Any?>
                val observer = F8.a_2(state, 0)
                // Subscribes an observer built around the state and returns the subscription
                // wrapped in `F8.b_2` with mode 0.
                val subscription = (firstCapture as u0_2<Any?>).f(observer)
                F8.b_2(0, subscription)
            }
            6 -> {
                val second = secondCapture as MutableState<Any?>
                val first = firstCapture as MutableState<Any?>
                // No work happens now. Both states are only captured in an `F2.a1_2` with mode 1.
                F2.a1_2(1, first, second)
            }
            7 -> {
                val pagerState = firstCapture as L2.J_2
                // The callback fires only when `k()` equals the `u_2` value, for example `k()` 3
                // with `u_2` holding 3. `G8.d_2(1)` is returned either way.
                if (pagerState.k() == (pagerState.u_2.value as Number).toInt()) {
                    val page = pagerState.k()
                    (secondCapture as Function1<Any?, Any?>).invoke(page)
                }
                G8.d_2(1)
            }
            8 -> {
                val index = arg as Int
                // The index must lie inside `a`, or the list access throws before the callback
                // runs.
                val item = (secondCapture as P8.a_2<*>).a[index]
                (firstCapture as Function1<Any?, Any?>).invoke(item)
            }
            9 -> {
                val entry = firstCapture as p0_2
                val keys = entry.Z
                val key = secondCapture
                // `keys.i(key)` is called before the result is built. The returned `F2.a1_2` with
                // mode 2 captures the entry and the same key.
                keys.i(key)
                F2.a1_2(2, entry, key)
            }
            10 -> {
                val map = arg as Map<Any?, Any?>
                val registry = firstCapture as t3.h_2
                val holder = secondCapture as t3.f_2
                // Builds a new `p0_2` from the registry, the argument map and the holder. Nothing
                // else is kept.
                p0_2(registry, map, holder)
            }
            11 -> {
                val toggle = arg as B3.C
                // The state is written before the callback runs, so the callback already sees the
                // new state. `b()` is read twice, so the callback gets the value current at that
                // moment.
                val checked = toggle.b()
                (secondCapture as MutableState<Any?>).value = checked
                val checkedAgain = toggle.b()
                (firstCapture as Function1<Any?, Any?>).invoke(checkedAgain)
                Unit
            }
            12 -> {
                (firstCapture as Kf.d_2).Y.removeCallbacks(secondCapture as Bb.f_2)
                Unit
            }
            13 -> {
                val visible = arg as Boolean
                (firstCapture as I.u0_2).b(visible)
                if (visible) {
                    (secondCapture as Function0<*>).invoke()
                }
                Unit
            }
            14 -> {
                val lazyListScope = arg as H2.z_2
                // Adds one lazy item per set element, in the set's iteration order. An empty set
                // adds none. Each item's content pairs the element with the same `onSelect`
                // callback.
                for (item in firstCapture as Set<*>) {
                    val onSelect = secondCapture as Function1<Any?, Any?>
                    val itemContent = A2.l_2(3, item as H0.i_2, onSelect)
                    H2.z_2.b(lazyListScope, null, s3.d_2(-2082474428, itemContent, true), 3)
                }
                Unit
            }
            15 -> {
                val placementScope = arg as z0_2
                val placeables = secondCapture as ArrayList<*>
                val placeAll = a1_2(12, placeables)
                // `x` is `true` only while `placeAll` runs over the captured placeables, and
                // `false` again afterwards.
                placementScope.x = true
                placeAll.invoke(placementScope)
                placementScope.x = false
                // The value is only read, not used.
                (firstCapture as MutableState<Any?>).value
                Unit
            }
            16 -> {
                val factory = arg as Function0<*>
                val instanceKeeper = (firstCapture as C8.d_2).h()
                val key = secondCapture as String
                // The factory runs only on a miss. Its result is stored under the key, so later
                // calls with that key return the same instance.
                var instance = instanceKeeper.b(key)
                if (instance == null) {
                    instance = factory.invoke() as V8.c_2
                    instanceKeeper.c(key, instance)
                }
                instance
            }
            17 -> {
                val placementScope = arg as z0_2
                val offsetSource = (secondCapture as P2.z0_2).a
                // A null result from `q0_2.g` places nothing. Otherwise each pair is placed in
                // list order.
                val placements = q0_2.g(firstCapture as List<*>, offsetSource)
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val placement = placements[index] as Pair<*, *>
                        val placeable = placement.first as U3.A0_2
                        // A pair without an offset provider is placed at offset `0L`, and a
                        // provider's `u4.o_2` value is used as given.
                        val offsetProvider = placement.second as Function0<*>?
                        val offset: Long = if (offsetProvider != null) {
                            (offsetProvider.invoke() as u4.o_2).a
                        } else {
                            0L
                        }
                        z0_2.k(placementScope, placeable, offset)
                    }
                }
                Unit
            }
            18 -> {
                val graphicsScope = arg as v0
                val selectionState = firstCapture as k1_2
                val expectedInput = selectionState.b
                val layoutResultState = selectionState.a
                val currentResult = layoutResultState.value as f0_2?
                val currentInput: h4.i_2? = currentResult?.a?.a
                var path: D3.k_2? = null
                // A layout result whose input differs from the expected one is treated as absent.
                // Then no path is built and the scope is left unchanged.
                val layoutResult = if (expectedInput == currentInput) layoutResultState.value as f0_2? else null
                // The range comes from `k1_2.c` and may be null. In that case, too, no path is
                // drawn.
                val range: h4.g_2? = if (layoutResult != null) k1_2.c(secondCapture as h4.g_2, layoutResult) else null
                if (layoutResult != null && range != null) {
                    val start = range.b
                    val end = range.c
                    val rangePath = layoutResult.i(start, end)
                    path = rangePath
                    val startBox = layoutResult.b(start)
                    // `end` is exclusive, so the last character is at `end - 1`. For example,
                    // range 3..8 reads boxes at 3 and 7.
                    val last = end - 1
                    val endBox = layoutResult.b(last)
                    val multiParagraph = layoutResult.b
                    // When `d` gives the same value for both ends, `left` is the smaller of the
                    // two boxes' `a` values. Otherwise `left` is 0.
                    val left = if (multiParagraph.d(start) == multiParagraph.d(last)) min(endBox.a, startBox.a) else 0.0f
                    // Moves the path by (-left, -top), both floats packed into one long.
                    rangePath.l(
                        ((startBox.b.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32))
                            xor -0x7fffffff80000000L
                    )
                }
                val shape = if (path != null) j1_2(path) else null
                // `l` and `d(true)` are applied only when a path exists, so a missing or stale
                // layout leaves earlier settings in place.
                if (shape != null) {
                    graphicsScope.l(shape)
                    graphicsScope.d(true)
                }
                Unit
            }
            19 -> {
                val container = arg as Y8.l_2
                // A null restore result falls back to the captured default list. That list is
                // built only in that case.
                val restored = (firstCapture as P8.b_2).invoke(container) as List<*>?
                val items = restored ?: (secondCapture as Function0<*>).invoke() as List<*>
                R8.c_2(items)
            }
            20 -> {
                val drawScope = arg as DrawScope
                (firstCapture as b1_2).invoke(drawScope, secondCapture as GraphicsLayer)
                Unit
            }
            21 -> {
                val area = arg as fe.e_2
                // No limit means `true`. Otherwise the comparison is strict, so an equal value,
                // for example 5 against 5, gives `false`.
                val limit = secondCapture as fe.q_2?
                limit == null || area.c.f() < limit.K0
            }
            22 -> {
                val semantics = arg as e4.B_2
                // Sets three semantics properties in order: `l` with `1.0f`, `e` with the captured
                // string and `b` with the click action wrapped in `L.t_2` with mode 6.
                e4.y_2.l(semantics, 1.0f)
                e4.y_2.e(firstCapture as String, semantics)
                val onClick = secondCapture as Function0<*>
                e4.y_2.b(semantics, L.t_2(6, onClick))
                Unit
            }
            23 -> {
                val graphicsScope = arg as v0
                val offset = (firstCapture as b4_2).e.j.f()
                // Reads the float stored in the low 32 bits of `M0`.
                val height = Float.fromBits((graphicsScope.M0 and 0xffffffffL).toInt())
                // The guard skips every change when either value is NaN or the height is zero,
                // which keeps the division below defined. For example, offset -20 and height 100
                // give (−20+100)/100 = 0.8.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    // Both `h` and `i` are derived from the same fraction, read once per call.
                    val fraction = ((secondCapture as v2.d_2).d() as Number).toFloat()
                    graphicsScope.h(c3_2.e(graphicsScope, fraction))
                    graphicsScope.i(c3_2.f(graphicsScope, fraction))
                    graphicsScope.o(s0_2.i(0.5f, (offset + height) / height))
                }
                Unit
            }
            24 -> {
                val insets = arg as WindowInsets
                val baseInsets = secondCapture as WindowInsets
                // Each call rebuilds the combination from the fixed base insets and the new
                // argument. The old value in the state is overwritten, not merged.
                val combined = O_2(baseInsets, insets)
                (firstCapture as k0_2).a.value = combined
                Unit
            }
            25 -> {
                (firstCapture as k3.z_2).z(arg)
                val observed = secondCapture as Q_2<Any?>?
                if (observed != null) {
                    observed.a(arg)
                }
                Unit
            }
            26 -> {
                val resolver = firstCapture as l4.s_2
                val request = secondCapture as S_2
                val onAsyncCompletion = arg as Function1<Any?, Any?>
                val asyncLoader = resolver.d
                val platformLoader = resolver.a
                val createDefaultTypeface = resolver.f
                val family = request.a
                var result: Any? = null
                // Only an `l4.u` family goes through font matching. For any other family `result`
                // stays null, and the platform branch at the end resolves it.
                if (family is l4.u) {
                    var fonts: List<*> = family.A0
                    val weight = request.b
                    val style = request.c
                    var matching = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fonts.size) {
                        val font = fonts[index]
                        val resourceFont = font as l4.O_2
                        // First pass: keep only fonts whose weight equals the request and whose
                        // style matches.
                        if (resourceFont.b == weight && l4.B_2.a(resourceFont.c, style)) {
                            matching.add(font)
                        }
                    }
                    if (matching.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            if (l4.B_2.a((font as l4.O_2).c, style)) {
                                sameStyle.add(font)
                            }
                        }
                        // With no exact match, the weight search runs over the style-matching
                        // fonts, or over all fonts if none match the style.
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        val targetWeight = weight.x
                        // A request lighter than `H_2.Y` picks the closest lighter weight, or the
                        // closest heavier one when nothing is lighter. For example, target 200
                        // with candidates 100 and 400 keeps the 100 fonts.
                        if (weight.a(H_2.Y) < 0) {
                            // Light request: prefer the closest lighter weight.
                            var lighter: H_2? = null
                            var heavier: H_2? = null
                            for (index in 0 until fonts.size) {
                                val candidate = (fonts[index] as l4.O_2).b
                                val candidateWeight = candidate.x
                                if (candidateWeight < targetWeight) {
                                    if (lighter == null || candidateWeight > lighter.x) {
                                        lighter = candidate
                                    }
                                } else {
                                    // An equal weight ends the scan with both bounds set to it, so
                                    // an exact weight wins over any nearer-style choice.
                                    if (candidateWeight <= targetWeight) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidateWeight < heavier.x) {
                                        heavier = candidate
                                    }
                                }
                            }
                            if (lighter == null) {
                                lighter = heavier
                            }
                            matching = ArrayList(fonts.size)
                            for (index in 0 until fonts.size) {
                                val font = fonts[index]
                                // Every font of the chosen weight is kept, so several fonts can
                                // remain when the style filter was skipped.
                                if ((font as l4.O_2).b == lighter) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            val mediumWeight = H_2.Z
                            // A request above `H_2.Z` prefers the closest heavier weight and falls
                            // back to the closest lighter one. For example, target 500 here with
                            // candidates 300 and 600 keeps the 600 fonts.
                            if (weight.a(mediumWeight) > 0) {
                                // Bold request: prefer the closest heavier weight.
                                var lighter: H_2? = null
                                var heavier: H_2? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as l4.O_2).b
                                    val candidateWeight = candidate.x
                                    if (candidateWeight < targetWeight) {
                                        if (lighter == null || candidateWeight > lighter.x) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= targetWeight) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || candidateWeight < heavier.x) {
                                            heavier = candidate
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matching = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as l4.O_2).b == lighter) {
                                        matching.add(font)
                                    }
                                }
                            } else {
                                // Regular request: first look up to the medium weight, then above it.
                                var lighter: H_2? = null
                                var heavier: H_2? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as l4.O_2).b
                                    // This first scan only looks at weights up to `H_2.Z`. It
                                    // prefers the closest weight at or above the target and
                                    // otherwise takes the closest one below.
                                    if (candidate.x <= mediumWeight.x) {
                                        val candidateWeight = candidate.x
                                        if (candidateWeight < targetWeight) {
                                            if (lighter == null || candidateWeight > lighter.x) {
                                                lighter = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= targetWeight) {
                                                lighter = candidate
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || candidateWeight < heavier.x) {
                                                heavier = candidate
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matching = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as l4.O_2).b == lighter) {
                                        matching.add(font)
                                    }
                                }
                                // Only if that scan left nothing does a second scan look at
                                // weights from `H_2.Z` up, with the same preference.
                                if (matching.isEmpty()) {
                                    val lowerBound = H_2.Z
                                    var below: H_2? = null
                                    var above: H_2? = null
                                    for (index in 0 until fonts.size) {
                                        val candidate = (fonts[index] as l4.O_2).b
                                        if (lowerBound == null || candidate.x >= lowerBound.x) {
                                            val candidateWeight = candidate.x
                                            if (candidateWeight < targetWeight) {
                                                if (below == null || candidateWeight > below.x) {
                                                    below = candidate
                                                }
                                            } else {
                                                if (candidateWeight <= targetWeight) {
                                                    below = candidate
                                                    above = below
                                                    break
                                                }
                                                if (above == null || candidateWeight < above.x) {
                                                    above = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (above != null) {
                                        below = above
                                    }
                                    matching = ArrayList(fonts.size)
                                    for (index in 0 until fonts.size) {
                                        val font = fonts[index]
                                        if ((font as l4.O_2).b == below) {
                                            matching.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val cache = asyncLoader.a
                    val candidateCount = matching.size
                    var index = 0
                    var pendingFonts: MutableList<Any?>? = null
                    // Tries matching fonts in order. The loop ends at the first font that yields a
                    // typeface, or at the end of the list.
                    fontLoop@ while (true) {
                        val next: Pair<MutableList<Any?>?, Any?>
                        if (index < candidateCount) {
                            val font = matching[index] as l4.o_2
                            val loadingStrategy = (font as l4.O_2).e
                            // The strategy picks how a font loads. Strategy 0 is handled in the
                            // final `else` and loads at once, with the default as fallback.
                            // Strategy 1 skips the font on failure. Strategy 2 only uses the cache
                            // and queues misses for async loading. Any other strategy throws.
                            if (!l4.z_2.a(loadingStrategy, 0)) {
                                if (l4.z_2.a(loadingStrategy, 1)) {
                                    // Both cache tiers, first `x` then `Y`, are read under the `Z`
                                    // lock, so a concurrent `G` call cannot interleave with the
                                    // lookup.
                                    val cached = synchronized(cache.Z as ha.C) {
                                        val key = l4.j_2(font)
                                        (cache.x as s2.x_2<Any?, Any?>).c(key) as l4.i_2?
                                            ?: (cache.Y as P_2<Any?, Any?>).g(key) as l4.i_2?
                                    }
                                    val loaded: Any? = if (cached != null) {
                                        cached.a
                                    } else {
                                        // A failed load becomes null, is recorded through `G` and
                                        // makes the loop move on to the next font.
                                        val attempt = runCatching { platformLoader.b(font) }.getOrNull()
                                        C2.e_2.G(cache, font, platformLoader, attempt)
                                        attempt
                                    }
                                    if (loaded == null) {
                                        index++
                                        continue@fontLoop
                                    }
                                    val typeface = df.f_2.w(request.d, loaded, font, request.b, request.c)
                                    next = Pair(pendingFonts, typeface)
                                } else {
                                    if (!l4.z_2.a(loadingStrategy, 2)) {
                                        throw IllegalStateException("Unknown font type $font")
                                    }
                                    val key = l4.j_2(font)
                                    val cached = synchronized(cache.Z as ha.C) {
                                        (cache.x as s2.x_2<Any?, Any?>).c(key) as l4.i_2?
                                            ?: (cache.Y as P_2<Any?, Any?>).g(key) as l4.i_2?
                                    }
                                    // An uncached async font is queued and skipped for now. A
                                    // later font resolved in this call becomes the interim
                                    // typeface for the async load.
                                    if (cached == null) {
                                        if (pendingFonts == null) {
                                            pendingFonts = na.a_2.K(arrayOf<l4.o_2>(font)) as MutableList<Any?>
                                        } else {
                                            pendingFonts.add(font)
                                        }
                                        index++
                                        continue@fontLoop
                                    }
                                    val loaded = cached.a
                                    if (loaded == null) {
                                        index++
                                        continue@fontLoop
                                    }
                                    val typeface = df.f_2.w(request.d, loaded, font, request.b, request.c)
                                    next = Pair(pendingFonts, typeface)
                                }
                            } else {
                                val cached = synchronized(cache.Z as ha.C) {
                                    val key = l4.j_2(font)
                                    (cache.x as s2.x_2<Any?, Any?>).c(key) as l4.i_2?
                                        ?: (cache.Y as P_2<Any?, Any?>).g(key) as l4.i_2?
                                }
                                val loaded: Any? = if (cached != null) {
                                    cached.a
                                } else {
                                    // A strategy 0 font never fails the call. An exception gives
                                    // the default typeface, and that default is what `G` records
                                    // for the font.
                                    val attempt = try {
                                        platformLoader.b(font)
                                    } catch (e: Exception) {
                                        createDefaultTypeface.invoke(request)
                                    }
                                    C2.e_2.G(cache, font, platformLoader, attempt)
                                    attempt
                                }
                                val resolved = loaded ?: createDefaultTypeface.invoke(request)
                                val typeface = df.f_2.w(request.d, resolved, font, request.b, request.c)
                                next = Pair(pendingFonts, typeface)
                            }
                        } else {
                            // Running past the last candidate, including when `matching` is empty,
                            // yields the default typeface.
                            val fallback = createDefaultTypeface.invoke(request)
                            next = Pair(pendingFonts, fallback)
                        }
                        val pendingLoads = next.first
                        val typeface = next.second
                        // With no queued async fonts the result is final, and is returned as `U_2`
                        // with `true`.
                        if (pendingLoads == null) {
                            result = U_2(typeface, true)
                            break@fontLoop
                        }
                        // With queued fonts, for example an uncached async A followed by a
                        // loadable B, the loader gets [A] and B's typeface. `UNDISPATCHED` runs it
                        // in the current thread until its first suspension, and the result wraps
                        // the loader in `l4.T_2`.
                        val asyncFontLoader = l4.h_2(pendingLoads, typeface, request, asyncLoader.a, onAsyncCompletion, platformLoader)
                        asyncLoader.b.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = l4.w_2(asyncFontLoader, null) as suspend CoroutineScope.() -> Unit
                        )
                        result = l4.T_2(asyncFontLoader)
                        break@fontLoop
                    }
                }
                // `result` is still null here only for families other than `l4.u`, because the
                // loop above always sets it before leaving.
                if (result == null) {
                    val platformFamily = request.a
                    val style = request.c
                    val weight = request.b
                    // A null family or an `l4.l_2` resolves through `ha.C.c` with no name. An
                    // `l4.J_2` passes its `A0`, and a `K` uses its `A0.Y` as the typeface. Any
                    // other family throws.
                    val resolved: U_2? = if (platformFamily != null && platformFamily !is l4.l_2) {
                        if (platformFamily is l4.J_2) {
                            U_2(ha.C.c(platformFamily.A0, weight, style), true)
                        } else if (platformFamily is K) {
                            U_2(platformFamily.A0.Y as Typeface, true)
                        } else {
                            null
                        }
                    } else {
                        U_2(ha.C.c(null, weight, style), true)
                    }
                    if (resolved == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = resolved
                }
                result
            }
            27 -> {
                val cache = firstCapture as C7.c_2
                val request = secondCapture as S_2
                val loadResult = arg as V_2
                synchronized(cache.x as ha.C) {
                    // Under the cache lock, a result whose `a()` is true is stored under the
                    // request, and any other result removes the request's entry.
                    if (loadResult.a()) {
                        (cache.Y as s2.x_2<Any?, Any?>).d(request, loadResult)
                    } else {
                        (cache.Y as s2.x_2<Any?, Any?>).e(request)
                    }
                }
                Unit
            }
            28 -> {
                val state = secondCapture as K0_2
                // The coroutine starts undispatched in the captured scope, so it runs up to its
                // first suspension before `G8.d_2(2)` is returned.
                val block = J0_2(state, null)
                (firstCapture as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = block as suspend CoroutineScope.() -> Unit
                )
                G8.d_2(2)
            }
            else -> {
                val state = firstCapture as K0_2
                val registered = state.j
                val other = secondCapture as K0_2
                // Adds `other` to `state.j` each time it runs, so repeated calls add it again. The
                // returned `F2.a1_2` with mode 6 captures both states.
                registered.add(other)
                F2.a1_2(6, state, other)
            }
        }
    }
}
