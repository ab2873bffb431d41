/*
 * One Function3 class serves four composable bodies, chosen by variant. Variant 0 shows chat
 * content built from a controller's UI, panel and lifecycle state. Variant 1 draws a bordered,
 * clipped card with surface colours. Variant 2 shows the chat screen inside inset padding, and any
 * other value shows a sheet. The first constructor always sets variant 2, so the untyped fields
 * each branch casts depend on which constructor built the instance.
 */
package app.chat2

import action.ClickAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import bodies.BodyContent
import borders.Borders
import cards.PanelCards
import chat.BackdropDestination
import chat.ChatController
import chat.ChatOptions
import chat.Destination
import chat.PickerKind
import chatui.ChatUi
import chatui.ChatUiState
import clipping.Clips
import com.google.android.gms.internal.measurement.H1_2
import host.ScreenHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lambdas.ComposableLambdas
import layout.InsetValues
import lifecycle.LifecycleHolder
import lifecycle.LifecycleStage
import models.PanelModel
import observer.LifecycleStateUpdate
import panel.PanelState
import panel.ShownPanelState
import runtime.SnapshotStates
import shapes.PanelShape
import sheet.SheetContent
import state.ScreenState
import styles.SurfaceColors
import support.Extensions
import ui.ScreenModel

// One content lambda type shared by several panels; variant selects which one runs
class ChatPanelContent : Function3<Any?, Composer, Int, Unit> {
    val variant: Int
    /**
     * These hold the captured arguments untyped. If the constructor arguments don't match the
     * variant's casts, a ClassCastException is thrown during composition.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(predicate: ScreenModel, onSelected: ScreenState, resultState: ScreenHost) {
        variant = 2
        primary = predicate
        secondary = onSelected
        tertiary = resultState
    }

    /**
     * Argument order differs from field order: colors is stored in tertiary and header in
     * secondary.
     */
    constructor(onTap: Any?, colors: Any?, header: Any?, variant: Int) {
        this.variant = variant
        primary = onTap
        tertiary = colors
        secondary = header
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val controller = primary as ChatController
                val uiState = H1_2.B(controller.uiState(), composer, 0)
                val panelStates = controller.panelStates()
                // The panel states are collected as snapshot state, so a new panel state
                // recomposes this body.
                val panelState = SnapshotStates.collectAsState(panelStates, null, composer, 0, 1)
                composer.startReplaceGroup(5004770)
                val controllerChanged = composer.changed(controller)
                var remembered = composer.rememberedValue()
                // Mirror the controller's lifecycle stage into a flow, set up once per controller
                if (controllerChanged || remembered === Composer.Empty) {
                    val lifecycle = (controller as LifecycleHolder).lifecycle
                    val stageFlow = MutableStateFlow(lifecycle.state)
                    remembered = stageFlow
                    // Each LifecycleStateUpdate gets the same flow with a distinct tag from 0 to
                    // 4, so every observed event writes into stageFlow. The flow starts at the
                    // lifecycle's current state, so it has a value before any event arrives.
                    Extensions.observe(
                        lifecycle,
                        LifecycleStateUpdate(stageFlow, 0),
                        LifecycleStateUpdate(stageFlow, 1),
                        LifecycleStateUpdate(stageFlow, 2),
                        null,
                        LifecycleStateUpdate(stageFlow, 3),
                        LifecycleStateUpdate(stageFlow, 4),
                        8
                    )
                    // The flow is stored only when it was just created, so the observer is
                    // registered once per controller.
                    composer.updateRememberedValue(remembered)
                }
                val stageStates = remembered as StateFlow<*>
                composer.endReplaceGroup()
                val stage = SnapshotStates.collectAsState(stageStates, null, composer, 0, 1)
                // Any panel state that is not a ShownPanelState counts as inactive.
                val shown = (panelState.value as PanelState) as? ShownPanelState
                val active = if (shown != null) shown.active else false
                // Enum comparison uses declaration order, so started is true for STARTED and every
                // stage declared after it.
                val started = (stage.value as LifecycleStage) >= LifecycleStage.STARTED
                val options = (secondary as MutableState<*>).value as ChatOptions
                // The picker kind is BACKDROP only when the current destination is a
                // BackdropDestination; every other destination gets CHAT.
                val pickerKind =
                    if (((uiState.value as ChatUiState).screen.destination as Destination) is BackdropDestination) {
                        PickerKind.BACKDROP
                    } else {
                        PickerKind.CHAT
                    }
                ChatUi.chatContent(tertiary as ScreenHost, options, controller, pickerKind, null, active, started, composer, 0)
            }

            1 -> {
                composer.startReplaceGroup(1487235876)
                // The surface colour fills three of the four SurfaceColors slots, and onSurface
                // fills the second.
                val surfaceColor = ChatUi.colors(composer).surface
                val onSurfaceColor = ChatUi.colors(composer).onSurface
                val secondSurfaceColor = ChatUi.colors(composer).surface
                val thirdSurfaceColor = ChatUi.colors(composer).surface
                val colors = SurfaceColors(surfaceColor, onSurfaceColor, thirdSurfaceColor, secondSurfaceColor)
                composer.endReplaceGroup()
                val shape = primary as PanelShape
                // The modifiers nest inside-out: first the clip to the shape, then the call with
                // 12, then the call with the surface colour and shape. The outline border of width
                // 1 wraps them all, and the same shape is used throughout.
                val modifier = Borders.border(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.k(Clips.clip(Modifier, shape), 12),
                        ChatUi.colors(composer).surface,
                        shape
                    ),
                    1,
                    ChatUi.colors(composer).outline,
                    shape
                )
                val state = secondary as MutableState<*>
                val model = tertiary as PanelModel
                // The card body is a remembered lambda under a fixed key, wrapping the model and
                // the state.
                val content = ComposableLambdas.rememberLambda(2077657390, BodyContent(9, model, state), composer)
                PanelCards.card(modifier, primary as PanelShape, colors, null, null, content, composer, 196608, 24)
            }

            2 -> {
                val paddingValues = scope as InsetValues
                // If the caller left the insets' change bits (mask 6) unset, they are computed
                // here: 4 means changed and 2 means the same.
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(paddingValues)) 4 else 2
                }
                // Skipping happens only when the insets are unchanged (2), bit 16 is set, bit 0 is
                // clear and the composer allows it.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shifting by 6 and masking with 0x380 moves the insets' change bits into the
                    // third parameter slot, which matches paddingValues' position in chatScreen.
                    ChatUi.chatScreen(
                        primary as ScreenModel,
                        secondary as ScreenState,
                        paddingValues,
                        tertiary as ScreenHost,
                        null,
                        composer,
                        (flags shl 6) and 0x380
                    )
                }
            }

            else -> {
                // This variant has no parameter to compare, so it skips only when bit 16 is set,
                // bit 0 is clear and the composer allows skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Because of the second constructor's argument order, tertiary holds the
                    // colors argument and secondary holds header; both are cast back here as click
                    // actions.
                    H1_2.i(primary as SheetContent, tertiary as ClickAction, null, secondary as ClickAction, composer, 0, 4)
                }
            }
        }
    }
}
