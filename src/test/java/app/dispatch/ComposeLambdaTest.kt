/*
 * Renders small scenes that run `ComposeLambda` with a wrapped current composer and checks the
 * result from pixels or from what an item provider records. The title test finds coloured text
 * rows in the rendered image to check order and presence. The lazy item test checks how a cached
 * item's index follows its key through the provider.
 */
package app.dispatch

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import composable.compose
import lazylayout.CachedItem
import lazylayout.ItemFactory
import lazylayout.ItemProvider
import org.jetbrains.skia.Image
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import runtime.ComposerImpl
import testing.renderFrame

/** The screen pieces of ComposeLambda, run by the real runtime through their stand-ins. */
@OptIn(ExperimentalComposeUiApi::class)
class ComposeLambdaTest {
    /**
     * Density 1 makes sizes equal pixels. A single frame is rendered and the scene is always
     * closed.
     */
    private fun render(width: Int, height: Int, content: @Composable () -> Unit): Image {
        val scene = ImageComposeScene(width, height, Density(1f), content = content)
        try {
            return scene.renderFrame()
        } finally {
            scene.close()
        }
    }

    /** Rows of [image] that hold pixels close to [rgb]. */
    private fun rowsWith(image: Image, rgb: Int): List<Int> {
        // A pixel is close when the absolute differences of its R, G and B channels sum to under
        // 60. For example, 0xE01010 against red gives 31 + 16 + 16 = 63, which does not count.
        val bitmap = org.jetbrains.skia.Bitmap.makeFromImage(image)
        return (0 until image.height).filter { y ->
            (0 until image.width).any { x ->
                val p = bitmap.getColor(x, y)
                Math.abs(((p shr 16) and 255) - ((rgb shr 16) and 255)) + Math.abs(((p shr 8) and 255) - ((rgb shr 8) and 255)) +
                    Math.abs((p and 255) - (rgb and 255)) < 60
            }
        }
    }

    /**
     * A two-argument lambda that casts its first argument to Composer and composes a 20 sp Text in
     * the given colour; the second argument is ignored.
     */
    private fun text(label: String, color: Color) = { c: Any?, _: Any? ->
        compose(c as Composer) { Text(label, color = color, fontSize = 20.sp) }
    }

    @Test
    fun titleColumnShowsTheTitleAboveTheSecondaryLine() {
        val red = Color(0xFFFF0000)
        val blue = Color(0xFF0000FF)
        val image = render(300, 120) {
            ComposeLambda(6, text("caption", blue), text("Title", red)).invoke(ComposerImpl.wrap(currentComposer), 0)
        }
        val redRows = rowsWith(image, 0xFF0000)
        val blueRows = rowsWith(image, 0x0000FF)
        assertTrue(redRows.isNotEmpty() && blueRows.isNotEmpty())
        // Every red (title) row lies above every blue (caption) row.
        assertTrue("the title comes first in the column", redRows.max() < blueRows.min())

        // without a secondary line only the title is emitted
        val titleOnly = render(300, 120) {
            ComposeLambda(6, null, text("Title", red)).invoke(ComposerImpl.wrap(currentComposer), 0)
        }
        assertTrue(rowsWith(titleOnly, 0x0000FF).isEmpty())
    }

    @Test
    fun lazyItemFollowsItsKeyAndComposesNothingWhenTheKeyIsGone() {
        val composed = mutableListOf<Pair<Int, Any?>>()
        val provider = object : ItemProvider {
            val keys = listOf("a", "b", "c")
            override fun itemCount() = keys.size
            override fun getKey(index: Int): Any? = keys[index]
            override fun getIndex(key: Any?) = keys.indexOf(key)

            @Composable
            override fun Item(index: Int, key: Any?) {
                composed += index to key
            }
        }
        fun show(item: CachedItem) = render(50, 50) {
            // A new ItemFactory is built on each render over the same provider.
            val factory = ItemFactory(rememberSaveableStateHolder()) { provider }
            ComposeLambda(3, factory, item).invoke(ComposerImpl.wrap(currentComposer), 0)
        }

        // The cached index 0 is stale. The provider maps key "c" to index 2, which is written
        // back, and only item 2 is composed.
        val moved = CachedItem(0, "c")
        show(moved)
        assertEquals(2, moved.index)
        assertEquals(listOf<Pair<Int, Any?>>(2 to "c"), composed)

        composed.clear()
        // Key "z" is missing (`indexOf` gives -1), so the index stays 1 and nothing is composed.
        val gone = CachedItem(1, "z")
        show(gone)
        assertEquals("the cached index is kept", 1, gone.index)
        assertEquals(emptyList<Pair<Int, Any?>>(), composed)
    }
}
