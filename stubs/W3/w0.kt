// Stand-in for Compose's ObserverModifierNode under its obfuscated name: a change of the observed reads comes to W.
package W3

import androidx.compose.ui.node.ObserverModifierNode

interface w0 : ObserverModifierNode {
    fun W()

    override fun onObservedReadsChanged() = W()
}
