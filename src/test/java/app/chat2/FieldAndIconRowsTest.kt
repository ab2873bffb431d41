/*
 * Robolectric tests that draw composables into an off-screen scene and read back their text
 * labels. scene provides the application as LocalContext around the content. settled renders one
 * frame and then idles the main looper, so work that state changes post has run before texts() is
 * read. The field test builds ScreenContent with callbacks that append to events. It then checks
 * what is shown and which callback each tap reaches.
 */
package app.chat2

import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.LayoutDirection
import app.schedule.ScheduleState
import composable.compose
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.click
import testing.mainLooperScene
import testing.renderFrame
import testing.texts

/** The chat input's field layout with its action buttons, and the three icon-and-label rows. */
@RunWith(RobolectricTestRunner::class)
class FieldAndIconRowsTest {
    private fun scene(content: @Composable () -> Unit) = mainLooperScene(480, 800) {
        CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication(), content = content)
    }

    /** The scene once drawn, with what its state changes post run. */
    private fun ImageComposeScene.settled() = apply {
        // The frame comes first so the composition exists; idling afterwards runs what that frame
        // posted.
        renderFrame(System.nanoTime())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Wraps the current composer for box.a, which is called by hand with an explicit Composer.
     */
    @Composable
    private fun c(): Composer = runtime.ComposerImpl.wrap(currentComposer)

    @Test
    fun theIconRowsShowTheirLabels() {
        val scene = scene {
            Column {
                // Each singleton is a composable lambda invoked by hand with the current composer
                // and 0 as its second argument.
                IconSingletons.iconContentA.invoke(currentComposer, 0)
                IconSingletons.iconContentB.invoke(currentComposer, 0)
                IconSingletons.iconContentC.invoke(currentComposer, 0)
            }
        }
        // A wraps the tertiary row, B the primary, C the secondary.
        assertEquals(listOf("Third row", "First row", "Second row"), scene.settled().texts())
        scene.close()
    }

    @Test
    fun theFieldShowsItsTextAndButtonsAndHandsTheirTapsOn() {
        val events = mutableListOf<Any?>()
        // The lambda given to s3.d_2 composes Text("typed"), which the test expects between the
        // header and the buttons.
        val field = s3.d_2(1, { composer: Any?, _: Any? -> compose(composer as Composer) { Text("typed") } }, true)
        // The arguments are positional. Tapping Header reaches the one-argument lambda with null,
        // which is why events ends with "selected null".
        val box = ScreenContent(
            "typed", ScreenState("Header", "Footer"), mutableStateOf(LayoutDirection.Ltr), ScheduleState(), a1.w0(), false,
            object : ScreenCallbacks {}, { it: Any? -> events += "selected $it" }, { events += "reset" }, true, true, false,
            { events += "action" }, true, { events += "retry" }, { events += "cancel" },
        )
        val scene = scene { box.a(field, c(), 0) }
        assertEquals(listOf("Header", "typed", "Action", "Retry", "Cancel", "Footer"), scene.settled().texts())
        // Taps run in this order, and events must equal the list below, so each label reaches one
        // callback and no other.
        listOf("Action", "Retry", "Cancel", "Header").forEach { scene.click(it) }
        assertEquals(listOf("action", "retry", "cancel", "selected null"), events)
        scene.close()
    }
}
