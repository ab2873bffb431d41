/*
 * Packs many small callbacks into one Function1 class, where caseIndex picks the branch that
 * invoke runs and receiver is the object it works on. Each branch casts value and receiver to the
 * types that branch expects, so an index paired with the wrong receiver fails with
 * ClassCastException. Branches 0 to 28 each have their own case, and every other index, negatives
 * included, goes to the else branch. Some branches return Unit after a side effect, and others
 * return a mapped value, a new state or a handle.
 */
package app.animation

import android.content.ClipDescription
import androidx.activity.ComponentActivity
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.content.ContentState
import app.controls.RefreshTrigger
import app.controls.VisibilityController
import app.ui.support.ChatOptions
import app.core.EventSink
import app.core.ToggleListener
import app.effects.DisposeHandle
import app.events.PayloadEvent
import app.feedmodel.AgeVerificationState
import app.feedmodel.ImageFeedConfig
import app.feedmodel.ImageFeedState
import app.feedmodel.InProgressVideoGenerations
import app.feedmodel.LocalGalleryState
import app.feedmodel.MainMedia
import app.feedmodel.MainMediaDisplayMode
import app.imagefeed.ImageFeedScreenState
import app.effects.ImageFeedComponent
import app.model.UiModel
import app.options.ItemState
import app.options.OptionsSource
import app.di.MessageHolder
import app.passcode.PanelRequest
import app.passcode.PanelType
import app.passcode.PasscodeScreenComponent
import app.passcode.PasscodeScreenState
import app.passcode.ShowPanelTask
import app.permission.PermissionRequester
import app.permission.PermissionResultCallback
import app.refresh.RefreshController
import app.result.ProgressInfo
import app.result.ResultMapper
import app.result.SuccessResult
import app.grok.ui2.ScreenControllerSub
import app.screen.ScreenSwitcher
import app.settings.ToggleState
import kotlin.math.abs
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// One of several small callbacks, chosen by caseIndex and run against receiver.
class IndexedAction(
    val caseIndex: Int,
    val receiver: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? = when (caseIndex) {
        // Stores the new coordinates. It checks containment only while awaitingPlacement is set,
        // and the flag is always cleared, so later callbacks skip the check until something sets
        // it again.
        0 -> {
            val coordinates = value as LayoutCoordinates
            val node = (receiver as PlacementObserver).node
            node.coordinates = coordinates
            if (node.awaitingPlacement) {
                val bounds = node.currentBounds()
                if (bounds != null && !node.containsBounds(node.containerSize, bounds)) {
                    node.needsUpdate = true
                    node.scheduleUpdate()
                }
            }
            node.awaitingPlacement = false
            Unit
        }

        // The result of adjustOffset is wrapped back into the same type as the input.
        1 -> {
            val offset = value as C3.e_2
            val source = receiver as Source
            C3.e_2(source.adjustOffset(source.state, offset.a, source.mode))
        }

        // Registers an activity-result launcher whose callback is PermissionResultCallback with
        // case 0 and this requester.
        2 -> {
            val activity = value as ComponentActivity
            val receiver2 = receiver as PermissionRequester
            receiver2.launcher = activity.registerForActivityResult(
                z1.n_2(), PermissionResultCallback(
                    0,
                    receiver2
                )
            )
            Unit
        }

        3 -> {
            val enabled = value as Boolean
            (receiver as ToggleListener).onToggle(enabled)
            Unit
        }

        // The Boolean is only cast, and the refresh runs whatever its value.
        4 -> {
            value as Boolean
            (receiver as RefreshController).refresh()
            Unit
        }

        // Passes the index along with the state's own y0.
        5 -> {
            val index = value as Int
            val state = receiver as H2.s_2
            state.t(index, state.y0)
        }

        // The incoming value is negated here and the result negated on return, so the caller gets
        // the consumed amount in its own sign. Scrolling in a direction that c() or b() rejects
        // consumes nothing.
        6 -> {
            var delta = -(value as Float)
            val scrollState = receiver as H2.H_2
            if (delta < 0.0f && !scrollState.c() || delta > 0.0f && !scrollState.b()) {
                delta = 0.0f
            } else {
                // Before accumulating, h is expected to be within half a pixel, and anything
                // larger is only reported.
                if (!(abs(scrollState.h) <= 0.5f)) {
                    E2.b_2.c("entered drag with non-zero pending scroll")
                }
                scrollState.d = true
                scrollState.h += delta
                // Whole pixels are applied only once the accumulated h passes half a pixel. For
                // example, h of 0.3 plus a delta of 0.4 gives 0.7, which rounds to 1.
                if (abs(scrollState.h) > 0.5f) {
                    val pending = scrollState.h
                    val intConsumed = Math.round(pending)
                    var scrollFrame = (scrollState.f.value as H2.v_2)
                        .a(intConsumed, !scrollState.b)
                    // When an animated frame c exists, it must also accept the move. If it does
                    // not, the primary frame is dropped and the fallback path below runs.
                    if (scrollFrame != null) {
                        val animScrollFrame = scrollState.c
                        if (animScrollFrame != null) {
                            val approachFrame = animScrollFrame.a(intConsumed, true)
                            if (approachFrame != null) {
                                scrollState.c = approachFrame
                            } else {
                                scrollFrame = null
                            }
                        }
                    }
                    if (scrollFrame != null) {
                        scrollState.g(scrollFrame, scrollState.b, true)
                        J2.L_2.o(scrollState.v)
                        // The first argument is the amount that h dropped during the apply step.
                        scrollState.i(pending - scrollState.h, scrollFrame)
                    } else {
                        val owner = scrollState.k
                        if (owner != null) {
                            owner.k()
                        }
                        scrollState.i(pending - scrollState.h, scrollState.h())
                    }
                }
                // Any remainder above half a pixel is taken off delta and discarded. For example,
                // a delta of 3.0 with 1.2 left in h reports 1.8.
                if (!(abs(scrollState.h) <= 0.5f)) {
                    delta -= scrollState.h
                    scrollState.h = 0.0f
                }
            }
            -delta
        }

        7 -> {
            val text = value as String
            val component = receiver as PasscodeScreenComponent
            val stateFlow = component.stateFlow
            var it: Any?
            do {
                it = stateFlow.value
            } while (!stateFlow.c(
                    it,
                    (it as PasscodeScreenState).copy(text)
                )
            )
            // After the text is stored, a ShowPanelTask for the BACKDROP panel is launched in the
            // component's scope.
            Jf.D_2.B(
                component.scope, null, null, ShowPanelTask(
                    component,
                    PanelRequest(PanelType.BACKDROP),
                    null
                ), 3
            )
            Unit
        }

        8 -> {
            // A null state is replaced by a default with empty text and both preset flags taken
            // from messageHolder. Either way, the state goes to Mf.B_2.c.
            var it2 = value as PasscodeScreenState?
            if (it2 == null) {
                val messageHolder = receiver as MessageHolder
                val presetEnabled = messageHolder.presetEnabled
                it2 = PasscodeScreenState(
                    "",
                    false,
                    false,
                    Ze.E_2.x,
                    presetEnabled,
                    presetEnabled,
                    null,
                    false,
                    ToggleState(false, false),
                    false
                )
            }
            Mf.B_2.c(it2)
        }

        9 -> {
            // The scope is only cast. Cases 9, 10, 14 and 23 differ only in the DisposeHandle case
            // number and the receiver type.
            value as DisposableEffectScope
            DisposeHandle(
                1, receiver as J2.M_2
            )
        }

        10 -> {
            value as DisposableEffectScope
            DisposeHandle(
                3, receiver as J2.Y_2
            )
        }

        11 -> {
            // A null predicate accepts every value.
            val predicate = receiver as t3.h_2?
            if (predicate != null) predicate.a(value) else true
        }

        12 -> {
            val placementScope = value as U3.z0_2
            val items = receiver as ArrayList<*>
            for (index in 0 until items.size) {
                val item = items[index] as L2.i_2
                // Positioning is required first, but a violation is only reported and placement
                // still goes on.
                if (item.n == Int.MIN_VALUE) {
                    E2.b_2.a("position() should be called first")
                }
                val placeables = item.c
                for (i in placeables.indices) {
                    val measuredItem = placeables[i] as U3.A0_2
                    val logicalInfo = item.l
                    val lx = logicalInfo[i * 2]
                    // Each placeable's pair from l is packed with the first entry in the high 32
                    // bits and the second in the low 32 bits.
                    var packed = (logicalInfo[i * 2 + 1].toLong() and 0xFFFFFFFFL) or (lx.toLong() shl 32)
                    // When i is set, one half of the pair is mirrored against n. When j is false,
                    // the high half becomes n minus it minus the placeable's x; for example, n
                    // 100, high 10 and x 30 give 60. When j is true, the low half is mirrored the
                    // same way using Y.
                    if (item.i) {
                        val main = if (item.j) {
                            (packed shr 32).toInt()
                        } else {
                            item.n - (packed shr 32).toInt() - if (item.j) measuredItem.Y else measuredItem.x
                        }
                        val cross = if (item.j) {
                            item.n - (packed and 0xFFFFFFFFL).toInt() - if (item.j) measuredItem.Y else measuredItem.x
                        } else {
                            (packed and 0xFFFFFFFFL).toInt()
                        }
                        packed = (cross.toLong() and 0xFFFFFFFFL) or (main.toLong() shl 32)
                    }
                    // The packed position is combined with the item's d, and j chooses between
                    // placing with t or with o.
                    val offset = u4.o_2.d(packed, item.d)
                    if (item.j) {
                        U3.z0_2.t(placementScope, measuredItem, offset)
                    } else {
                        U3.z0_2.o(placementScope, measuredItem, offset)
                    }
                }
            }
            Unit
        }

        13 -> {
            val event = PayloadEvent(value)
            (receiver as EventSink).send(event)
            Unit
        }

        14 -> {
            value as DisposableEffectScope
            DisposeHandle(
                4, receiver as a3.S_2
            )
        }

        // Cases 15, 16 and 19 run the wrapped value through the mapper and cast the result to
        // UiModel.
        15 -> {
            val it = value as SuccessResult
            val fallback = it.value
            val receiver2 = receiver as ResultMapper
            receiver2.invoke(fallback) as UiModel
        }

        16 -> {
            val it = value as ContentState
            val fallback = it.value
            val receiver2 = receiver as ResultMapper
            receiver2.invoke(fallback) as UiModel
        }

        // Works the other way round: it maps a UiModel and wraps the result in ContentState.
        17 -> {
            val errorMsg = value as UiModel
            val receiver2 = receiver as ResultMapper
            val transformedMsg = receiver2.invoke(errorMsg)
            ContentState(transformedMsg)
        }

        18 -> {
            val index = value as Int
            val receiver2 = receiver as OptionsSource
            (Ze.u.K0(index, receiver2.options) as ChatOptions?) ?: receiver2.fallback
        }

        19 -> {
            val errorState = value as ItemState
            val receiver2 = receiver as ResultMapper
            val fallback = receiver2.invoke(errorState.value)
            fallback as UiModel
        }

        20 -> {
            value as Boolean
            val receiver2 = receiver as RefreshTrigger
            receiver2.trigger()
            Unit
        }

        // Does the same as case 3.
        21 -> {
            val enabled = value as Boolean
            val receiver2 = receiver as ToggleListener
            receiver2.onToggle(enabled)
            Unit
        }

        22 -> {
            val drawScope = value as TextContextMenuBuilderScope
            val node = receiver as V2.b_2
            // Calls node.L0 with the builder scope and a value that W3.f_2.i reads from the node
            // for the composition local b.
            node.L0.invoke(drawScope, W3.f_2.i(node, AndroidCompositionLocals_androidKt.b))
            Unit
        }

        23 -> {
            value as DisposableEffectScope
            DisposeHandle(
                6, receiver as W2.d_2
            )
        }

        24 -> {
            val it = value as ProgressInfo
            (receiver as VisibilityController).setVisible(it.count > 0)
            Unit
        }

        25 -> {
            val screenType = value as Int
            ScreenSwitcher.switchTo(receiver as ScreenControllerSub, screenType)
            Unit
        }

        26 -> {
            // A null state is replaced by a default feed state. Its main media stays null unless
            // seedConfig has initial media, which is wrapped non-muted-flag false with no extras.
            var state = value as ImageFeedScreenState?
            if (state == null) {
                val feedComponent = receiver as ImageFeedComponent
                val mainMedia = feedComponent.seedConfig.initialMedia?.let {
                    MainMedia(it, false, null, null)
                }
                state = ImageFeedScreenState(
                    ImageFeedState(null, 3),
                    mainMedia,
                    Ze.C.x,
                    ImageFeedConfig(),
                    feedComponent.seedConfig.enabled,
                    false,
                    MainMediaDisplayMode.VIDEO,
                    false,
                    null,
                    AgeVerificationState(),
                    null,
                    null,
                    LocalGalleryState(),
                    null,
                    false,
                    null,
                    InProgressVideoGenerations()
                )
            }
            Mf.B_2.c(state)
        }

        27 -> {
            val coordinates = value as LayoutCoordinates
            val node = receiver as Z2.e0
            // When the bounds flow holds null, C3.g_2.e_3 is used in its place.
            var bounds = node.P0.z.value as C3.g_2?
            if (bounds == null) {
                bounds = C3.g_2.e_3
            }
            val anchorCoordinates = node.N0.d()
            // The anchor coordinates are required, so a null is reported and then thrown as
            // Rb.w_2.
            if (anchorCoordinates == null) {
                E2.b_2.d("Required value was null.")
                throw Rb.w_2()
            }
            androidx.compose.foundation.text.contextmenu.modifier.b_2.b(
                bounds,
                anchorCoordinates,
                coordinates
            )
        }

        28 -> {
            val dragEvent = p.a_2.l(value as z3.c_2)
            val clipDescription: ClipDescription = dragEvent.clipDescription
            val supportedMimes =
                (receiver as Z2.h0_2).invoke() as Iterable<y2.b_2>
            var matches = false
            // An empty collection skips the loop and returns false. Otherwise the element y2.b_2.c
            // matches any clip, and every other element must be a MIME type that the clip
            // description has.
            if (supportedMimes !is Collection<*> || !supportedMimes.isEmpty()) {
                for (element in supportedMimes) {
                    if (element == y2.b_2.c || clipDescription.hasMimeType(element.a())) {
                        matches = true
                        break
                    }
                }
            }
            matches
        }

        else -> {
            // Every index outside 0 to 28 ends up here.
            val descriptor = value as ClassSerialDescriptorBuilder
            val typeParameter = (receiver as fg.Y_2).b
            descriptor.b = typeParameter
            Unit
        }
    }
}
