/*
 * Renders app/ui pieces offscreen and drives them with pointer events, key events and coroutines.
 * It covers theme and colour lookups, scaffold and sized buttons, link text, search relaunch,
 * menus, key handling, stack and list content, and flow-collecting widgets. Helpers open a scene,
 * render one frame and close it, and pixel checks count rows holding an exact ARGB colour.
 * Callbacks append to the events list, which tests clear between phases, so assertions compare the
 * order in which actions arrived.
 */
package app.ui

import android.view.InputDevice
import android.view.KeyEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.modes.MiddleEntry
import app.ui.button.ButtonContentLambda
import app.ui.button.IconButtonLambda
import app.ui.button.SmallButtonSize
import app.ui.button.XLargeButtonSize
import app.ui.button.XSmallButtonSize
import app.ui.button.XXLargeButtonSize
import app.ui.components.ColorPalettes
import app.ui.components.ScaffoldLambda
import app.ui.components.ScreenLambda
import app.ui.screens.ComposeScreenLambda
import search.SearchController
import kotlinx.coroutines.Job
import org.robolectric.Shadows
import styling.ButtonShape
import appstate.ThemeDetector
import design.ColorTokens
import design.LocalColorTokens
import graphics.ColorValue
import testing.mainLooperScene
import testing.renderFrame
import theme.ColorScheme
import theme.ColorSchemeLocals
import app.ui.lambdas.ComposeContentLambda
import app.ui.lambdas.ItemsScreenModel
import app.ui.lambdas.ItemsState
import app.ui.lambdas.MappedCallback
import app.ui.menu.DropdownMenuItems
import app.ui.widgets.ContentSlotLambda
import app.ui.widgets.ResourceMappingFlow
import app.ui.widgets.collectContextFlow
import app.ui.widgets.collectFlow
import app.ui.widgets.delayedCollect
import composable.ComposableLambda
import composable.compose
import details.DetailsModel
import details.DetailsState
import details.RowTapped
import focus.DefaultFocusNavigator
import input.KeyInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import menu.IdleMenuState
import menu.MenuItemSelected
import menu.MenuRetry
import menu.MenuState
import menu.ReadyMenuState
import menu.RetryMenuState
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.Image
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInputEvent
import org.robolectric.shadows.ShadowInputDevice
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import platform.DefaultInputController
import runtime.ComposerImpl
import selection.SelectionManager
import settings.LightsOutMode
import settings.SettingsHost
import settings.StandardMode
import stack.StackChild
import stackcontent.StackContent
import textinput.InteractionMode
import textinput.TextInputController
import viewer.ViewerCallbacks

