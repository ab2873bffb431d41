/*
 * Draws the selected page of a pages state: subscribing makes each change redraw, and the selected
 * child's instance goes to the shared stack content, which draws it only if it is a screen
 * component.
 */
package stack

import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import composable.compose
import nav.StackConfig
import pages.ChildPagesState
import runtime.ComposerImpl
import singletons.ComposableSingletons

/** The conversation stack's selected child, drawn by the default child content. */
class StackContent(private val stack: ChildPagesState, private val animation: StackConfig) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        val pages by stack.subscribeAsState()
        // getOrNull skips an out-of-range index, so selectedIndex 2 with two items draws nothing.
        pages.items.getOrNull(pages.selectedIndex)?.instance?.let {
            ComposableSingletons.stackContent(it, ComposerImpl.wrap(androidx.compose.runtime.currentComposer), 0)
        }
    }
}
