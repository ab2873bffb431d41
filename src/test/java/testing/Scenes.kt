package testing

import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.Image
import java.awt.EventQueue
import java.util.concurrent.CountDownLatch

/**
 * A scene whose coroutines run on the main looper's thread, as the app's UI work does. Compose's default context
 * (unconfined) would run the effects and snapshot notices that the app's background threads resume on those
 * threads, while a frame renders here.
 */
internal fun mainLooperScene(width: Int, height: Int, content: @Composable () -> Unit) =
    ImageComposeScene(width, height, Density(1f), Dispatchers.Main.immediate, content)

/** Every semantics node the scene shows, depth first; [merged] walks the tree whose clickable nodes hold their children's texts. */
internal fun ImageComposeScene.nodes(merged: Boolean = false): List<SemanticsNode> {
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::walk)
    }
    semanticsOwners.forEach { walk(if (merged) it.rootSemanticsNode else it.unmergedRootSemanticsNode) }
    return nodes
}

internal fun ImageComposeScene.texts(merged: Boolean = false): List<String> =
    nodes(merged).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Clicks the first node showing [label], or the nearest clickable one that holds it. */
internal fun ImageComposeScene.click(label: String, merged: Boolean = false) {
    val node = nodes(merged).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
}

/**
 * Renders a frame while the Swing event thread waits. Compose posts its layout-rect bookkeeping there
 * (`RectManager.dispatchCallbacks`, 16 ms after a layout, which compacts its list of rects), so a frame
 * rendered on this thread at that moment would insert nodes into a list that is being moved.
 */
internal fun ImageComposeScene.renderFrame(nanoTime: Long = 0): Image {
    val held = CountDownLatch(1)
    val rendered = CountDownLatch(1)
    EventQueue.invokeLater {
        held.countDown()
        rendered.await()
    }
    held.await()
    try {
        return render(nanoTime)
    } finally {
        rendered.countDown()
    }
}
