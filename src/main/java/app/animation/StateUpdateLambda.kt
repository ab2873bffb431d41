/*
 * Packs many small callbacks into one Function1 over a single MutableState, and kind chooses the
 * behaviour. Most kinds cast the argument to an expected type and write it, or something derived
 * from it, into the state. A few kinds instead read the state as a function, a flag or text and
 * return a value built from it. The casts are unchecked, so each kind must receive the argument
 * type and state content it expects, or the cast throws.
 */
package app.animation

import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import bounds.BoundsInParent
import effects.PauseEffectResult
import image.ImageSuccessState
import input.InputValue
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt
import model.EventValue
import sections.SectionItems
import sections.SectionsState
import semantics.Properties
import semantics.PropertyConfiguration
import semantics.PropertyReceiver
import text.TextOffset
import kotlin.jvm.functions.Function1

class StateUpdateLambda(
    val state: MutableState<Any?>,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val amount = value as Float
                // The state holds a mapping function whose result is returned as a Float.
                return ((this.state.value as Function1<Any?, Any?>).invoke(amount) as Number).toFloat()
            }
            1 -> {
                val imageResult = value as ImageSuccessState
                // Stores the key of the result's cache key, or null when there is none; kind 4
                // does the same.
                this.state.value = imageResult.result.cacheKey?.key
                return Unit
            }
            2 -> {
                this.state.value = value as InputValue
                return Unit
            }
            3 -> {
                val coordinates = value as LayoutCoordinates
                // Stores the measured size in pixels as a Size.
                this.state.value = coordinates.size.toSize()
                return Unit
            }
            4 -> {
                val imageResult = value as ImageSuccessState
                this.state.value = imageResult.result.cacheKey?.key
                return Unit
            }
            5 -> {
                this.state.value = value as View
                return Unit
            }
            6 -> {
                val lazyListScope = value as LazyListScope
                // The leading item is always added. Then five primary items follow if primary is
                // visible, or else six secondary items if secondary is visible, giving 6, 7 or 1
                // items in all.
                lazyListScope.item(content = SectionItems.leading)
                val primary = (this.state.value as SectionsState).primary
                if (primary != null && primary.isVisible) {
                    lazyListScope.item(content = SectionItems.primaryFirst)
                    lazyListScope.item(content = SectionItems.primarySecond)
                    lazyListScope.item(content = SectionItems.primaryThird)
                    lazyListScope.item(content = SectionItems.primaryFourth)
                    lazyListScope.item(content = SectionItems.primaryFifth)
                } else {
                    val secondary = (this.state.value as SectionsState).secondary
                    if (secondary != null && secondary.isVisible) {
                        lazyListScope.item(content = SectionItems.secondaryFirst)
                        lazyListScope.item(content = SectionItems.secondarySecond)
                        lazyListScope.item(content = SectionItems.secondaryThird)
                        lazyListScope.item(content = SectionItems.secondaryFourth)
                        lazyListScope.item(content = SectionItems.secondaryFifth)
                        lazyListScope.item(content = SectionItems.secondarySixth)
                    }
                }
                return Unit
            }
            // Kind 7 leaves the state unchanged and calls the function the state holds with the
            // Offset.
            7 -> {
                (this.state.value as Function1<Any?, Any?>).invoke(value as Offset)
                return Unit
            }
            8 -> {
                // Kinds 8, 9 and 12 behave the same and keep only the latest coordinates.
                this.state.value = value as LayoutCoordinates
                return Unit
            }
            9 -> {
                this.state.value = value as LayoutCoordinates
                return Unit
            }
            10 -> {
                this.state.value = value as TextOffset
                return Unit
            }
            11 -> {
                val receiver = value as PropertyReceiver
                // Blank or whitespace-only text sets no label, and the state must hold a String
                // when it is not blank.
                if (!(this.state.value as CharSequence).isBlank()) {
                    val text = this.state.value as String
                    (receiver as PropertyConfiguration).set(Properties.Label, text)
                }
                return Unit
            }
            12 -> {
                this.state.value = value as LayoutCoordinates
                return Unit
            }
            13 -> {
                value as AnimatedContentTransitionScope<*>
                val transform: ContentTransform
                // false gives no enter or exit animation, while true gives a fade in together with
                // a fade out.
                if (!(this.state.value as Boolean)) {
                    transform = EnterTransition.None togetherWith ExitTransition.None
                } else {
                    transform = fadeIn() togetherWith fadeOut()
                }
                return transform
            }
            14 -> {
                this.state.value = value as String
                return Unit
            }
            15 -> {
                return HomeHeaderKt.g(this.state, value as Boolean)
            }
            16 -> {
                return HomeHeaderKt.e(this.state, value as Boolean)
            }
            17 -> {
                // A new Dp with the same value is stored.
                val width = (value as Dp).value
                this.state.value = Dp(width)
                return Unit
            }
            18 -> {
                val coordinates = value as LayoutCoordinates
                val parent = coordinates.parentLayoutCoordinates
                // Without a parent, the state is left as it was.
                if (parent != null) {
                    // Child bounds are clipped to the parent. With a 200x100 parent and a 50x30
                    // child at (10, 20), the state gets Rect(10, 20, 60, 50) and Rect(0, 0, 200,
                    // 100).
                    val bounds = parent.localBoundingBoxOf(coordinates, true)
                    val parentBounds = Rect(Offset.Zero, parent.size.toSize())
                    this.state.value = BoundsInParent(bounds, parentBounds)
                }
                return Unit
            }
            19 -> {
                this.state.value = value as EventValue
                return Unit
            }
            20 -> {
                // The scope argument is only type-checked. The function stored in the state runs
                // at once, and a new PauseEffectResult is returned.
                value as LifecycleResumePauseEffectScope
                (this.state.value as () -> Any?).invoke()
                return PauseEffectResult()
            }
            21 -> {
                this.state.value = value as String
                return Unit
            }
            22 -> {
                val flag = value as Boolean
                this.state.value = flag
                return Unit
            }
            23 -> {
                this.state.value = value as String
                return Unit
            }
            else -> {
                // Any kind not matched above, including negative ones, stores a String, as kinds
                // 14, 21 and 23 do.
                this.state.value = value as String
                return Unit
            }
        }
    }
}
