/*
 * Renders the mode menu, the option menu and clickable boxes in a Robolectric-backed Compose
 * scene, presses and releases at chosen coordinates, and checks the recorded events and pixel
 * colours. The scene helper provides the application context and closes the scene after the block,
 * including when an assertion fails. Row positions assume 48-unit rows at the scene's density.
 */
package app.ui.menu

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.model.OptionGroup
import app.modes.AlternateMode
import app.modes.CustomMode
import app.modes.ModeMenuState
import app.modes.OptionSelection
import app.modes.StandardMode
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.ComposerImpl
import testing.mainLooperScene
import testing.renderFrame

/** The mode and option menus, and clicks with their indication through foundation's a_2, b_2 and d_2. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class DropdownMenuContentTest {
    private val events = mutableListOf<Any?>()

    /**
     * The getter is composable, so it is read inside the content lambdas, where the entry points
     * take the composer as an explicit argument.
     */
    private val c: Composer @Composable get() = ComposerImpl.wrap(currentComposer)

    private fun <R> scene(content: @Composable () -> Unit, block: (ImageComposeScene) -> R): R {
        val scene = mainLooperScene(200, 300) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication(), content = content)
        }
        // The finally closes the scene even when the block throws, so a failed assertion does not
        // leave it open.
        return try { block(scene) } finally { scene.close() }
    }

    private fun ImageComposeScene.press(x: Float, y: Float) = sendPointerEvent(PointerEventType.Press, Offset(x, y))

    private fun ImageComposeScene.release(x: Float, y: Float) {
        sendPointerEvent(PointerEventType.Release, Offset(x, y))
        // A frame is rendered after the release so that the click is processed before the caller
        // asserts or closes the scene.
        renderFrame()
    }

    /**
     * Each call renders a fresh frame, then reads one ARGB pixel from it.
     */
    private fun ImageComposeScene.colourAt(x: Int, y: Int) = Bitmap.makeFromImage(renderFrame()).getColor(x, y)

    @Test
    fun modeMenuLeavesOutRestrictedModesAndSelectsTheChosenOne() {
        val own = CustomMode("own-key", "Own")
        // The restricted AlternateMode is left out, so the rows are Standard, Normal and own; y =
        // 48 * 2 + 24 = 120 falls in the third row, which would be Normal if the restricted mode
        // were shown.
        val state = ModeMenuState(listOf(StandardMode(), AlternateMode(restricted = true), CustomMode("normal", "Normal"), own))
        val closeMenu = { events += "closed"; Unit }
        scene({ Column(Modifier.width(200.dp)) { DropdownMenuContent(0, state, closeMenu, { mode: Any? -> events += mode }, true).invoke(null, c, 0) } }) {
            it.renderFrame()
            it.press(100f, 48 * 2 + 24f)
            it.release(100f, 48 * 2 + 24f)
        }
        // The chosen mode is recorded before closeMenu runs.
        assertEquals(listOf(own, "closed"), events)
    }

    @Test
    fun optionPickerHandsOnTheGroupAndTheChosenOption() {
        val group = OptionGroup("Size", listOf("Small", "Large"))
        // Options Small and Large with Small current; y = 48 + 24 = 72 is in the second row, so
        // the handed-on selection is Large, paired with its group.
        scene({ DropdownMenuContent(group, { selection: Any? -> events += selection }, OptionSelection(group, "Small"), true).invoke(null, c, 0) }) {
            it.renderFrame()
            it.press(100f, 48 + 24f)
            it.release(100f, 48 + 24f)
        }
        assertEquals(listOf(OptionSelection(group, "Large")), events)
    }

    @Test
    fun clickableShowsTheLocalIndicationWhilePressedAndClicksOnlyWhenEnabled() {
        // Each box records its enabled flag when clicked, so a click on the disabled box would add
        // false.
        fun box(enabled: Boolean) = @Composable {
            Box(androidx.compose.foundation.a_2.e(Modifier.size(100.dp).background(Color.White), { events += enabled }, enabled, 0))
        }
        scene(box(true)) {
            val white = it.colourAt(50, 50)
            it.press(50f, 50f)
            // colourAt renders after the press, so the white centre has changed while the pointer
            // is still down.
            assertNotEquals(white, it.colourAt(50, 50))
            it.release(50f, 50f)
        }
        scene(box(false)) {
            it.renderFrame()
            it.press(50f, 50f)
            it.release(50f, 50f)
        }
        // Only the enabled box added an event; the press on the disabled one recorded nothing.
        assertEquals(listOf<Any?>(true), events)
    }

    @Test
    fun clickableWithAGivenSourceHandsItThePressAndDrawsIt() {
        val source = MutableInteractionSource()
        scene({
            // This reads the pressed state of the given source on each recomposition, and the
            // guard records "pressed" only once.
            if (source.collectIsPressedAsState().value && "pressed" !in events) events += "pressed"
            Box(androidx.compose.foundation.a_2.d(Modifier.size(100.dp).background(Color.White), source, LocalIndication.current, true, null, null, { events += "click" }, 28))
        }) {
            it.renderFrame()
            it.press(50f, 50f)
            it.renderFrame()
            assertNotEquals(Color.White.toArgb(), it.colourAt(50, 50))
            it.release(50f, 50f)
        }
        // The press reached the given source before the release produced the click.
        assertEquals(listOf<Any?>("pressed", "click"), events)
    }
}
