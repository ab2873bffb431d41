// Stand-ins for Compose's semantics configuration and receiver under invented names, and the label property.
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

typealias PropertyConfiguration = androidx.compose.ui.semantics.SemanticsConfiguration

typealias PropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

object Properties {
    val Label = SemanticsPropertyKey<String>("Label")
}
