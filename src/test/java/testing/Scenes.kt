package testing

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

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
