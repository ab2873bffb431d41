/*
 * Tests task status serialization and how the tasks tab row is drawn. One test encodes each status
 * kind through the status companion's serializer and checks that decoding gives back an equal
 * value, and it pins the exact JSON, type discriminator included, for a paused scheduled status.
 * The other renders a two-tab row off-screen with ImageComposeScene under a given code mode. It
 * then samples single pixels and compares each colour channel, within a tolerance, to an expected
 * colour blended over the white row.
 */
package grok.tasks

import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import kotlin.time.Instant
import kotlinx.serialization.json.Json
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import tasks.TabIndicator
import testing.renderFrame
import theme.CodeMode
import theme.ThemeDetector

class GrokTasksTest {
    @Test
    fun eachStatusRoundTripsThroughTheStatusSerializer() {
        val serializer = GrokTaskStatusCompanion.serializer()
        // isPaused is set, so the pinned JSON shows that field written out next to the timestamp.
        val scheduled = Scheduled(Instant.parse("2025-01-02T03:04:05Z"), isPaused = true)
        assertEquals(
            """{"type":"ai.x.grok.tasks.GrokTaskStatus.Scheduled","timestamp":"2025-01-02T03:04:05Z","isPaused":true}""",
            Json.encodeToString(serializer, scheduled),
        )
        // The list covers the object statuses, Failed with and without a reason, and the scheduled
        // status.
        for (status in listOf(Archived, Completed, Failed("quota"), Failed(null), scheduled)) {
            assertEquals(status, Json.decodeFromString(serializer, Json.encodeToString(serializer, status)))
        }
    }

    /** Renders two tabs with the second selected, its indicator as the tasks tab row gets it; returns the pixels. */
    private fun renderTabs(mode: CodeMode?): Bitmap {
        // At density 1 one dp is one pixel, so the pixel coordinates below map straight onto the
        // 400 by 48 layout.
        val scene = ImageComposeScene(400, 48, Density(1f)) {
            CompositionLocalProvider(ThemeDetector.LocalCodeMode provides mode) {
                PrimaryTabRow(1, containerColor = Color.White, indicator = { TabIndicator(1, 1)(this, currentComposer, 0) }) {
                    for ((index, title) in listOf("Scheduled", "Completed tasks with a long title").withIndex()) {
                        Tab(index == 1, {}, text = { tabLabel(1)(title) })
                    }
                }
            }
        }
        // The scene is closed only after its frame has been copied into the bitmap that is
        // returned.
        return Bitmap.makeFromImage(scene.renderFrame()).also { scene.close() }
    }

    @Test
    fun theLabelAndTheIndicatorOfTheSelectedTabRender() {
        val standard = renderTabs(null)
        // x 395 lies in the selected second tab (200 to 400), and x 5 lies in the first tab, where
        // the row's own white is expected at full alpha.
        assertClose(0xFFB0B0B8, standard.getColor(395, 2))
        assertClose(0xFFFFFFFF, standard.getColor(5, 2), alpha = 1f)
        // each label draws its text
        for (tab in listOf(0 until 200, 200 until 400)) {
            // Red below 0x90 at any pixel of a half means some dark text was drawn on the white
            // row in that tab.
            assertTrue(tab.any { x -> (0 until 48).any { y -> standard.getColor(x, y) shr 16 and 0xFF < 0x90 } })
        }
        val lightsOut = renderTabs(CodeMode.LIGHTS_OUT)
        // Under LIGHTS_OUT the same pixel takes a different indicator colour.
        assertClose(0xFF5A5A66, lightsOut.getColor(395, 2))
    }

    /** The pixel shows color at the indicator's alpha over the white row. */
    private fun assertClose(color: Long, pixel: Int, alpha: Float = 0.5f) {
        // For example, 0xFFB0B0B8 at alpha 0.5 over white gives each channel about (176 + 255) /
        // 2, so red and green come out near 0xD7.
        val expected = Color(color).copy(alpha = alpha).compositeOver(Color.White).toArgb()
        // Shifts 0, 8 and 16 select blue, green and red, and alpha is not compared; each channel
        // may differ by at most 2.
        for (shift in listOf(0, 8, 16)) {
            assertTrue("${Integer.toHexString(expected)} vs ${Integer.toHexString(pixel)}",
                Math.abs((expected shr shift and 0xFF) - (pixel shr shift and 0xFF)) <= 2)
        }
    }
}
