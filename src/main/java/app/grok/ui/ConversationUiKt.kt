/*
 * Composable helpers for the conversation UI: three readers that capture Material theme values
 * inside a composition and return them as plain objects, plus restartable entry points for the
 * permission gate sheet and an animated toggle. The readers run a compose block on the given
 * composer and return what the block stored. Each entry point opens a restart group with a fixed
 * key and draws its content. It then registers a lambda that replays the call with the same
 * arguments, so Compose can recompose it alone.
 */
package app.grok.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.chat2.NavigationAction
import app.chat2.ScopedAction
import app.chat2.SheetWrapper
import app.chat2.ThemedContent
import app.chat2.ValueAction
import app.di.GateAction
import app.di.GateActionContinuePressed
import app.di.GateActionPermissionRequest
import app.di.GateStep
import app.schedule.ScheduleState
import composable.compose
import input.InputState
import tabs.TabsModel
import viewmodel.ChatViewModel

/** The conversation UI's theme values and composables. */
object ConversationUiKt {
    /**
     * Filled by typography() with the theme's titleMedium and bodySmall styles.
     */
    class Typography(val titleStyle: TextStyle, val captionStyle: TextStyle)

    /** Colours as packed Compose colour values. */
    class Colors(val secondaryColor: Long)

    /** The theme's surface and primary colours as packed Compose colour values. */
    class ColorSet(@JvmField val surface: Long, @JvmField val primary: Long)

    @JvmStatic
    fun currentColors(composer: Composer): ColorSet {
        /**
         * Set inside the compose block; the !! below needs compose to have run the block before
         * returning, else it throws NullPointerException.
         */
        var colors: ColorSet? = null
        /**
         * Color.value is a ULong; toLong keeps its bits, so the Long converts back to the same
         * colour.
         */
        compose(composer) { colors = ColorSet(MaterialTheme.colorScheme.surface.value.toLong(), MaterialTheme.colorScheme.primary.value.toLong()) }
        return colors!!
    }

    @JvmStatic
    fun typography(composer: Composer): Typography {
        var typography: Typography? = null
        compose(composer) { typography = Typography(MaterialTheme.typography.titleMedium, MaterialTheme.typography.bodySmall) }
        return typography!!
    }

    @JvmStatic
    fun colors(composer: Composer): Colors {
        var colors: Colors? = null
        // Only secondary is read here; surface and primary come from currentColors.
        compose(composer) { colors = Colors(MaterialTheme.colorScheme.secondary.value.toLong()) }
        return colors!!
    }

    @JvmStatic
    fun conversationPanel(changed: Int, input: InputState, composer: Composer, modifier: Modifier?, viewModel: ChatViewModel) {
    }

    @JvmStatic
    fun conversationScreen(tabs: TabsModel, viewModel: ChatViewModel, modifier: Modifier, composer: Composer, changed: Int) {
    }

    @JvmStatic
    fun conversationOverlay(tabs: TabsModel, modifier: Modifier, composer: Composer, changed: Int) {
    }

    /**
     * The consent and permission gate sheet over the blurred screen ([scope]): the consent (allow, not now, don't
     * allow), then the system's request for the permission, then after a denial a retry or the app's settings page.
     */
    @JvmStatic
    fun BackdropContent(
        scope: ScheduleState,
        sheetState: GateActionContinuePressed,
        gateAction: GateAction,
        options: GateActionPermissionRequest,
        modifier: Modifier,
        isOpen: Boolean,
        isCancellable: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        val c = composer.startRestartGroup(-1305414361)
        // A closed gate draws nothing, but the group is still opened and ended, keeping the start
        // and end calls paired.
        if (isOpen) compose(c) { GateSheet(sheetState, gateAction, options, modifier, isCancellable) }
        // endRestartGroup gives null when the group needs no restart; otherwise the lambda redraws
        // the gate through ThemedContent, with the same arguments, on the composer it is handed.
        c.endRestartGroup()?.updateScope { next, _ ->
            ThemedContent(scope, sheetState, gateAction, options, modifier, isOpen, isCancellable, changed).invoke(next, 0)
        }
    }

    /**
     * A switch for [visible] that hands its new value to [onChange]; it shows, animated, while not [readOnly], and
     * takes taps while [enabled]. Its body is app.chat2.ToggleContent, its restart lambda app.chat2.SheetWrapper.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ToggleContent(visible: Boolean, onChange: (Boolean) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(1719311526)
        compose(c) {
            // A readOnly switch is hidden with an animation. The cast passes the Boolean callback
            // where (Any?) -> Unit is taken, so it must only ever receive Boolean values.
            AnimatedVisibility(!readOnly) { app.chat2.ToggleContent(modifier, visible, enabled, onChange as (Any?) -> Unit).invoke(this, currentComposer, 0) }
        }
        // On recomposition, SheetWrapper replays the call with the same six values.
        c.endRestartGroup()?.updateScope { next, _ -> SheetWrapper(visible, onChange, modifier, enabled, readOnly, changed).invoke(next, 0) }
    }

    @Composable
    private fun GateSheet(
        sheet: GateActionContinuePressed,
        gateAction: GateAction,
        options: GateActionPermissionRequest,
        modifier: Modifier,
        isCancellable: Boolean,
    ) {
        Column(modifier.fillMaxWidth().background(Color(0xFFECEFF1)).padding(16.dp)) {
            // Lowercased so the name reads inside a sentence, e.g. "Camera" becomes "camera".
            val name = options.name.lowercase()
            // Each step shows its own text and buttons; the Close button below follows whichever
            // step is shown.
            when (sheet.step) {
                GateStep.Consent -> {
                    Text("Allow Grok to use the $name?")
                    Row {
                        // Each button wraps gateAction in a NavigationAction, and only the number
                        // differs between the three choices.
                        Button(NavigationAction(1, gateAction)::invoke) { Text("Allow") }
                        Button(NavigationAction(4, gateAction)::invoke) { Text("Not now") }
                        Button(NavigationAction(3, gateAction)::invoke) { Text("Don't allow") }
                    }
                }
                GateStep.Permission -> {
                    Text("Grok asks Android for the $name permission next.")
                    // Clears the focus and hides the keyboard before the system's request.
                    val focus = B3.l_2(LocalFocusManager.current)
                    val keyboard = LocalSoftwareKeyboardController.current?.let { X3.F0_2(it) }
                    // The action holds the focus and keyboard values computed above, plus
                    // gateAction and options; keyboard is null when no controller is present.
                    Button(ScopedAction(focus, keyboard, gateAction, options, 1)::invoke) { Text("Continue") }
                }
                GateStep.Denied -> {
                    Text("The $name permission was denied.")
                    Row {
                        Button(ValueAction(0, gateAction)::invoke) { Text("Try again") }
                        Button(NavigationAction(0, gateAction)::invoke) { Text("Open settings") }
                    }
                }
            }
            // Close appears under any step, but only when the gate can be cancelled.
            if (isCancellable) Button(NavigationAction(2, gateAction)::invoke) { Text("Close") }
        }
    }
}
