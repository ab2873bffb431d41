/*
 * Renders a host Column in an ImageComposeScene that calls a function written directly against
 * ComposerImpl, then changes the state that function reads and renders again. The two entries in
 * seen show that the function's body ran once per frame. They also show that the remembered value
 * from the first frame was kept.
 */
package runtime

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
import composable.ComposableLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.renderFrame

/** Decompiled-style code runs under the real runtime through the stand-in composer and recomposes by its scope. */
class ComposerBridgeTest {
    /**
     * These are instance fields, so each test gets its own state and list. JUnit creates a new
     * instance for every test method.
     */
    private val state = mutableStateOf(1)
    private val seen = mutableListOf<String>()

    /** Written as the decompiled files are: casts the composer it is given and calls the stand-in's members. */
    private fun decompiledReader(label: String, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(0x5ca1e) as ComposerImpl
        // The first call passes changed 0, which gives the arguments 0 and true. The recompose
        // lambda below passes changed or 1, so its first argument becomes 1.
        if (c.shouldExecute(changed and 1, (changed and 3) != 2)) {
            c.startReplaceGroup(7)
            var remembered = c.rememberedValue()
            // Only the first frame stores "first:1" here. On the second frame the stored value is
            // found, which is why the expected entry is "first:1/2" rather than "first:2/2".
            if (remembered == Composer.Empty) {
                remembered = "$label:${state.value}"
                c.updateRememberedValue(remembered)
            }
            // Closes the replace group opened by startReplaceGroup(7).
            c.end(false)
            seen += "$remembered/${state.value}"
        } else {
            c.skipToGroupEnd()
        }
        val scope = (c as k3.t_2).r()
        // The lambda is set only when r() gives a scope. It ignores its second argument.
        scope?.d = { nc: Any?, _: Any? -> decompiledReader(label, nc as ComposerImpl, changed or 1) }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun decompiledFunctionRendersAndRecomposesThroughItsScope() {
        val content = ComposableLambda(1, { composer: Any?, changed: Any? ->
            decompiledReader("first", composer as ComposerImpl, changed as Int)
        }, true)
        val scene = ImageComposeScene(200, 50, Density(1f)) {
            Column {
                Text("host")
                content.invoke(ComposerImpl.wrap(androidx.compose.runtime.currentComposer), 0)
            }
        }
        try {
            scene.renderFrame()
            state.value = 2
            scene.renderFrame(16_000_000L)
            // Exactly two entries are expected: one from the first frame and one from the
            // recomposition after the state changed from 1 to 2.
            assertEquals(listOf("first:1/1", "first:1/2"), seen)
        } finally {
            scene.close()
        }
    }
}
