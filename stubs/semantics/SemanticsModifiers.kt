// Stand-in for Compose UI's Modifier.semantics under a decompiled name.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object SemanticsModifiers {
    /**
     * Unlike Modifier.semantics, which takes only a receiver lambda, this accepts properties as
     * Any, and anything that is not a function throws ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Any): Modifier =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}
