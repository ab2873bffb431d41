// Stand-in for Compose UI's focus helpers under a decompiled name: the focused child of a focus target (its nearest
// focus-target descendant that is not Inactive); and a header over a body that collapses as the body scrolls (material3's
// top app bar scroll behaviour), the restart lambda app/ui/screens/ComposeWrapper (case 1).
package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import app.compose.DrawContent
import app.compose.endRestart
import app.ui.screens.ComposeWrapper
import composable.compose
import focus.FocusState
import focus.FocusTargetNode
import modifier.ModifierNode
import node.LayoutTreeNode

object AppUtils {
    @JvmStatic
    fun findFocusedChild(node: FocusTargetNode): FocusTargetNode? =
        childTargets(node.child, node.layoutNode).firstOrNull { it.getFocusState() != FocusState.Inactive }

    /** The focus targets below [start] in its chain and in the layout nodes under [layout], nearest first. */
    private fun childTargets(start: ModifierNode?, layout: LayoutTreeNode): List<FocusTargetNode> {
        var current = start
        while (current != null) {
            if (current is FocusTargetNode) return listOf(current)
            current = current.child
        }
        return layout.children.flatMap { childTargets(it.nodes.head, it) }
    }

    /** [header], shortened by [state]'s collapsed height, over [body]; scrolling the body collapses the header through [behavior]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun CollapsingHeaderLayout(
        header: Function2<Any?, Any?, Any?>, modifier: Modifier, state: TopAppBarState, behavior: TopAppBarScrollBehavior,
        body: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1169385409)
        compose(restart) {
            Column(modifier.nestedScroll(behavior.nestedScrollConnection)) {
                androidx.compose.foundation.layout.Box(Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    val height = (placeable.height + state.heightOffset.toInt()).coerceAtLeast(0)
                    layout(placeable.width, height) { placeable.place(0, height - placeable.height) }
                }) { DrawContent(header) }
                DrawContent(body)
            }
        }
        endRestart(restart, ComposeWrapper(header, modifier, state, behavior, body, changed))
    }
}
