// Stand-in for Compose's SemanticsConfiguration under its obfuscated name: a real configuration; z0 = whether it
// clears the semantics below it, y0 = whether it merges them.
package e4

import androidx.compose.ui.semantics.SemanticsConfiguration

class n_2 : B_2(SemanticsConfiguration()) {
    var z0: Boolean
        get() = (real as SemanticsConfiguration).isClearingSemantics
        set(value) { (real as SemanticsConfiguration).isClearingSemantics = value }

    var y0: Boolean
        get() = (real as SemanticsConfiguration).isMergingSemanticsOfDescendants
        set(value) { (real as SemanticsConfiguration).isMergingSemanticsOfDescendants = value }
}