/** The app/ui pieces rendered as the screens use them: theme, buttons, menus, lists, key handling and flow collection. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class AppUiTest {
    /**
     * Records callback values in arrival order. JUnit builds a new test instance per test, so the
     * list starts empty in each one.
     */
    private val events = mutableListOf<Any?>()

    private fun scene(width: Int, height: Int, content: @Composable () -> Unit) = mainLooperScene(width, height, content)

    /**
     * Opens a scene, renders a single frame and closes it, returning that frame's image.
     */
    private fun render(width: Int, height: Int, content: @Composable () -> Unit): Image = scene(width, height, content).use { it.renderFrame() }

    /**
     * Closes the scene even when block throws, so a failing assertion inside does not leave it
     * open.
     */
    private fun <R> ImageComposeScene.use(block: (ImageComposeScene) -> R): R = try { block(this) } finally { close() }

    /**
     * Adapts a plain lambda to the ClickAction the buttons take; invoke returns whatever block
     * returns.
     */
    private fun action(block: () -> Unit) = object : action.ClickAction {
        override fun invoke(): Any? = block()
    }

    /**
     * A press and release at the same point form a tap, and the extra frame lets the click's
     * effects recompose before the checks.
     */
    private fun ImageComposeScene.click(x: Float, y: Float) {
        sendPointerEvent(PointerEventType.Press, Offset(x, y))
        sendPointerEvent(PointerEventType.Release, Offset(x, y))
        renderFrame()
    }

    /**
     * The current composer wrapped by ComposerImpl, passed as the Composer argument to the
     * lambdas' invoke methods.
     */
    private val c: Composer @Composable get() = ComposerImpl.wrap(currentComposer)

    /** The number of rows of [image] that hold the colour [color]. */
    private fun rowsOf(image: Image, color: Color): Int {
        val bitmap = Bitmap.makeFromImage(image)
        // A row counts once if any pixel in it equals color exactly, so 40 means a band 40 rows
        // tall.
        return (0 until image.height).count { y -> (0 until image.width).any { x -> bitmap.getColor(x, y) == color.toArgb() } }
    }

    /**
     * Samples one pixel at (2, 2), clear of the edges.
     */
    private fun pixel(image: Image) = Bitmap.makeFromImage(image).getColor(2, 2)

    @Test
    fun lightsOutThemeAndOverlayColour() {
        val host = SettingsHost("Settings")
        // Draws the content for a mode and lights-out flag, then samples its background.
        fun background(mode: settings.DisplayMode, lightsOut: Boolean) =
            pixel(render(60, 30) { ComposeContentLambda(4, host, ViewerCallbacks()).invoke(mode to lightsOut, c, 0) })
        // Either the lights-out mode or the lights-out flag alone gives the dark scheme's
        // background. Only standard mode with the flag off is light.
        assertEquals(darkColorScheme().background.toArgb(), background(LightsOutMode, false))
        assertEquals(darkColorScheme().background.toArgb(), background(StandardMode, true))
        assertEquals(lightColorScheme().background.toArgb(), background(StandardMode, false))

        var overlay = 0L
        // getOverlayColor reads the theme inside composition and returns a packed colour value.
        render(10, 10) { MaterialTheme(lightColorScheme(surface = Color.White, primary = Color.Blue)) { overlay = ColorPalettes.getOverlayColor(c) } }
        // Expected overlay: white surface at 65% alpha composited over the blue primary.
        assertEquals(Color.White.copy(alpha = 0.65f).compositeOver(Color.Blue), Color(overlay.toULong()))
    }

    @Test
    fun screenColoursComeFromTheSchemeTheModeOrTheTokens() {
        // Renders the lambda under the given locals and returns the packed value of the ColorValue
        // it yields.
        fun colour(lambda: ScreenLambda, vararg values: ProvidedValue<*>): Long {
            var colour = 0L
            render(10, 10) { CompositionLocalProvider(*values) { colour = (lambda.invoke(c, 0) as ColorValue).value } }
            return colour
        }
        val given = Color.Red.value.toLong()
        // A scheme provided through ColorSchemeLocals wins outright.
        assertEquals(given, colour(ScreenLambda.PRIMARY_COLOR, ColorSchemeLocals.scheme provides ColorScheme(given)))
        // Without a scheme, lights-out code mode yields 0xFFF4F4F6; with no locals at all the
        // default is 0xFF111114.
        assertEquals(Color(0xFFF4F4F6).value.toLong(), colour(ScreenLambda.PRIMARY_COLOR, ThemeDetector.modeKey provides theme.CodeMode.LIGHTS_OUT))
        assertEquals(Color(0xFF111114).value.toLong(), colour(ScreenLambda.PRIMARY_COLOR))
        // TOKEN_COLOR reads from the provided ColorTokens instead.
        assertEquals(given, colour(ScreenLambda.TOKEN_COLOR, LocalColorTokens.key provides ColorTokens(given)))
    }

    @Test
    fun scaffoldButtonDrawsTheThemeBorderWhenEnabledAndThePrimaryOneWhenChecked() {
        // Both colour lambdas return white, so outline and primary pixels can be counted apart
        // from the fill.
        val colour = { _: Any?, _: Any? -> ColorValue(Color.White.value.toLong()) }
        fun button(enabled: Boolean, checked: Boolean) = render(100, 60) {
            // A remembered body that draws nothing, so the button shows only its container.
            val body = ComposableLambda.remember(3, { _: Any?, _: Any?, _: Any? -> }, currentComposer)
            ScaffoldLambda(Modifier.size(80.dp, 40.dp), ScreenLambda.PRIMARY_COLOR, enabled, checked, null, null, null, null, 0, colour, colour, ButtonShape(RectangleShape), body)
                .invoke(c, 0)
        }
        val outline = lightColorScheme().outline
        val primary = lightColorScheme().primary
        // Enabled and unchecked, the outline colour spans all 40 rows of the 40 dp button and
        // primary appears nowhere.
        assertEquals(40, rowsOf(button(true, false), outline))
        assertEquals(0, rowsOf(button(true, false), primary))
        // Checked, the primary colour spans the full height even when disabled.
        assertEquals(40, rowsOf(button(false, true), primary))
        // Disabled and unchecked, neither colour appears.
        assertEquals(0, rowsOf(button(false, false), outline) + rowsOf(button(false, false), primary))
    }

    @Test
    fun linkTextOpensOnClickAndCopiesOnLongClick() {
        val app = RuntimeEnvironment.getApplication()
        val label = kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = "grok.com" }
        scene(200, 40) { ComposeScreenLambda(app, "https://grok.com/a", label, 3).invoke(c, 0) }.use {
            // A tap opens the link.
            it.click(5f, 5f)
            // Then comes a held press. The main looper is advanced one second and 700 ms of real
            // time pass before rendering, so the long-press delay has elapsed before the release.
            it.sendPointerEvent(PointerEventType.Press, Offset(5f, 5f))
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            Thread.sleep(700)
            it.renderFrame()
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            it.sendPointerEvent(PointerEventType.Release, Offset(5f, 5f))
            it.renderFrame()
        }
        // The tap started an activity whose data is the link.
        assertEquals("https://grok.com/a", Shadows.shadowOf(app).nextStartedActivity.dataString)
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        // The long press put the link on the clipboard.
        assertEquals("https://grok.com/a", clipboard!!.primaryClip?.getItemAt(0)?.text)
    }

    @Test
    fun searchRelaunchCancelsThePreviousSearch() = runBlocking {
        val searched = mutableListOf<Pair<String, String>>()
        // Each search records its query and filter, then stays suspended for 10 seconds so it is
        // still running when the next one starts.
        val controller = SearchController(this) { query, filter -> searched += query to filter; delay(10_000) }
        // The second argument is the previous job, and null means none is running.
        val first = ComposeScreenLambda(controller, "cats", "all", 12).invoke(null, null) as Job
        // yield lets the launched search start and record its query.
        yield()
        val second = ComposeScreenLambda(controller, "dogs", "images", 12).invoke(null, first) as Job
        yield()
        // Passing the first job into the second launch cancelled it, and both queries were still
        // recorded in order.
        assertTrue(first.isCancelled)
        assertEquals(listOf("cats" to "all", "dogs" to "images"), searched)
        // The second job is cancelled so runBlocking can return without waiting out its delay.
        second.cancel()
    }

    @Test
    fun buttonSizePresetsSetSizeAndColour() {
        // Expected fill colour for the Small and XSmall presets.
        val primary = Color(0xFF111114)
        fun button(size: app.ui.button.ButtonSize) = render(200, 100) {
            // Only the size preset varies; the other arguments are defaults plus an action that
            // records "go".
            ButtonContentLambda(Modifier, "Go", null, size, null, null, null, null, true, null, action { events += "go" }, 0, 0, 0).invoke(c, 0)
        }
        // XXLarge draws 56 rows of 0xFFF4F4F6 and XLarge 52 rows of 0xFFE6E6EA. Small draws at
        // least 32 rows of that fill.
        assertEquals(56, rowsOf(button(XXLargeButtonSize()), Color(0xFFF4F4F6)))
        assertEquals(52, rowsOf(button(XLargeButtonSize()), Color(0xFFE6E6EA)))
        assertTrue(rowsOf(button(SmallButtonSize()), primary) >= 32)

        // The icon content is a plain 10 dp box.
        val icon = s3.d_2(1, { comp: Any?, _: Any? -> compose(comp as Composer) { Box(Modifier.size(10.dp)) } }, false)
        val iconButton = render(100, 100) {
            IconButtonLambda(action { events += "icon" }, Modifier, null, XSmallButtonSize(), D3.z0_2(RectangleShape), null, true, "Close", null, icon, 0, 0).invoke(c, 0)
        }
        // The XSmall icon button paints 24 rows of the fill colour.
        assertEquals(24, rowsOf(iconButton, primary))
    }

    @Test
    fun imageActionMenuAndMenuStates() {
        var closed = 0
        scene(200, 400) {
            // Menu entries stack at 48 pixels each in a 200-pixel-wide column.
            Column(Modifier.width(200.dp)) { DropdownMenuItems({ events += it }, { closed++ }, false, true).invoke(this, c, 0) }
        }.use {
            it.click(100f, 24f) // the save entry is off
            // A tap at y 120 lands in the third entry.
            it.click(100f, 48 * 2 + 24f)
        }
        // Only the third entry reported, as MiddleEntry, and it closed the menu once. The tap on
        // the switched-off save entry did nothing.
        assertEquals(listOf<Any?>(MiddleEntry), events)
        assertEquals(1, closed)

        // Renders the menu content for a state and taps at y.
        fun menu(state: MenuState, y: Float) = scene(200, 200) {
            Column { ComposeContentLambda(3, state, { e: Any? -> events += e }).invoke(this, c, 0) }
        }.use { it.click(60f, y) }
        events.clear()
        // The ready state lists rows, and y 72 hits the second row, selecting Two.
        menu(ReadyMenuState(listOf("One", "Two")), 48 + 24f)
        // The retry state's row emits MenuRetry, while the idle state emits nothing.
        menu(RetryMenuState, 24f)
        menu(IdleMenuState, 24f)
        assertEquals(listOf(MenuItemSelected("Two"), MenuRetry), events)
        // A MenuState the content does not know makes its when throw NoWhenBranchMatchedException.
        val failure = runCatching { menu(object : MenuState {}, 24f) }.exceptionOrNull()
        assertTrue(failure is NoWhenBranchMatchedException)
    }

    @Test
    fun textFieldKeysClearSelectionAndMoveFocus() {
        val back = KeyInput(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val selection = SelectionManager(5L)
        // In cursor mode the back release is not consumed and the selection (5) is kept.
        assertFalse(MappedCallback(1, TextInputController(InteractionMode.Cursor, null), selection).invoke(back) as Boolean)
        assertEquals(5L, selection.selection)
        // In selection mode it is consumed and clears the selection to null.
        assertTrue(MappedCallback(1, TextInputController(InteractionMode.Selection, null), selection).invoke(back) as Boolean)
        assertNull(selection.selection)

        val moves = mutableListOf<FocusDirection>()
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            // Records each move and reports it as handled.
            override fun moveFocus(focusDirection: FocusDirection): Boolean = moves.add(focusDirection)
        }
        var shown = 0
        val keyboard = object : SoftwareKeyboardController {
            override fun show() { shown++ }
            override fun hide() {}
        }
        // The shadow device is given the D-pad source through its mSources field, so its keys
        // count as D-pad input.
        val dpad = ShadowInputDevice.makeInputDeviceNamed("dpad").also { ReflectionHelpers.setField(it, "mSources", InputDevice.SOURCE_DPAD) }
        // Builds a key-down event attached to device, or to no device.
        fun key(code: Int, device: InputDevice?) = KeyInput(KeyEvent(KeyEvent.ACTION_DOWN, code).also { Shadow.extract<ShadowInputEvent>(it).setDevice(device) })
        val handler = MappedCallback(2, DefaultFocusNavigator(focus), TextInputController(InteractionMode.Cursor, DefaultInputController(keyboard)))
        // D-pad down moves focus down.
        assertTrue(handler.invoke(key(KeyEvent.KEYCODE_DPAD_DOWN, dpad)) as Boolean)
        // D-pad centre shows the keyboard once.
        assertTrue(handler.invoke(key(KeyEvent.KEYCODE_DPAD_CENTER, dpad)) as Boolean)
        // Up from no device is not handled and moves nothing.
        assertFalse(handler.invoke(key(KeyEvent.KEYCODE_DPAD_UP, null)) as Boolean)
        assertEquals(listOf(FocusDirection.Down), moves)
        assertEquals(1, shown)
    }

    @Test
    fun stackChildGridAndDetailsList() {
        val red = Color.Red
        // Records the instance it receives and draws a 20 dp red box.
        val content = StackContent { _, instance, comp, _ ->
            events += instance
            compose(comp as Composer) { Box(Modifier.size(20.dp).background(red)) }
        }
        val child = render(40, 40) {
            // AnimatedVisibility supplies the scope receiver the content lambdas are invoked with.
            AnimatedVisibility(true) { ComposeContentLambda(1, StackChild("home", null, StackChild.Animator()), content).invoke(this, c, 0) }
        }
        // The red box fills 20 rows, and the instance passed through is "home".
        assertEquals(20, rowsOf(child, red))
        assertEquals("home", events.last())

        events.clear()
        scene(200, 200) {
            AnimatedVisibility(true) {
                Column {
                    // The items list reads from state, and the click on its first row reports that
                    // item.
                    ComposeContentLambda(0, ItemsScreenModel { events += it }, mutableStateOf(ItemsState(listOf("first", "second")))).invoke(this@AnimatedVisibility, c, 0)
                }
            }
        }.use { it.click(10f, 8f) }
        scene(200, 200) {
            AnimatedVisibility(true) {
                // Details content with rows a and b; tapping the first row sends RowTapped("a").
                ComposeContentLambda(5, DetailsModel { events += it }, mutableStateOf(DetailsState(DetailsState.Content(listOf("a", "b")), false)))
                    .invoke(this, c, 0)
            }
        }.use { it.click(3f, 8f) }
        // Both taps reported, the list's first.
        assertEquals(listOf("first", RowTapped("a")), events)
    }

    @Test
    fun widgetsCollectTheirFlows() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Shows each emitted value as a toast using the given context.
        collectContextFlow(flowOf("Saved"), context)
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())

        val snackbars = SnackbarHostState()
        // Launched because showing a snackbar suspends until it is dismissed; it is cancelled
        // after the check.
        val shown = launch { collectFlow(flowOf("Copied"), snackbars) }
        yield()
        assertEquals("Copied", snackbars.currentSnackbarData?.visuals?.message)
        shown.cancel()

        // A minimal ProduceStateScope whose state comes from a delegated mutableStateOf and whose
        // coroutine scope is runBlocking's.
        val produced = object : ProduceStateScope<Any?>, MutableState<Any?> by mutableStateOf(null), CoroutineScope by this {
            override suspend fun awaitDispose(onDispose: () -> Unit): Nothing = throw UnsupportedOperationException()
        }
        // delayedCollect waits 20 ms before setting the value, so right after starting it is still
        // null.
        val query = launch { produced.delayedCollect(20, "cats") }
        yield()
        assertNull(produced.value)
        // Polls until the value lands, failing after five seconds.
        withTimeout(5_000) { while (produced.value == null) delay(10) }
        assertEquals("cats", produced.value)
        query.cancel()

        val resources = mutableStateOf(context.resources)
        // The mapper puts the app_name string before each value, so emitting 1 collects that name
        // with 1 appended.
        ResourceMappingFlow(FlowCollector { events += it }, { res, value -> res.getString(ai.x.grok.R.string.app_name) + value }, resources, 0).emit(1)
        assertEquals(listOf<Any?>("Grok1"), events)

        var padding: PaddingValues? = null
        render(10, 10) {
            val slot = ComposableLambda.remember(7, { p: Any?, _: Any?, _: Any? -> padding = p as PaddingValues }, currentComposer)
            // The slot receives exactly the padding passed to invoke.
            ContentSlotLambda(slot, 1).invoke(PaddingValues(7.dp), c, 0)
        }
        assertEquals(PaddingValues(7.dp), padding)
    }
}
